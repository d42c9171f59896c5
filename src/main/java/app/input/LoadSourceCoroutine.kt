/*
 * Suspends to fetch the measurement API status from the router's measurementClient, returning it
 * as Any.
 */
package app.input

class LoadSourceCoroutine(private val router: InputRouter) {
    suspend operator fun invoke(): Any =
        router.measurementClient.getMeasurementApiStatus()
}

/*
 * Holds a Uri and the InputEvent paired with it, and on invoke registers both as a source through
 * the router's measurementClient.
 */
package app.input

import android.net.Uri
import android.view.InputEvent

class SendInputEventCoroutine(
    private val router: InputRouter,
    private val uri: Uri,
    private val event: InputEvent
) {
    suspend operator fun invoke() =
        router.measurementClient.registerSource(uri, event)
}

/*
 * Holds one Uri and, when invoked, registers it as a trigger through the router's
 * measurementClient.
 */
package app.input

import android.net.Uri

class OpenUriCoroutine(
    private val router: InputRouter,
    private val uri: Uri
) {
    suspend operator fun invoke() =
        router.measurementClient.registerTrigger(uri)
}

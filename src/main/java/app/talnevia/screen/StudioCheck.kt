package app.talnevia.screen

import mode.StudioMode
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred

internal class StudioCheck(
    private val studio: TalneViaViewModel,
    val descriptor: StudioMode,
) {
    private val result = CompletableDeferred<Boolean>()

    // A cancelled wait counts as a failed check.
    suspend fun runCheck(): Boolean = try {
        result.await()
    } catch (e: CancellationException) {
        complete(false)
        false
    }

    /**
     * Only the first value given to the deferred counts; later calls still clear pendingFlow.
     */
    fun complete(value: Boolean) {
        result.complete(value)
        studio.pendingFlow.value = null
    }

    // The item's click answers yes; its details action turns the check down.
    fun select() = complete(true)

    fun showDetails() = complete(false)
}

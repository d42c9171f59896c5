/*
 * Maps a CheckMode to a StudioMode and installs a StudioCheck as the only pending check. It then
 * suspends until that check is answered.
 */
package app.talnevia.screen

import mode.CheckMode
import mode.StudioMode
import kotlinx.coroutines.flow.first

internal class StudioCheckJob(
    private val studio: TalneViaViewModel,
) {
    suspend fun run(value: CheckMode): Boolean = (StudioCheck(studio,
        when (value) {
        CheckMode.Idle -> StudioMode.Idle
        CheckMode.Running -> StudioMode.Running
        CheckMode.Starting -> StudioMode.Starting
        CheckMode.Stopped -> StudioMode.Stopped
    })).also {
        // only one check may be pending at a time
        while (!studio.pendingFlow.compareAndSet(null, it)) {
            // Waits until the slot is free, then retries, because another waiter may claim it
            // first.
            studio.pendingFlow.first { pending -> pending == null }
        }
    }.runCheck()
}

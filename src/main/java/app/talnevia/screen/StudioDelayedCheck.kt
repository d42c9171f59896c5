/*
 * Runs a check through studioBridge. If it passes, waits three seconds and dismisses. The tooltip
 * is hidden on every exit.
 */
package app.talnevia.screen

import app.toolbar.TooltipController
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

internal class StudioDelayedCheck(private val studio: TalneViaViewModel, private val job: TooltipController) {
    suspend fun run() {
        try {
            if (!studio.studioBridge.withStudio(StudioCheckJob(studio)::run)) return
            delay(3.seconds)
            studio.onDismiss()
        } finally {
            job.hide()
        }
    }
}

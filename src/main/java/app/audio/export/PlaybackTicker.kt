package app.audio.export

import kotlinx.coroutines.delay

class PlaybackTicker(
    /**
     * Exporter whose controller listener is told the play state and time again
     * after a 100 ms delay.
     */
    private val exporter: AudioExporter
) {
    suspend fun tick() {
        // If the coroutine is cancelled during the delay, neither listener call happens.
        delay(100L)
        val controller = exporter.project.eventListener
        controller.onPlayStateChanged()
        controller.onTimeChanged()
    }
}

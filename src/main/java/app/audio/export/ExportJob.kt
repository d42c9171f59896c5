package app.audio.export

import app.audio.request.ExportRequest
import app.audio.state.ExportErrorKind
import app.audio.state.ExportFailed
import app.audio.state.ExportIdle
import app.audio.state.ExportResult
import app.audio.state.ExportRunning
import app.audio.state.ExportSucceeded
import app.audio.state.ExportTrack
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class ExportJob(
    private val exporter: AudioExporter,
    private val request: ExportRequest
) {

    suspend fun run() {
        try {
            exporter.exportState.value = ExportRunning

            val destination = request.track as ExportTrack
            val loop = request.loop
            val outputFile = exporter.exportToFile(destination, loop)

            exporter.exportState.value = ExportSucceeded(ExportResult(outputFile, request))
        } catch (e: CancellationException) {
            exporter.exportState.value = ExportIdle
        } catch (e: Exception) {
            exporter.exportState.value = ExportFailed(ExportErrorKind.NONE, e)
        }

        // After a short delay, re-notify the listener of the play state and time.
        exporter.scope.launch { PlaybackTicker(exporter).tick() }
    }
}

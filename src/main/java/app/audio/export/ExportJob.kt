/*
 * Runs one export and mirrors its outcome in the exporter's exportState. It sets loading first,
 * then success with the request and file, idle if cancelled, or failure with the exception. A
 * PlaybackTicker is then launched in the exporter's scope.
 */
package app.audio.export

import app.audio.request.ExportRequest
import app.audio.state.ImportFailure
import app.audio.state.ImportIdle
import app.audio.state.ImportResult
import app.audio.state.PlaybackStateLoading
import app.audio.state.ImportSuccess
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class ExportJob(
    private val exporter: AudioExporter,
    private val request: ExportRequest
) {

    suspend fun run() {
        try {
            // Set before exportToFile, so observers see loading before the pipe's PROCESSING
            // updates replace it.
            exporter.exportState.value = PlaybackStateLoading

            val destination = request.track
            val loop = request.asWav
            val outputFile = exporter.exportToFile(destination, loop)

            exporter.exportState.value = ImportSuccess(ImportResult(request, outputFile))
        } catch (e: CancellationException) {
            exporter.exportState.value = ImportIdle
        } catch (e: Exception) {
            exporter.exportState.value = ImportFailure(null, e)
        }

        // After a short delay, re-notify the listener of the play state and time.
        exporter.scope.launch { PlaybackTicker(exporter).tick() }
    }
}

/*
 * Exports the stretch engine's audio to a file through an export pipe. exportToFile refuses a
 * second export while the engine is busy. It derives a file name and a duration from the metadata
 * and the engine, builds the setup on the IO dispatcher, and suspends until the pipe delivers its
 * encoding result. Progress goes to exportState, which ExportJob also sets around this call.
 */
package app.audio.export

import app.audio.pipe.ExportPipe
import app.audio.pipe.PipeObserver
import app.audio.setup.ExportSetup
import app.audio.setup.ExportSource
import app.audio.state.ImportIdle
import app.audio.state.ImportStatus
import app.audio.state.ImportedFile
import app.audio.state.PlaybackStateError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import com.gardalix.audio.pipeline.AudioPipe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.io.File

class AudioExporter(
    /** The controller that provides the stretch engine. */
    val project: TalneViaController,
    private val outputFile: File,
    val scope: CoroutineScope
) {
    var exportJob: Job? = null
    /** Current export state. */
    val exportState: MutableStateFlow<Any> = MutableStateFlow(ImportIdle)
    /**
     * Exports the engine's audio for [request] through an audio pipe and returns
     * the encoded output file.
     *
     * Throws [IllegalArgumentException] if an export is already in progress.
     */
    suspend fun exportToFile(request: ImportedFile, loop: Boolean): File {
        val engine = project.stretchEngine
        if (engine.isExporting()) {
            throw IllegalArgumentException("Export is already in progress")
        }

        val metadata: app.media.TrackInfo? = request.metadata
        val artist = metadata?.artist?.trim()?.takeIf { it.isNotBlank() } ?: "Unknown artist"
        val title = metadata?.title?.trim()?.takeIf { it.isNotBlank() } ?: "Unknown title"
        // Blank or missing parts fall back one by one. For example, a null artist and the title "
        // Song " give "Unknown artist - Song". The result is cut to at most 300 characters.
        val fileBase = "$artist - $title".take(300).takeIf { it.isNotBlank() } ?: "Unknown"
        val fileName = engine.getExportFileName(fileBase)
        // This uses the engine's own loop state, not the loop argument. A loop from 10000 to 30000
        // ms gives 20000 ms, which is passed on as durationSec 20.
        val durationMs = if (engine.getLoop()) engine.getLoopEnd() - engine.getLoopStart() else engine.getDuration()

        val setup = withContext(Dispatchers.IO) {
            ExportSetup(
                outputFile = outputFile,
                loop = loop,
                metadataTitle = fileName,
                durationSec = durationMs / 1000,
                deviceId = project.deviceId
            )
        }

        val exportPipe = ExportPipe(ExportSource(engine, setup.metaData), setup.pipeConfig)

        // The raw progress is published with PROCESSING status (MultiplexFunction case 3).
        val multiplex = { p: Float -> exportState.value = PlaybackStateError(ImportStatus.PROCESSING, p.toDouble()) }

        // Stays suspended until the PipeObserver built from cont resumes it. Meanwhile each
        // progress value replaces exportState with a PROCESSING state.
        val output = suspendCancellableCoroutine<AudioPipe.EncodingInfo> { cont ->
            exportPipe.onSubscribe.subscribe(PipeObserver(cont, multiplex))
        }

        return File(output.outputPath)
    }
}

package app.audio.state

import app.media.TrackInfo
import core.TimeConverter
import java.io.File

/**
 * The import state that AudioSession publishes, and the export state that AudioExporter publishes
 * (the player, the share handler and EngineService read both through these classes).
 * PlaybackStateError is the "in progress" state: a stage and a progress from 0 to 1.
 */
sealed interface ImportState

object ImportIdle : ImportState

object PlaybackStateLoading : ImportState

/** The import stage shown with the progress (labels in EngineService and ImportStateHandler). */
enum class ImportStatus { DOWNLOADING, PROCESSING, CANCELED }

class PlaybackStateError(@JvmField val stage: ImportStatus, @JvmField val progress: Double) : ImportState {
    override fun toString() = "PlaybackStateError($stage, $progress)"
}

/** An import gives an ImportedFile, an export an ImportResult. */
class ImportSuccess(@JvmField val result: Any) : ImportState {
    override fun toString() = "ImportSuccess($result)"
}

class ImportFailure(@JvmField val stage: ImportStatus?, @JvmField val cause: Throwable) : ImportState {
    override fun toString() = "ImportFailure($stage, $cause)"
}

/** An export's result: the request that was exported and the file written. */
class ImportResult(@JvmField val holder: app.audio.request.ExportRequest, @JvmField val file: File)

/**
 * A song loaded into the engine: its duration in seconds, the WAV the engine plays, the original
 * (kept in range mode) and its title, artist and artwork.
 */
class ImportedFile(
    @JvmField val duration: Double,
    @JvmField val isAudio: Boolean,
    @JvmField val audioId: String,
    @JvmField val file: File,
    @JvmField val original: File?,
    @JvmField val metadata: TrackInfo,
    @JvmField val subtitle: String?,
) {
    val durationMs: Long get() = TimeConverter.toMillis(duration)

    override fun toString() = "ImportedFile($audioId, $duration s, ${metadata.title})"
}

package video

import app.audio.export.LoopState
import app.audio.export.PlaybackController
import app.audio.state.ImportedFile

/**
 * The video preview's state for a loaded song: it keeps its mode (first), and it shows (second)
 * while it is on and the song was imported with its video.
 */
@Suppress("UNUSED_PARAMETER")
fun computeVideoBounds(file: ImportedFile, markers: LoopState, playState: PlaybackController, videoState: PlaybackController): Pair<Boolean, Boolean> =
    Pair(videoState.initialized, videoState.active && file.original != null)

package app.audio.util

import app.audio.export.LoopState
import app.audio.export.PlaybackController
import app.audio.state.ImportedFile
import model.AudioItem

/** The song's state to save: position, speed, pitch, loop and markers as the engine holds them now. */
fun extractAudioData(
    importedFile: ImportedFile,
    loopState: LoopState,
    playbackController: PlaybackController,
    sessionState: PlaybackController
): AudioItem {
    val engine = playbackController.engine
    return AudioItem(
        importedFile.audioId,
        importedFile.metadata.title ?: importedFile.audioId,
        importedFile.original?.extension,
        engine.currentTime,
        engine.playbackRate,
        engine.pitchShift,
        loopState.engine.loop,
        loopState.engine.loopStart,
        loopState.engine.loopEnd,
        ArrayList(loopState.engine.allMarkers),
        // The original is kept only in range (video) mode.
        importedFile.original != null,
        true
    )
}

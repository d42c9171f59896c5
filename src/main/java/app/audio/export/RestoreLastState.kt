package app.audio.export

import app.audio.events.LoadedFileEvent
import app.audio.state.ImportIdle
import kotlinx.coroutines.CoroutineScope
import logging.LoggerHolder

/** The launch block that reloads the last song (ControlsPresenter starts it at launch). */
class RestoreLastState(private val repository: AudioSession) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val defaultValue: String? = repository.preferenceStore.stateIdPrefs.value.getString("loadedStateId", null)
        val logger = LoggerHolder
        logger.debug("Last song state id " + defaultValue)
        if (defaultValue == null) {
            return
        }
        val originalFile = repository.getOriginalFile(defaultValue)
        val prefStore = repository.preferenceStore
        if (!IOUtils.isValidFile(originalFile)) {
            logger.debug("Cannot restore state without valid file")
            // Drops the stored id so later starts stop retrying a state whose file is gone.
            prefStore.stateIdPrefs.value.edit().remove("loadedStateId").apply()
            return
        }
        val item = prefStore.loadState(defaultValue)
        // A song opened while the state was read (the launcher's) is not replaced by the last one.
        if (repository.stateFlow.value != ImportIdle) {
            return
        }
        // Range (video) mode only if a saved state exists and had a video. A missing state loads
        // the file as audio.
        repository.load(LoadedFileEvent(originalFile), item != null && item.hasVideo, true)
    }
}

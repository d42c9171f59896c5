package app.audio.export

import app.audio.events.LoadedFileEvent
import app.logging.LoggerHolder

class RestoreLastState(private val repository: AudioSession) {
    suspend fun run() {
        val defaultValue: String? = repository.preferenceStore.stateIdPrefs.getString("loadedStateId", null)
        val logger = LoggerHolder.logger
        logger.debug("Last song state id " + defaultValue)
        if (defaultValue == null) {
            return
        }
        val originalFile = repository.getOriginalFile(defaultValue)
        val prefStore = repository.preferenceStore
        if (!IOUtils.isValidFile(originalFile)) {
            logger.debug("Cannot restore state without valid file")
            // Drops the stored id so later starts stop retrying a state whose file is gone.
            prefStore.stateIdPrefs.edit().remove("loadedStateId").apply()
            return
        }
        val item = prefStore.loadState(defaultValue)
        // Playback resumes only if a saved state exists and was playing. A missing state loads the
        // file paused.
        repository.load(LoadedFileEvent(originalFile), item != null && item.isPlaying, true)
    }
}

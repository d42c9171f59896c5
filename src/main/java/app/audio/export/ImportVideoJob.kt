/*
 * Imports a video into the AudioSession in two stages and publishes the outcome to stateFlow. It
 * saves the session state, checks free space, extracts audio with processVideo, then imports the
 * extracted file with importFile. Each stage is wrapped in runCatching, so errors become state
 * values and are not thrown. Cancellation in either stage republishes repository.state rather than
 * reporting a failure.
 */
package app.audio.export

import app.audio.importer.ImportFailure
import app.audio.importer.ImportStatus
import app.audio.importer.ImportSuccess
import app.audio.model.VideoInput
import app.logging.LoggerHolder
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext

class ImportVideoJob(
    private val repository: AudioSession,
    private val inputModel: VideoInput,
    private val copyFlag: Boolean
) {
    suspend fun run() {
        repository.saveState()
        val extracted = runCatching {
            // Free space must be at least twice the estimate, e.g. an estimate of 100 MB needs 200
            // MB free; the IOException is caught by runCatching and reported as a DOWNLOADING
            // failure.
            if (IOUtils.resolveDir(repository.storage.location).freeSpace < (inputModel.estimatedSize() * 2)) {
                throw java.io.IOException("Not enough space")
            }
            repository.processVideo(inputModel)
        }

        extracted.exceptionOrNull()?.let { failure ->
            val state = if (failure is java.util.concurrent.CancellationException) {
                repository.state
            } else {
                ImportFailure(ImportStatus.DOWNLOADING, failure)
            }
            repository.stateFlow.value = state
            return
        }

        // Only reached on success, so this never throws.
        val audioFile = extracted.getOrThrow()

        val imported = runCatching {
            repository.importFile(inputModel, audioFile, copyFlag).getOrThrow()
        }

        imported.exceptionOrNull()?.let { failure ->
            val logger = LoggerHolder.logger
            logger.error("Import failed", failure)
        }

        val newState = if (imported.isSuccess) {
            // The success also becomes repository.state, so later fallbacks and cancellations
            // return to it.
            ImportSuccess(imported.getOrThrow()).also { repository.state = it }
        } else {
            val failure = imported.exceptionOrNull() ?: return
            if (failure is java.util.concurrent.CancellationException) {
                repository.state
            } else {
                // Show the failure briefly, then fall back to the last state, unless a newer load
                // has cancelled this one
                repository.scope.launch(coroutineContext.job) {
                    // The launch uses this coroutine's job as parent, so cancelling this import
                    // also cancels the pending fallback.
                    kotlinx.coroutines.delay(500L)
                    repository.stateFlow.value = repository.state
                }
                ImportFailure(ImportStatus.PROCESSING, failure)
            }
        }

        repository.stateFlow.value = newState
    }
}

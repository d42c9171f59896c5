/*
 * Turns each import state into updates on the preview panel and its tooltip. Idle resets the
 * panel. Loading resets it, sets the tooltip's cancel callback and shows the preview text.
 * PlaybackStateError carries a stage and progress: it does the same setup once per import, then
 * shows progress. Success hands the file to loadWaveform, and failure shows a message and hides
 * the tooltip.
 */
package app.spectrum

import app.audio.state.ImportStatus
import app.audio.state.ImportFailure
import app.audio.state.ImportIdle
import app.audio.state.ImportState
import app.audio.state.ImportSuccess
import app.audio.state.ImportedFile
import app.audio.state.PlaybackStateError
import app.audio.state.PlaybackStateLoading
import logging.LoggerHolder
import app.controls.ControlsPresenter
import com.gardalix.talnevia.R

internal class ImportStateHandler(
    private val panel: ImportPanel,
    private val presenter: ControlsPresenter,
) {

    /** An overlay event while importing cancels the import, as the notification's cancel does. */
    private val cancelImport: () -> Unit = { presenter.audio.apply { loadJob?.cancel(); stateFlow.value = state } }

    suspend operator fun invoke(importState: ImportState) {
        LoggerHolder.i("Import state $importState")

        val controller = panel.controller
        when (importState) {
            ImportIdle -> panel.resetViews()
            PlaybackStateLoading -> {
                panel.importing = true
                panel.resetViews()
                controller.launchCallback(cancelImport)
                controller.showResource(R.string.local_audio_preview)
            }
            is PlaybackStateError -> {
                // The setup runs only when the panel is not yet importing, so repeated progress
                // events don't reset the views each time; progress that arrives with no loading
                // state before it still gets the setup.
                if (!panel.importing) {
                    panel.importing = true
                    panel.resetViews()
                    controller.launchCallback(cancelImport)
                    controller.showResource(R.string.local_audio_preview)
                }
                // The stage picks the tooltip text: DOWNLOADING reuses the preview text, while
                // PROCESSING and CANCELED have their own strings.
                controller.showProgress(
                    when (importState.stage) {
                        ImportStatus.DOWNLOADING -> R.string.local_audio_preview
                        ImportStatus.PROCESSING -> R.string.import_preview_require_decode
                        ImportStatus.CANCELED -> R.string.import_progress_transcode_canceled
                    },
                    importState.progress.toFloat(),
                )
            }
            is ImportSuccess -> panel.loadWaveform(presenter, importState.result as ImportedFile)
            is ImportFailure -> {
                // Clearing the flag makes the next import's first progress event run the full
                // setup again.
                panel.importing = false
                val msg = panel.stringProvider.context.getString(R.string.import_failed)
                panel.stringProvider.show(msg)
                controller.hide()
            }
        }
    }
}

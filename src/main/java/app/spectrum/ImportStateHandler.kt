package app.spectrum

import importer.FFmpegError
import importer.ImportFailure
import importer.ImportIdle
import importer.ImportState
import importer.ImportSuccess
import importer.PlaybackStateError
import importer.PlaybackStateLoading
import logging.LoggerHolder
import app.controls.ControlsPresenter
import app.tooltip.TooltipCallback

internal class ImportStateHandler(
    private val panel: ImportPanel,
    private val presenter: ControlsPresenter,
) {

    /**
     * Maps each import state onto the panel and logs it first. Runs until the caller stops sending
     * states.
     */
    suspend operator fun invoke(importState: ImportState) {
        LoggerHolder.i("Import state $importState")

        val controller = panel.controller
        when (importState) {
            ImportIdle -> panel.resetViews()
            PlaybackStateLoading -> {
                panel.importing = true
                panel.resetViews()
                controller.launchCallback(TooltipCallback(presenter, 6, panel))
                controller.showResource(R.string.local_audio_preview)
            }
            is PlaybackStateError -> {
                // An error state can arrive without a prior loading state, so the loading setup
                // runs here only once, guarded by importing.
                if (!panel.importing) {
                    panel.importing = true
                    panel.resetViews()
                    controller.launchCallback(TooltipCallback(presenter, 6, panel))
                    controller.showResource(R.string.local_audio_preview)
                }
                controller.showProgress(
                    messageResId = when (importState.stage) {
                        FFmpegError.DECODE -> R.string.local_audio_preview
                        FFmpegError.WAVEFORM -> R.string.import_preview_require_decode
                        FFmpegError.CANCELED -> R.string.import_progress_transcode_canceled
                    },
                    progress = importState.progress.toFloat(),
                )
            }
            is ImportSuccess -> panel.loadWaveform(presenter, importState.file)
            is ImportFailure -> {
                // Clearing importing lets the next error state repeat the full setup instead of
                // only updating progress.
                panel.importing = false
                val msg = panel.stringProvider.context.getString(R.string.deletion_error)
                panel.stringProvider.show(msg)
                controller.hide()
            }
        }.exhaustive
    }
}

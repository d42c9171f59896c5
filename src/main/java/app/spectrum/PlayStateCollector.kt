/*
 * Feeds the note player's note states into an app.controls SpectrumCollector built with 1, a
 * PianoStateCollector over the views, and the keyboard.
 */
package app.spectrum

import app.controls.SpectrumCollector
import app.spectrum.SpectrumCollector as PianoStateCollector
import views.SpectrumViews

internal class PlayStateCollector(
    private val model: SpectrumSource,
    private val viewModel: SpectrumViews,
) {

    /**
     * Suspends for as long as the flow is collected, until it completes or the calling coroutine
     * is cancelled.
     */
    suspend fun collectPlayState() {
        val positionController = viewModel.keyboard
        model.notePlayer
            .noteStates()
            .collect(SpectrumCollector(1, PianoStateCollector(viewModel), positionController))
    }
}

/*
 * Feeds model positions into an app.controls SpectrumCollector built with 0, a PianoStateCollector
 * over views and model, and the keyboard.
 */
package app.spectrum

import app.controls.SpectrumCollector
import app.spectrum.SpectrumCollector as PianoStateCollector
import views.SpectrumViews

internal class PositionCollector(
    private val model: SpectrumSource,
    private val viewModel: SpectrumViews,
) {

    suspend fun collectPositions() {
        val positionController = viewModel.keyboard
        model.positions
            .collect(SpectrumCollector(0, PianoStateCollector(viewModel, model), positionController))
    }
}

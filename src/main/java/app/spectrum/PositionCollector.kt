package app.spectrum

import app.font.AudioStore
import app.controls.SpectrumCollector
import app.font.PianoHolder

internal class PositionCollector(
    private val model: AudioStore,
    private val viewModel: PianoHolder,
) {

    /**
     * Suspends while positions emits. It passes 0 where the note-state collector passes 1.
     */
    suspend fun collectPositions() {
        val positionController = viewModel.positionController
        model.positions
            .collect(SpectrumCollector(PianoStateCollector(viewModel, model), positionController, 0))
    }
}

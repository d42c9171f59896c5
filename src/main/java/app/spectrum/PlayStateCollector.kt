package app.spectrum

import app.font.AudioStore
import app.controls.SpectrumCollector
import app.font.PianoHolder

internal class PlayStateCollector(
    private val model: AudioStore,
    private val viewModel: PianoHolder,
) {

    /**
     * Suspends while note states emit. It passes 1 and no model, unlike the position collector's
     * 0.
     */
    suspend fun collectPlayState() {
        val positionController = viewModel.positionController
        model.notePlayer
            .noteStates()
            .collect(SpectrumCollector(PianoStateCollector(viewModel), positionController, 1))
    }
}

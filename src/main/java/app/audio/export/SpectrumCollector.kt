package app.audio.export

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

class SpectrumCollector(
    /**
     * Holds the engine whose spectrum is emitted about every 16 ms while the
     * coroutine is active.
     */
    private val state: EngineHolder
) {
    suspend fun collect(collector: FlowCollector<List<Float>>) {
        while (currentCoroutineContext().isActive) {
            val spectrum = state.engine.spectrum
            collector.emit(spectrum)
            // The pause caps emission at about 60 per second, and cancellation during it ends the
            // loop.
            delay(16L)
        }
    }
}

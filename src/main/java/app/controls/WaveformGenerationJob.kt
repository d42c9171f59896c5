package app.controls

import app.waveform.WaveformProcessor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Starts the waveform generation if it is not running yet and emits the cached values.
 * @param positionsMs positions of the values to load
 */
fun waveformGenerationJob(
    positionsMs: List<Float>,
    generator: WaveformProcessor,
): Flow<Map<Float, IntRange>> = flow {
    // Every requested position starts as 0..0, and the same map instance is emitted each time.
    val valuesCache = LinkedHashMap<Float, IntRange>()
    for (position in positionsMs) {
        valuesCache[position] = IntRange(0, 0)
    }
    val state = generator.state
    // Only the collector that moves the state from 0 to 1 launches generation; later collectors
    // just re-emit the cache whenever results emit.
    if (state.compareAndSet(0, 1)) {
        val current = state.get()
        check(current == 1) { "Waveform generation in wrong state $current" }
        generator.generationJob?.cancel()
        generator.generationJob = generator.scope.launch(Dispatchers.IO) { generator.generate() }
    }
    // Each result gives how far each waveform is filled; its range grows from 0 to there.
    generator.results.collect { filled ->
        for ((position, end) in filled as Map<*, *>) {
            valuesCache[position as Float] = IntRange(0, (end as Number).toInt())
        }
        emit(valuesCache)
    }
    Timber.d("Waveform generation finished")
}

package app.spectrum

import app.audio.export.EngineHolder
import app.audio.export.SpectrumCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Where the piano and spectrum views get their data: the pressed key (positions) and the engine's
 * spectrum, polled about every 16 ms while collected (the note player's states).
 */
class SpectrumSource(@JvmField val positions: Flow<Int>, engine: EngineHolder) {
    @JvmField val notePlayer = NotePlayer(engine)

    class NotePlayer(private val engine: EngineHolder) {
        fun noteStates(): Flow<List<Float>> = flow { SpectrumCollector(engine).collect(this) }
    }
}

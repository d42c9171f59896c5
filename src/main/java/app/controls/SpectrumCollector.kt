package app.controls

import kotlinx.coroutines.flow.FlowCollector
import piano.PianoKeyboard
import spectrum.Spectrum

/**
 * Collector for spectrum frames. The [kind] discriminator selects the
 * transform: `0` maps a MIDI key to its horizontal center in the current
 * layout; any other value splits a flat list into pixel-space x positions
 * (odd indices, converted from pitch) and values (even indices).
 */
internal class SpectrumCollector(
    private val kind: Int,
    private val downstream: FlowCollector<Any?>,
    private val positionController: PianoKeyboard,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val midi = (value as Number).toInt()
                downstream.emit(positionController.getKeyCenterX(midi))
            }

            else -> {
                // A null or non-list value fails this cast, and so does any element that is not a
                // Number.
                val raw = value as List<*>
                // Capacity is only a hint; an odd-length list puts one extra element in ys.
                val xs = ArrayList<Float>(raw.size / 2)
                val ys = ArrayList<Float>(raw.size / 2)
                raw.forEachIndexed { index, tuple ->
                    val component = tuple as Number
                    // Odd indices go to xs through pitchToX and even ones to ys: [a, p, b, q]
                    // gives xs [pitchToX(p), pitchToX(q)] and ys [a, b].
                    val isYComponent: Boolean = index % 2 == 1
                    if (isYComponent) {
                        xs.add(positionController.pitchToX(component.toFloat()))
                    } else {
                        ys.add(component.toFloat())
                    }
                }
                downstream.emit(Spectrum(xs, ys))
            }
        }
    }
}

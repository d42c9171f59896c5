/*
 * Responds to piano key values. A listener made with key 0 treats the value as the pressed note:
 * it records it, plays it on the playback controller's engine, and moves the spectrum's harmonics
 * to that key's center. A listener made with any other key releases: it records 0, plays note 0
 * and sets the offset to -1.
 */
package app.spectrum

import app.audio.export.PlaybackController
import app.font.PreviewContext
import session.PlaybackSession

internal class PianoKeyListener(
    private val binding: PlaybackSession,
    private val pianoBinding: PreviewContext,
    private val key: Int,
) : (Int) -> Unit {

    override fun invoke(value: Int) {
        when (key) {
            0 -> {
                val key = value
                binding.pressed.value = key

                var localEngineHolder = binding.playback as PlaybackController
                var engine = localEngineHolder.engine
                // The note is narrowed to a Byte, so values above 127 wrap; 200 becomes -56.
                val noteIdx = key.toByte()
                engine.playNote(noteIdx)

                val centerX = pianoBinding.pianoView.getKeyCenterX(key)
                with(pianoBinding.spectrumView) {
                    harmonicsOffset = centerX
                    invalidate()
                }
            }

            else -> {
                binding.pressed.value = 0

                var localEngineHolder = binding.playback as PlaybackController
                var engine = localEngineHolder.engine
                engine.playNote(0)

                // -1 is the harmonics offset used when no key is held.
                pianoBinding.spectrumView.harmonicsOffset = -1f
            }
        }
    }
}

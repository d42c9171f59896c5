package app.font

import com.gardalix.talnevia.pianoview.PianoKeyboardView
import com.gardalix.talnevia.spectrum.view.SpectrumView

/** The piano and the spectrum it marks harmonics on (the player's piano views). */
class PreviewContext(@JvmField val pianoView: PianoKeyboardView, @JvmField val spectrumView: SpectrumView)

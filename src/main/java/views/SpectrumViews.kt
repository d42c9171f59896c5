package views

import android.widget.Space
import com.gardalix.talnevia.pianoview.PianoKeyboardView
import com.gardalix.talnevia.spectrum.view.SpectrumView
import kotlinx.coroutines.CoroutineScope

/**
 * The live spectrum, the piano whose keys place it on the x axis (its position controller), the
 * space between them, and the scope their collectors run in.
 */
class SpectrumViews(
    @JvmField val scope: CoroutineScope,
    @JvmField val spectrum: SpectrumView,
    @JvmField val keyboard: PianoKeyboardView,
    @JvmField val space: Space,
)

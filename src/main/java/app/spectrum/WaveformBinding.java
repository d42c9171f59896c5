package app.spectrum;

import android.view.View;

import com.gardalix.talnevia.waveform.WaveformView;

import kotlinx.coroutines.CoroutineScope;

/**
 * The player's two waveforms (the main one that follows the time and the whole-song overview, the
 * cache the generator fills first) and the overlay over them; the waveform-binding role of the
 * merged MultiHelper (ctor (scope, view)), which stays out of the build.
 */
public final class WaveformBinding {
    public final CoroutineScope scope;
    public final WaveformView target;
    public final WaveformView cache;
    public final View overlay;
    /** A time cursor drawn over the waveform, when there is one. */
    public Object attachment;

    public WaveformBinding(CoroutineScope scope, View view) {
        this.scope = scope;
        this.target = view.findViewById(2131362314);
        this.cache = view.findViewById(2131362302);
        this.overlay = view.findViewById(2131362301);
    }
}

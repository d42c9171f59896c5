package piano;

import android.graphics.RectF;

/** One key of PianoKeyboardView: its bounds, its MIDI note and whether a pointer holds it. */
public final class PianoKey {
    public final RectF bounds;
    public final int note;
    public boolean pressed;

    public PianoKey(RectF bounds, int note) {
        this.bounds = bounds;
        this.note = note;
    }
}

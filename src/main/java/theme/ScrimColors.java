package theme;

import android.graphics.Color;

/** Scrims of the status bar: the app draws its own background behind it, so both are clear. */
public final class ScrimColors {
    public static final int transparent = Color.TRANSPARENT;
    public static final int darkScrim = Color.TRANSPARENT;

    private ScrimColors() {
    }
}

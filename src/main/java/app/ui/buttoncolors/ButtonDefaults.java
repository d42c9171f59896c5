/*
 * Holds shared button metrics built once in the static initializer: a padding of 12 and 8 units,
 * an icon size of 20, and a text style from AppHelpers.createLargeIcon().
 */
package app.ui.buttoncolors;

import app.util.compat.AppHelpers;
import layout.Padding;
import text.layout.TextStyleSpec;

public final class ButtonDefaults {

    public static final ButtonDefaults instance = new ButtonDefaults();

    public static final Padding padding;

    public static final float iconSize;

    public static final TextStyleSpec textStyle;

    static {
        float f = 12;
        float f2 = 8;
        // The first and third arguments both get 12, and the second and fourth both get 8.
        padding = new Padding(f, f2, f, f2);
        iconSize = 20;
        textStyle = AppHelpers.createLargeIcon();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ButtonDefaults)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -840284272;
    }

    public final String toString() {
        return "Medium";
    }
}

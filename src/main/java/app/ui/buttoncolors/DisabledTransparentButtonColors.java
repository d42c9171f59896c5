/*
 * Fixes border and background to action_disabled_secondary and text to tertiary_inverse_text. It
 * differs from DisabledButtonColors only in the text resource. Both compare by class alone, so the
 * two schemes are never equal to each other.
 */
package app.ui.buttoncolors;

import com.gardalix.talnevia.R;
import colors.ColorRes;

public final class DisabledTransparentButtonColors extends ButtonColorScheme {

    /**
     * Assigned during class initialization ahead of the color fields; the constructor does not
     * touch them.
     */
    public static final DisabledTransparentButtonColors instance = new DisabledTransparentButtonColors();

    public static final ColorRes borderColor = new ColorRes(R.color.action_disabled_secondary);

    public static final ColorRes backgroundColor = new ColorRes(R.color.action_disabled_secondary);

    public static final ColorRes textColor = new ColorRes(R.color.tertiary_inverse_text);

    @Override // app.ui.buttoncolors.ButtonColorScheme
    public final ColorRes textColor() {
        return textColor;
    }

    @Override // app.ui.buttoncolors.ButtonColorScheme
    public final ColorRes backgroundColor() {
        return backgroundColor;
    }

    @Override // app.ui.buttoncolors.ButtonColorScheme
    public final ColorRes borderColor() {
        return borderColor;
    }

    /**
     * Returns true for the same object or any other DisabledTransparentButtonColors, because the
     * class has no instance fields to compare.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisabledTransparentButtonColors)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -1982431443;
    }

    public final String toString() {
        return "DisabledTransparent";
    }
}

/*
 * Supplies secondary_action for border and background and tertiary_inverse_text for text. Its text
 * resource matches DisabledTransparentButtonColors, while its border and background match
 * SecondaryButtonColors. Equality by class keeps it distinct from both.
 */
package app.ui.buttoncolors;

import com.gardalix.talnevia.R;
import colors.ColorRes;

public final class TransparentButtonColors extends ButtonColorScheme {

    public static final TransparentButtonColors instance = new TransparentButtonColors();

    public static final ColorRes borderColor = new ColorRes(R.color.secondary_action);

    public static final ColorRes backgroundColor = new ColorRes(R.color.secondary_action);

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
     * Compares the class only: true for this object or another TransparentButtonColors, false
     * otherwise.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransparentButtonColors)) {
            return false;
        }
        return true;
    }

    /**
     * A constant, so hashing agrees with class-only equality.
     */
    public final int hashCode() {
        return -360178103;
    }

    public final String toString() {
        return "Transparent";
    }
}

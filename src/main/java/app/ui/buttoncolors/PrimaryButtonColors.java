/*
 * Gives border and background primary_action and text primary_text. The accessors expose static
 * fields, so every instance shares the same three ColorRes objects. Equality, the constant hash
 * and the string form are decided by class alone.
 */
package app.ui.buttoncolors;

import com.gardalix.talnevia.R;
import colors.ColorRes;

public final class PrimaryButtonColors extends ButtonColorScheme {

    public static final PrimaryButtonColors instance = new PrimaryButtonColors();

    public static final ColorRes borderColor = new ColorRes(R.color.primary_action);

    public static final ColorRes backgroundColor = new ColorRes(R.color.primary_action);

    public static final ColorRes textColor = new ColorRes(R.color.primary_text);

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
     * Any PrimaryButtonColors equals any other; null and other types give false.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrimaryButtonColors)) {
            return false;
        }
        return true;
    }

    /**
     * Constant, so equal instances share a hash.
     */
    public final int hashCode() {
        return -2136612231;
    }

    public final String toString() {
        return "Primary";
    }
}

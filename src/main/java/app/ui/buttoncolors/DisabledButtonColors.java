/*
 * Palette for a button with action_disabled_secondary as border and background and
 * secondary_inverse_text as text. Three accessors expose the static fields, and the shared
 * instance carries no state of its own.
 */
package app.ui.buttoncolors;

import com.gardalix.talnevia.R;
import colors.ColorRes;

public final class DisabledButtonColors extends ButtonColorScheme {

    public static final DisabledButtonColors instance = new DisabledButtonColors();

    public static final ColorRes borderColor = new ColorRes(R.color.action_disabled_secondary);

    public static final ColorRes backgroundColor = new ColorRes(R.color.action_disabled_secondary);

    public static final ColorRes textColor = new ColorRes(R.color.secondary_inverse_text);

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
     * All instances compare equal to each other and unequal to anything of another type, or to
     * null.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisabledButtonColors)) {
            return false;
        }
        return true;
    }

    /**
     * Shared by all instances, so equal objects hash alike.
     */
    public final int hashCode() {
        return -371723035;
    }

    public final String toString() {
        return "Disabled";
    }
}

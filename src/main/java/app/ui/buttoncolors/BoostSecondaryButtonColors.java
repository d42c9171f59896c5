/*
 * Gives a button palette whose border and background both use primary_inverse_text and whose text
 * uses secondary_text. The three accessors hand back static fields, so every instance shares one
 * set of ColorRes objects.
 */
package app.ui.buttoncolors;

import com.gardalix.talnevia.R;
import colors.ColorRes;

public final class BoostSecondaryButtonColors extends ButtonColorScheme {

    public static final BoostSecondaryButtonColors instance = new BoostSecondaryButtonColors();

    public static final ColorRes borderColor = new ColorRes(R.color.primary_inverse_text);

    public static final ColorRes backgroundColor = new ColorRes(R.color.primary_inverse_text);

    public static final ColorRes textColor = new ColorRes(R.color.secondary_text);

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
     * With no instance state, any BoostSecondaryButtonColors equals any other, and everything else
     * is unequal, null included.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BoostSecondaryButtonColors)) {
            return false;
        }
        return true;
    }

    /**
     * Fixed for all instances, which keeps it consistent with equals.
     */
    public final int hashCode() {
        return 484727994;
    }

    public final String toString() {
        return "BoostSecondary";
    }
}

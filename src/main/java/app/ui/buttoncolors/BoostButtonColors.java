/*
 * Fixes one button palette: border and background both come from page_background_contrast, and
 * text comes from primary_inverse_text. Every instance returns the same static ColorRes objects,
 * and equality, hashing and toString depend only on the class.
 */
package app.ui.buttoncolors;

import com.gardalix.talnevia.R;
import colors.ColorRes;

public final class BoostButtonColors extends ButtonColorScheme {

    /**
     * Created before the color fields below are assigned; that works only because the constructor
     * reads none of them.
     */
    public static final BoostButtonColors instance = new BoostButtonColors();

    public static final ColorRes borderColor = new ColorRes(R.color.page_background_contrast);

    public static final ColorRes backgroundColor = new ColorRes(R.color.page_background_contrast);

    public static final ColorRes textColor = new ColorRes(R.color.primary_inverse_text);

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
     * There is no instance state, so any BoostButtonColors equals any other, while null and other
     * types give false.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BoostButtonColors)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 1061857754;
    }

    public final String toString() {
        return "Boost";
    }
}

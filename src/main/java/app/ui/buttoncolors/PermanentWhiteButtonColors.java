/*
 * Defines border and background as monetization_page_background_alternative and text as
 * permanent_white_text. It matches MonetizationButtonColors except for the text resource, but it
 * compares only by class, so the two are never equal.
 */
package app.ui.buttoncolors;

import com.gardalix.talnevia.R;
import colors.ColorRes;

public final class PermanentWhiteButtonColors extends ButtonColorScheme {

    /**
     * Created while the class initializes and before the color fields below get values; the
     * constructor reads none of them, so nothing sees them unset.
     */
    public static final PermanentWhiteButtonColors instance = new PermanentWhiteButtonColors();

    public static final ColorRes borderColor = new ColorRes(R.color.monetization_page_background_alternative);

    public static final ColorRes backgroundColor = new ColorRes(R.color.monetization_page_background_alternative);

    public static final ColorRes textColor = new ColorRes(R.color.permanent_white_text);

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

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PermanentWhiteButtonColors)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -1903244348;
    }

    public final String toString() {
        return "PermanentWhite";
    }
}

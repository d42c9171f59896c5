/*
 * Returns monetization_page_background_alternative for border and background and
 * monetization_primary_text_inverse for text. PermanentWhiteButtonColors uses the same border and
 * background with a different text resource. Each compares only by class, so swapping one for the
 * other changes both the text color and equality.
 */
package app.ui.buttoncolors;

import com.gardalix.talnevia.R;
import colors.ColorRes;

public final class MonetizationButtonColors extends ButtonColorScheme {

    public static final MonetizationButtonColors instance = new MonetizationButtonColors();

    public static final ColorRes borderColor = new ColorRes(R.color.monetization_page_background_alternative);

    public static final ColorRes backgroundColor = new ColorRes(R.color.monetization_page_background_alternative);

    public static final ColorRes textColor = new ColorRes(R.color.monetization_primary_text_inverse);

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
     * Any two MonetizationButtonColors are equal; the class is the only thing compared.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MonetizationButtonColors)) {
            return false;
        }
        return true;
    }

    /**
     * A constant hash, so equal instances hash alike.
     */
    public final int hashCode() {
        return -1030043342;
    }

    public final String toString() {
        return "Monetization";
    }
}

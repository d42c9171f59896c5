/*
 * Unlike PrimaryButtonColors, whose border and background are both primary_action, this scheme
 * splits them: border uses primary_action, background uses monetization_primary_text_inverse, and
 * text uses primary_text. The static instance is the usual handle, and equality and hashing ignore
 * everything but the class.
 */
package app.ui.buttoncolors;

import com.gardalix.talnevia.R;
import colors.ColorRes;

public final class MonetizationPrimaryButtonColors extends ButtonColorScheme {

    /**
     * Construction runs before the ColorRes fields are assigned, which is fine only while the
     * constructor touches none of them.
     */
    public static final MonetizationPrimaryButtonColors instance = new MonetizationPrimaryButtonColors();

    public static final ColorRes borderColor = new ColorRes(R.color.primary_action);

    public static final ColorRes backgroundColor = new ColorRes(R.color.monetization_primary_text_inverse);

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

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MonetizationPrimaryButtonColors)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 1657897072;
    }

    public final String toString() {
        return "MonetizationPrimary";
    }
}

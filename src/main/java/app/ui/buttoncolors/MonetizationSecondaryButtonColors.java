/*
 * Uses secondary_action for the border, monetization_primary_text_inverse for the background and
 * monetization_secondary_action for the text. Like MonetizationPrimaryButtonColors, its border and
 * background differ, and it shares that class's background. Its text resource matches
 * TertiaryButtonColors.
 */
package app.ui.buttoncolors;

import com.gardalix.talnevia.R;
import colors.ColorRes;

public final class MonetizationSecondaryButtonColors extends ButtonColorScheme {

    public static final MonetizationSecondaryButtonColors instance = new MonetizationSecondaryButtonColors();

    public static final ColorRes borderColor = new ColorRes(R.color.secondary_action);

    public static final ColorRes backgroundColor = new ColorRes(R.color.monetization_primary_text_inverse);

    public static final ColorRes textColor = new ColorRes(R.color.monetization_secondary_action);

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
     * Equality is by class alone, so this scheme and MonetizationPrimaryButtonColors never compare
     * equal despite sharing a background.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MonetizationSecondaryButtonColors)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 830865506;
    }

    public final String toString() {
        return "MonetizationSecondary";
    }
}

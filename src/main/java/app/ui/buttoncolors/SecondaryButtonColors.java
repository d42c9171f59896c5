/*
 * Uses secondary_action for border and background and secondary_text_inverse for text.
 * TertiaryButtonColors and TransparentButtonColors share the same border and background and differ
 * only in text. Class-based equality keeps all three distinct.
 */
package app.ui.buttoncolors;

import com.gardalix.talnevia.R;
import colors.ColorRes;

public final class SecondaryButtonColors extends ButtonColorScheme {

    public static final SecondaryButtonColors instance = new SecondaryButtonColors();

    public static final ColorRes borderColor = new ColorRes(R.color.secondary_action);

    public static final ColorRes backgroundColor = new ColorRes(R.color.secondary_action);

    public static final ColorRes textColor = new ColorRes(R.color.secondary_text_inverse);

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
     * Only the class is compared, since instances carry no fields that could differ.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SecondaryButtonColors)) {
            return false;
        }
        return true;
    }

    /**
     * One value for every instance, in step with equals.
     */
    public final int hashCode() {
        return 734659627;
    }

    public final String toString() {
        return "Secondary";
    }
}

/*
 * Border and background use secondary_action, and text uses monetization_secondary_action. The
 * accessors hand back static fields shared by every instance, and equals, hashCode and toString
 * ignore everything except the class.
 */
package app.ui.buttoncolors;

import com.gardalix.talnevia.R;
import colors.ColorRes;

public final class TertiaryButtonColors extends ButtonColorScheme {

    public static final TertiaryButtonColors instance = new TertiaryButtonColors();

    public static final ColorRes borderColor = new ColorRes(R.color.secondary_action);

    public static final ColorRes backgroundColor = new ColorRes(R.color.secondary_action);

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
     * Any TertiaryButtonColors equals any other, even one built apart from instance; other types
     * and null give false.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TertiaryButtonColors)) {
            return false;
        }
        return true;
    }

    /**
     * The same for all instances, matching equals.
     */
    public final int hashCode() {
        return -1817460037;
    }

    public final String toString() {
        return "Tertiary";
    }
}

/*
 * Button palette with page_background_contrast as border and background and
 * constructive_inverse_text as text. It shares border and background with BoostButtonColors and
 * differs only in text. Equality goes by class, though, so the two are never equal.
 */
package app.ui.buttoncolors;

import com.gardalix.talnevia.R;
import colors.ColorRes;

public final class GreenButtonColors extends ButtonColorScheme {

    public static final GreenButtonColors instance = new GreenButtonColors();

    public static final ColorRes borderColor = new ColorRes(R.color.page_background_contrast);

    public static final ColorRes backgroundColor = new ColorRes(R.color.page_background_contrast);

    public static final ColorRes textColor = new ColorRes(R.color.constructive_inverse_text);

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
     * Any GreenButtonColors equals any other; null and other types give false.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GreenButtonColors)) {
            return false;
        }
        return true;
    }

    /**
     * The same value for every instance, consistent with equals treating all of them as one.
     */
    public final int hashCode() {
        return 1066554682;
    }

    public final String toString() {
        return "Green";
    }
}

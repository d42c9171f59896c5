/*
 * Returns page_background_contrast for border and background and primary_text_static for text.
 * Boost, BrandRed, Green and Overlay share that border and background resource, each with its own
 * text. Because equality checks the class only, none of them equals this one.
 */
package app.ui.buttoncolors;

import com.gardalix.talnevia.R;
import colors.ColorRes;

public final class SecondaryDarkButtonColors extends ButtonColorScheme {

    /**
     * Assigned before the ColorRes fields during class initialization; the constructor reads none
     * of them.
     */
    public static final SecondaryDarkButtonColors instance = new SecondaryDarkButtonColors();

    public static final ColorRes borderColor = new ColorRes(R.color.page_background_contrast);

    public static final ColorRes backgroundColor = new ColorRes(R.color.page_background_contrast);

    public static final ColorRes textColor = new ColorRes(R.color.primary_text_static);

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
        if (!(obj instanceof SecondaryDarkButtonColors)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 1906727489;
    }

    public final String toString() {
        return "SecondaryDark";
    }
}

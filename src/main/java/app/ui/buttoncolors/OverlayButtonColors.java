/*
 * Paints border and background with page_background_contrast and text with always_white. All three
 * accessors return static ColorRes fields, so any instance yields the same objects. equals,
 * hashCode and toString depend on nothing but the class.
 */
package app.ui.buttoncolors;

import com.gardalix.talnevia.R;
import colors.ColorRes;

public final class OverlayButtonColors extends ButtonColorScheme {

    public static final OverlayButtonColors instance = new OverlayButtonColors();

    public static final ColorRes borderColor = new ColorRes(R.color.page_background_contrast);

    public static final ColorRes backgroundColor = new ColorRes(R.color.page_background_contrast);

    public static final ColorRes textColor = new ColorRes(R.color.always_white);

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
     * True for this object or any other OverlayButtonColors; false for null and for every other
     * type.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OverlayButtonColors)) {
            return false;
        }
        return true;
    }

    /**
     * Fixed, so all instances hash the same.
     */
    public final int hashCode() {
        return 1381832903;
    }

    public final String toString() {
        return "Overlay";
    }
}

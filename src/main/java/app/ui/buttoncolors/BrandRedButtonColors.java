/*
 * Supplies a palette with page_background_contrast for border and background and
 * brand_inverse_text for text. Callers read it through the ButtonColorScheme accessors. The shared
 * instance is the usual entry point, but because equality goes by class, separately built
 * instances are interchangeable with it.
 */
package app.ui.buttoncolors;

import com.gardalix.talnevia.R;
import colors.ColorRes;

public final class BrandRedButtonColors extends ButtonColorScheme {

    public static final BrandRedButtonColors instance = new BrandRedButtonColors();

    public static final ColorRes borderColor = new ColorRes(R.color.page_background_contrast);

    public static final ColorRes backgroundColor = new ColorRes(R.color.page_background_contrast);

    public static final ColorRes textColor = new ColorRes(R.color.brand_inverse_text);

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
        if (!(obj instanceof BrandRedButtonColors)) {
            return false;
        }
        return true;
    }

    /**
     * One constant for every instance keeps hashing consistent with equals, which treats all
     * instances as equal.
     */
    public final int hashCode() {
        return -668062221;
    }

    public final String toString() {
        return "BrandRed";
    }
}

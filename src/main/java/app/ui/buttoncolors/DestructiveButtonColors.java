/*
 * Defines the palette with destructive_attention for both border and background and
 * destructive_text for text. The accessors return static fields, so every instance yields
 * identical ColorRes objects. equals, hashCode and toString look only at the class, never at
 * state.
 */
package app.ui.buttoncolors;

import com.gardalix.talnevia.R;
import colors.ColorRes;

public final class DestructiveButtonColors extends ButtonColorScheme {

    /**
     * Built during class initialization, before the three color fields are set; this works because
     * the constructor reads none of them.
     */
    public static final DestructiveButtonColors instance = new DestructiveButtonColors();

    public static final ColorRes borderColor = new ColorRes(R.color.destructive_attention);

    public static final ColorRes backgroundColor = new ColorRes(R.color.destructive_attention);

    public static final ColorRes textColor = new ColorRes(R.color.destructive_text);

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
        if (!(obj instanceof DestructiveButtonColors)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -463980935;
    }

    public final String toString() {
        return "Destructive";
    }
}

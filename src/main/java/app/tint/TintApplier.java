/*
 * Tints drawables from a TintHolder, either with its whole state list or with the single color for
 * the holder's current state. When no tint list is set, both methods leave the drawable unchanged.
 */
package app.tint;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import graphics.DrawableTint;

public final class TintApplier {
    public final TintHolder source;
    public DrawableTint tint;

    public TintApplier(TintHolder tintHolder) {
        this.source = tintHolder;
    }

    public final void applyTint(Drawable drawable) {
        ColorStateList colorStateList = source.tintList;
        if (colorStateList != null) {
            drawable.setTintList(colorStateList);
        }
    }

    public final void applyStateTint(Drawable drawable) {
        ColorStateList colorStateList = source.tintList;
        if (colorStateList != null) {
            // Falls back to the list's default color when tintState matches no entry.
            drawable.setTint(colorStateList.getColorForState(source.tintState, colorStateList.getDefaultColor()));
        }
    }
}

/*
 * Draws the checkmark for ShapedCheckbox through the W.a_2 that CheckboxCache builds around
 * INSTANCE. e unpacks the color and size, fills its change slots and, unless skipping, builds a
 * SettingsImpl from a resource id, a tint from the color and a modifier from the two parts of
 * size. It passes all three to w3.f_2.c.
 */
package checkbox;

import O.p_2;

import a0.i_2;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import androidx.compose.foundation.layout.FillElement;

import h0.G_2;
import h0.k;
import h0.l_2;
import h0.r_2;

import app.settings2.SettingsImpl;

public final class CheckmarkIcon implements w7.g {

    public static final CheckmarkIcon INSTANCE = new CheckmarkIcon();

    @Override
    public final Object e(Object colorObject, Object sizeObject, Object composerObject, Object changedObject) {
        long color = ((r_2) colorObject).a;
        long size = ((T0.g) sizeObject).a;
        p_2 composer = (p_2) composerObject;
        int changed = ((Number) changedObject).intValue();
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.e(color) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Color takes bits 1-3 and size bits 4-6. Bit 7 of the 0x92 test comes only from the
        // caller: for ShapedCheckbox, it is the checkmark-content slot shifted down.
        if ((((changed & 0x30) == 0 ? dirty | (composer.e(size) ? 32 : 16) : dirty) & 0x93) == 146 && composer.x()) {
            composer.L();
        } else {
            SettingsImpl icon = new SettingsImpl(2131231015, false);
            // Blend mode 5 tint; the platform filter is only available from API 29.
            k tint = new k(color, 5,
                    Build.VERSION.SDK_INT >= 29 ? l_2.a.a(color, 5) : new PorterDuffColorFilter(G_2.y(color), G_2.B(5)));
            i_2 companion = i_2.a;
            FillElement fill = androidx.compose.foundation.layout.c_2.a;
            w3.f_2.c(icon, null, androidx.compose.foundation.layout.c_2.e(companion, T0.g.b(size), T0.g.a(size)), null, null, 0.0F,
                    tint, null, false, null, false, null, null, composer, 432, 0, 65392);
        }
        return j7.p_2.a;
    }
}

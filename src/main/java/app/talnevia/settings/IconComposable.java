package app.talnevia.settings;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import app.font.TypefaceLoader;
import app.settings2.SettingsImpl;
import app.util.compat.AppHelpers;

import h0.G_2;

public final class IconComposable implements w7.e_2 {
    public static final IconComposable INSTANCE = new IconComposable();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        O.p_2 composer = (O.p_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
            composer.L();
        } else {
            SettingsImpl settingsImpl = new SettingsImpl(2131231157, false);
            composer.Q(779478203);
            long colorFromResource = AppHelpers.colorFromResource(2131099812, composer);
            composer.p(false);
            long j = colorFromResource;
            // On API 29 and later the filter comes from h0.l_2. Older versions build a
            // PorterDuffColorFilter from the same color and mode 5.
            h0.k colorFilter = new h0.k(j, 5,
                    Build.VERSION.SDK_INT >= 29 ? h0.l_2.a.a(j, 5) : new PorterDuffColorFilter(G_2.y(j), G_2.B(5)));
            // Draws the resource at size 24, tinted with the color resolved just above.
            TypefaceLoader.drawImageResource(settingsImpl, null, androidx.compose.foundation.layout.c_2.d(a0.i_2.a, 24), null, null, 0.0f, colorFilter, null,
                    false, null, false, null, null, composer, 3504, 0, 65392);
        }
        return j7.p_2.a;
    }
}

/*
 * Picks a permanent light or dark theme mode for a given color. The color and a fixed fallback are
 * resolved to raw values, and a translucent color is first blended with the fallback. One
 * component of the result then decides the mode. The choice is stored in the composer and
 * recomputed only when either raw value changes.
 */
package app.ui.theme;

import h0.G_2;

public final class ThemeResolver {
    public static ThemeMode themeFor(N4.ColorRef color, O.p_2 composer) {
        x7.j.f(color, "color");

        composer.Q(1146285931);
        N4.ColorRes fallback = new N4.ColorRes(2131100504);
        long rawColor = app.util.compat.AppHelpers.resolveColor(
                app.util.compat.AppHelpers.resolveThemeColor(color, composer), composer);
        long rawFallback = app.util.compat.AppHelpers.resolveColor(
                app.util.compat.AppHelpers.resolveThemeColor(fallback, composer), composer);

        composer.Q(1154354105);
        // Both raw values are checked on every call so the composer records them, and a change in
        // either one forces recomputation.
        boolean changed = composer.e(rawColor);
        boolean changed2 = composer.e(rawFallback) | changed;
        Object obj = composer.G();
        if (changed2 || obj == O.l_2.a) {
            int colorArgb;
            // Translucent colors are mixed with the fallback color first
            float alpha = h0.r_2.d(rawColor);
            if (alpha < 1.0f) {
                int colorInt1 = G_2.y(rawColor);
                int colorInt2 = G_2.y(rawFallback);
                // t is the transparency. For example, alpha 0.25 gives t 0.75, which is passed as
                // the weight to z7.b_2.d. Opaque colors skip the blend.
                float t = 1.0f - h0.r_2.d(rawColor);
                colorArgb = z7.b_2.d(t, colorInt1, colorInt2);
            } else {
                colorArgb = G_2.y(rawColor);
            }
            P4.ColorResolver resolver = new P4.ColorResolver(colorArgb);
            // A value strictly above 0.5 picks PermanentDarkTheme. A value of exactly 0.5 or below
            // picks PermanentLightTheme.
            boolean isLight = resolver.a[2] > 0.5f;
            obj = isLight ? PermanentDarkTheme.INSTANCE : PermanentLightTheme.INSTANCE;
            composer.Z(obj);
        }
        ThemeMode result = (ThemeMode) obj;
        // Closes the remember group. The next call closes the group opened at the start.
        composer.p(false);

        composer.p(false);
        return result;
    }
}

/*
 * Draws the outline_arrow_downward_24 drawable sized by window class, as a lambda taking
 * WindowSizeClasses, p_2 and a flag word. The flags are merged and tested as in the checkbox
 * groups, and composer.L() is called on the skip path. A Compact height draws nothing; otherwise
 * the width picks the number given to e_2, whose t field goes through b_2.f.
 */
package app.importer;

import app.R;

import app.ui.theme.WindowSizeClass;
import app.ui.theme.WindowSizeClasses;

import O.p_2;

import T0.e_2;

import a0.i_2;

import app.font.TypefaceLoader;

import app.settings2.SettingsFactory;

import androidx.compose.foundation.layout.b_2;

import w7.f_2;

public final class WindowSizeIconContent implements f_2 {

    public static final WindowSizeIconContent INSTANCE = new WindowSizeIconContent();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        WindowSizeClasses sizeClasses = (WindowSizeClasses) obj;
        p_2 composer = (p_2) obj2;
        int intValue = ((Number) obj3).intValue();
        x7.j.f(sizeClasses, "$this$withWindowSizeClasses");
        if ((intValue & 6) == 0) {
            intValue |= ((intValue & 8) == 0 ? composer.f(sizeClasses) : composer.h(sizeClasses)) ? 4 : 2;
        }
        if ((intValue & 19) != 18 || !composer.x()) {
            WindowSizeClass compact = WindowSizeClass.Compact;
            if (sizeClasses.height == compact) {
                // obj is reused to hold the chosen e_2 or null. For example, a Compact height with
                // any width gives null, height Medium with width Expanded gives e_2(16), and a
                // width other than Medium or Expanded gives 24.
                obj = null;
            } else {
                WindowSizeClass medium = WindowSizeClass.Medium;
                WindowSizeClass width = sizeClasses.width;
                if (width == medium) {
                    obj = new e_2(28);
                } else if (width == WindowSizeClass.Expanded) {
                    obj = new e_2(16);
                } else {
                    obj = new e_2(24);
                }
            }
            if (obj != null) {
                TypefaceLoader.drawImageResource(SettingsFactory.create(R.drawable.outline_arrow_downward_24), null, b_2.f(i_2.a, ((e_2) obj).t), null, null, 0.0f, null, null, false, null, false, null, null, composer, 432, 0, 65520);
            }
        } else {
            composer.L();
        }

        return j7.p_2.a;
    }
}

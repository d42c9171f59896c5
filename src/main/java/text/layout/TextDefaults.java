/*
 * Builds three shared static values once, when the class loads; TextStyleSpec.toTextStyle passes
 * all three into every style it creates.
 */
package text.layout;

import I0.t_2;

import I0.u_2;

import M0.A_2;

import M0.G_2;

import M0.s_2;

import k7.k;

public abstract class TextDefaults {

    public static final s_2 defaultSpanStyle;
    public static final u_2 defaultFontFamily;
    public static final S0.e_2 defaultTextIndent;

    static {
        // Each entry comes from w5.a_2.b with a resource id, and the array is passed through k.a0
        // before construction.
        G_2[] fonts = {
                w5.a_2.b(2131296258, null, 14),
                w5.a_2.b(2131296257, A_2.y, 12),
        };
        defaultSpanStyle = new s_2(k.a0(fonts));
        t_2 paragraphStyle = new t_2(false);
        defaultFontFamily = new u_2(paragraphStyle);
        defaultTextIndent = new S0.e_2(0, S0.d_2.a);
    }
}

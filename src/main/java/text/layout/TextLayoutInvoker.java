/*
 * Captures every argument of one TextUtils2.StyledText call so it can be made later through the
 * two-argument invoke, each time with the composer supplied as the first argument. The second
 * argument is ignored, and Unit is returned because the interface yields an Object.
 */
package text.layout;

import O.p_2;

import a0.l_2;

import app.text.TextUtils2;

import color.ColorRef;

import kotlin.Unit;

import textres.TextRes;

public final class TextLayoutInvoker implements w7.e_2 {
    public final TextRes layoutContext;
    public final boolean enabled;
    public final ColorRef fontProvider;
    public final LinesStyle linesStyle;
    public final int maxHeight;
    public final w7.c_2 onTextLayout;
    public final l_2 colorProvider;
    public final TextStyleSpec textStyleConfig;
    public final int flags1;
    public final int flags2;

    public TextLayoutInvoker(TextRes layoutContext, ColorRef fontProvider, TextStyleSpec textStyleSpec, l_2 colorProvider, boolean enabled, LinesStyle linesStyle, int maxHeight, w7.c_2 onTextLayout, int flags1, int flags2) {
        this.layoutContext = layoutContext;
        this.fontProvider = fontProvider;
        this.textStyleConfig = textStyleSpec;
        this.colorProvider = colorProvider;
        this.enabled = enabled;
        this.linesStyle = linesStyle;
        this.maxHeight = maxHeight;
        this.onTextLayout = onTextLayout;
        this.flags1 = flags1;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p_2 composer = (p_2) obj;
        // flags1 has its lowest bit forced on before O.d_2.S sees it, while flags2 passes
        // unchanged; for flags1 = 6 the value handed on is 7.
        TextUtils2.StyledText(this.layoutContext, this.fontProvider, this.textStyleConfig, this.colorProvider, this.enabled, this.linesStyle, this.maxHeight, this.onTextLayout, composer, O.d_2.S(this.flags1 | 1), this.flags2);
        return Unit.INSTANCE;
    }
}

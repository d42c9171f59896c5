/*
 * Restart lambda that calls TextUtils2.ColorIndicator again with the modifier, color and width
 * captured at construction.
 */
package app.ui.theme;

public final class ThemeIconContent implements w7.e_2 {
    public final a0.l_2 modifier;
    public final N4.ColorRef shape;
    public final float elevation;
    public final int changed;

    public ThemeIconContent(a0.l_2 modifier, N4.ColorRef shape, float elevation, int changed) {
        this.modifier = modifier;
        this.shape = shape;
        this.elevation = elevation;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        O.p_2 composer = (O.p_2) composerArg;
        ((Integer) changedArg).getClass();
        // Forces the low bit on in the saved changed value before O.d_2.S repacks it for the call.
        int packedChanged = O.d_2.S(changed | 1);
        N4.ColorRef stroke = shape;
        float strokeWidth = elevation;
        app.text.TextUtils2.ColorIndicator(modifier, stroke, strokeWidth, composer, packedChanged);
        return j7.p_2.a;
    }
}

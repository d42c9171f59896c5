/*
 * Restart lambda that calls TextUtils2.ProgressIndicator again with the width, colors and modifier
 * captured at construction, plus a plain int and a repacked changed value.
 */
package app.ui.theme;

public final class ThemeSwatchContent implements w7.e_2 {
    public final float elevation;
    public final long primary;
    public final long secondary;
    public final a0.l_2 modifier;
    public final int changed;
    public final int changedFlags;

    /**
     * Parameter order differs from field order: modifier first, then primary, elevation and
     * secondary, with changed and changedFlags last.
     */
    public ThemeSwatchContent(a0.l_2 modifier, long primary, float elevation, long secondary, int changed, int changedFlags) {
        this.elevation = elevation;
        this.primary = primary;
        this.secondary = secondary;
        this.modifier = modifier;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        O.p_2 composer = (O.p_2) composerArg;
        ((Integer) changedArg).getClass();
        // Only changedFlags gets the low bit and is repacked by O.d_2.S. changed is passed on
        // unmodified as the second argument.
        int packedChanged = O.d_2.S(changedFlags | 1);
        a0.l_2 mod = modifier;
        int flags = changed;
        app.text.TextUtils2.ProgressIndicator(
                elevation, flags, packedChanged, primary, secondary, composer, mod);
        return j7.p_2.a;
    }
}

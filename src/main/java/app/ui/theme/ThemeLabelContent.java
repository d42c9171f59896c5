/*
 * Restart lambda that calls TextUtils2.ColorDivider again with the two colors and modifier
 * captured at construction.
 */
package app.ui.theme;

public final class ThemeLabelContent implements w7.e_2 {
    public final long primary;
    public final long secondary;
    public final a0.l_2 modifier;
    public final int changed;

    public ThemeLabelContent(long primary, long secondary, a0.l_2 modifier, int changed) {
        this.primary = primary;
        this.secondary = secondary;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        O.p_2 composer = (O.p_2) composerArg;
        ((Integer) changedArg).getClass();
        // Forces the low bit of the saved changed value on, then O.d_2.S repacks it for
        // ColorDivider.
        int packedChanged = O.d_2.S(changed | 1);
        long sec = secondary;
        a0.l_2 mod = modifier;
        app.text.TextUtils2.ColorDivider(primary, sec, mod, composer, packedChanged);
        return j7.p_2.a;
    }
}

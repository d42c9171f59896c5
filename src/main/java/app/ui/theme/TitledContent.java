/*
 * Restart lambda that calls w5.a_2.d again with the enabled flag, modifier, title and content
 * captured at construction.
 */
package app.ui.theme;

public final class TitledContent implements w7.e_2 {
    public final boolean enabled;
    public final a0.l_2 modifier;
    public final String title;
    public final W.a_2 content;
    public final int changed;

    public TitledContent(
            boolean enabled,
            a0.l_2 modifier,
            String title,
            W.a_2 content,
            int changed) {
        this.enabled = enabled;
        this.modifier = modifier;
        this.title = title;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(
            Object composerArg,
            Object changedArg) {
        O.p_2 composer = (O.p_2) composerArg;
        ((Integer) changedArg).getClass();
        // The low bit is set before O.d_2.S repacks the value. For example, a saved value of 0
        // becomes 1 before repacking.
        int changedFlags = this.changed | 1;
        int packed = O.d_2.S(changedFlags);
        W.a_2 content = this.content;
        w5.a_2.d(enabled, modifier, title, content, composer, packed);
        return j7.p_2.a;
    }
}

/*
 * Composed modifier factory that builds a modifier from one remembered interaction source, no
 * painter, the enabled flag, role, two callbacks and a ThemeClickAction. It is built through
 * androidx.compose.foundation.a_2.b.
 */
package app.ui.theme;

public final class ThemeIndicatorModifier implements w7.f_2 {
    public final boolean enabled;
    public final G0.e_2 role;
    public final w7.a_2 onClick;
    public final w7.a_2 onLongClick;
    public final ThemeClickAction config;

    public ThemeIndicatorModifier(boolean enabled, G0.e_2 role, w7.a_2 onClick, w7.a_2 onLongClick, ThemeClickAction config) {
        this.enabled = enabled;
        this.role = role;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.config = config;
    }

    /** Invoked by [Modifier.composed]. */
    @Override
    public final Object invoke(
            Object modifierArg,
            Object composerArg,
            Object changedArg) {
        final a0.l_2 modifier = (a0.l_2) modifierArg;
        O.p_2 composer = (O.p_2) composerArg;
        ((Number) changedArg).intValue();
        x7.j.f(modifier, "\u0024this\u0024composed");
        // Outer group key; the final composer.p(false) closes this group.
        composer.Q(1323418680);

        composer.Q(1823854099);
        // The source is created once, while the slot holds the empty marker, and is reused in
        // later compositions.
        Object cachedSource = composer.G();
        if (cachedSource == O.l_2.a) {
            cachedSource = new A.i_2();
            composer.Z(cachedSource);
        }
        A.i_2 interactionSource = (A.i_2) cachedSource;
        composer.p(false);

        final int semanticsFlags = 40;
        final ThemeClickAction config = this.config;
        final w7.a_2 onClick = this.onClick;

        // Unlike ThemeBorderModifier, null goes in the painter position. onLongClick and config
        // take the two slots after onClick.
        a0.l_2 result = androidx.compose.foundation.a_2.b(
                modifier, interactionSource, null, enabled, role, onClick,
                onLongClick, config, semanticsFlags);
        composer.p(false);
        return result;
    }
}

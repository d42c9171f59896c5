/*
 * Composed modifier factory that turns a theme mode and three click callbacks into a modifier.
 * Each composition reuses one remembered interaction source and builds a painter from the theme.
 * It then passes both, with the enabled flag, role and callbacks, to
 * androidx.compose.foundation.a_2.b.
 */
package app.ui.theme;

public final class ThemeBorderModifier implements w7.f_2 {
    /**
     * Chooses the painter's numeric argument: 24.0f when true and 0.0f when false.
     */
    public final boolean inset;
    public final ThemeMode theme;
    public final boolean enabled;
    public final G0.e_2 role;
    public final w7.a_2 onClick;
    public final w7.a_2 onDoubleClick;
    public final w7.a_2 onLongClick;

    public ThemeBorderModifier(
            boolean inset,
            ThemeMode theme,
            boolean enabled,
            G0.e_2 role,
            w7.a_2 onClick,
            w7.a_2 onDoubleClick,
            w7.a_2 onLongClick) {
        this.inset = inset;
        this.theme = theme;
        this.enabled = enabled;
        this.role = role;
        this.onClick = onClick;
        this.onDoubleClick = onDoubleClick;
        this.onLongClick = onLongClick;
    }

    /** Invoked by [Modifier.composed]. */
    @Override
    public final Object invoke(
            Object modifierArg,
            Object composerArg,
            Object changedArg) {
        final a0.l_2 modifier = (a0.l_2) modifierArg;
        final O.p_2 composer = (O.p_2) composerArg;
        ((Number) changedArg).intValue();
        x7.j.f(modifier, "\u0024this\u0024composed");
        // Opens the outer group that the final composer.p(false) closes.
        composer.Q(-291502751);

        composer.Q(-1626273891);
        // The interaction source is created only when the slot is still the empty marker O.l_2.a,
        // which is the case on first composition. Later compositions read back the same instance.
        Object cachedSource = composer.G();
        if (cachedSource == O.l_2.a) {
            cachedSource = new A.i_2();
            composer.Z(cachedSource);
        }
        A.i_2 interactionSource = (A.i_2) cachedSource;
        composer.p(false);

        final boolean inset = this.inset;
        final ThemeMode theme = this.theme;
        L.w_2 painter;
        // Each branch opens and closes its own groups with different keys. The group counts differ
        // between the branches but are balanced within each one, and a change must keep them
        // balanced.
        if (inset) {
            composer.Q(1125194991);
            composer.Q(-476697029);
            painter = app.font.TypefaceLoader.rememberAlphaPainter(theme, 24.0f, composer, 0);
            composer.p(false);
            composer.p(false);
        } else {
            composer.Q(1125261145);
            painter = app.font.TypefaceLoader.rememberAlphaPainter(theme, 0.0f, composer, 6);
            composer.p(false);
        }

        final int semanticsFlags = 40;
        final w7.a_2 onLongClick = this.onLongClick;
        final w7.a_2 onDoubleClick = this.onDoubleClick;
        final w7.a_2 onClick = this.onClick;

        // The three callbacks go in the order onClick, onDoubleClick, onLongClick, followed by the
        // fixed value 40.
        a0.l_2 result = androidx.compose.foundation.a_2.b(
                modifier, interactionSource, painter, enabled, role, onClick,
                onDoubleClick, onLongClick, semanticsFlags);
        composer.p(false);
        return result;
    }
}

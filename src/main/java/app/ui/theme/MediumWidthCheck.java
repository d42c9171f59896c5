/*
 * Composable predicate that is true when the window width size class is Medium or any class
 * ordered after it.
 */
package app.ui.theme;

public final class MediumWidthCheck implements w7.f_2 {
    public static final MediumWidthCheck INSTANCE = new MediumWidthCheck();

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        WindowSizeClasses scope = (WindowSizeClasses) scopeArg;
        O.p_2 composer = (O.p_2) composerArg;
        ((Number) changedArg).intValue();
        x7.j.f(scope, "\u0024this\u0024withWindowSizeClasses");
        // Opens a group with this key that composer.p(false) closes. Both must run on every call
        // so the groups stay balanced.
        composer.Q(-535699982);
        WindowWidthSizeClass medium = WindowWidthSizeClass.Medium;
        // compareTo uses the enum's declaration order, so any width class declared after Medium
        // also gives true.
        boolean atLeastMedium = scope.widthSizeClass.compareTo(medium) >= 0;
        composer.p(false);
        return atLeastMedium;
    }
}

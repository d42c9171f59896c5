/*
 * Stateless singleton theme mode whose getColor always returns one fixed color resource. Every
 * DefaultTheme equals every other, with a constant hash and the name "Default".
 */
package app.ui.theme;

public final class DefaultTheme implements ThemeMode {
    public static final DefaultTheme INSTANCE = new DefaultTheme();
    public static final colors.ColorRes accent = new colors.ColorRes(2131100498);

    @Override
    public final colors.ColorRes getColor() {
        return accent;
    }

    @Override
    public final boolean equals(Object other) {
        // The class has no fields, so equality depends only on type. This agrees with the constant
        // hashCode.
        if (this == other) {
            return true;
        } else if (!(other instanceof DefaultTheme)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1357384133;
    }

    @Override
    public final String toString() {
        return "Default";
    }
}

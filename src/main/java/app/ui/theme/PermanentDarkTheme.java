/*
 * Stateless singleton theme mode with one fixed color resource. ThemeResolver returns it when the
 * resolved color's component a[2] is above 0.5.
 */
package app.ui.theme;

public final class PermanentDarkTheme implements ThemeMode {
    public static final PermanentDarkTheme INSTANCE = new PermanentDarkTheme();
    public static final colors.ColorRes accent = new colors.ColorRes(2131100501);

    @Override
    public final colors.ColorRes getColor() {
        return accent;
    }

    @Override
    public final boolean equals(Object other) {
        // There are no fields, so any two PermanentDarkTheme objects are equal. This matches the
        // constant hashCode.
        if (this == other) {
            return true;
        } else if (!(other instanceof PermanentDarkTheme)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1354142274;
    }

    @Override
    public final String toString() {
        return "PermanentDark";
    }
}

/*
 * Stateless singleton theme mode with one fixed color resource. ThemeResolver returns it when the
 * resolved color's component a[2] is 0.5 or below.
 */
package app.ui.theme;

public final class PermanentLightTheme implements ThemeMode {
    public static final PermanentLightTheme INSTANCE = new PermanentLightTheme();
    public static final colors.ColorRes accent = new colors.ColorRes(2131100503);

    @Override
    public final colors.ColorRes getColor() {
        return accent;
    }

    @Override
    public final boolean equals(Object other) {
        // There are no fields, so any two PermanentLightTheme objects are equal. This matches the
        // constant hashCode.
        if (this == other) {
            return true;
        } else if (!(other instanceof PermanentLightTheme)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 978878414;
    }

    @Override
    public final String toString() {
        return "PermanentLight";
    }
}

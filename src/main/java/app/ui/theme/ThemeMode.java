/*
 * Contract for theme modes, each of which exposes exactly one color resource.
 */
package app.ui.theme;

public interface ThemeMode {
    public abstract colors.ColorRes getColor();
}

package app.settings2;

/**
 * Immutable pair of an integer value and an enabled flag, both fixed at construction.
 */
public final class SettingsImpl implements Settings {
    public final int value;
    public final boolean enabled;

    public SettingsImpl(int value, boolean enabled) {
        this.value = value;
        this.enabled = enabled;
    }
}

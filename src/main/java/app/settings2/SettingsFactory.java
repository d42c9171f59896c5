package app.settings2;

public final class SettingsFactory {
    /**
     * Builds a SettingsImpl with the given value and enabled always false.
     */
    public static SettingsImpl create(int value) {
        return new SettingsImpl(value, false);
    }
}

package app.settings2;

/**
 * Holds the singleton defaults and a default SettingsImpl with value 0, disabled.
 */
public final class SettingsDefaults {
    public static final SettingsDefaults INSTANCE = new SettingsDefaults();
    public static final SettingsImpl DEFAULT_SETTINGS = SettingsFactory.create(0);
}

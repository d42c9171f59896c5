package app.settings2;

/**
 * Settings contract built on AttachStateListener, exposing the shared defaults holder as DEFAULT.
 */
public interface Settings extends AttachStateListener {

    public static final SettingsDefaults DEFAULT = SettingsDefaults.INSTANCE;
}

package app.font;

import app.storage.SettingsStore;

/**
 * A string setting in the settings store: key (null means the property name) and the value used
 * when nothing is stored.
 */
public final class PreferenceDelegate {
    public final SettingsStore store;
    public final Object defaultValue;
    public final Object key;

    public PreferenceDelegate(SettingsStore store, String defaultValue, String key) {
        this.store = store;
        this.defaultValue = defaultValue;
        this.key = key;
    }
}

package app.prefs;

import app.storage.SettingsStore;

/**
 * Base of the settings groups: each group reads and writes its values in one settings store.
 */
public abstract class DetailFieldValue {
    public final SettingsStore store;

    public DetailFieldValue(SettingsStore store) {
        this.store = store;
    }

    /** A boolean setting stored under key, default when nothing is stored. */
    protected final SettingsDelegate booleanSetting(String key, boolean defaultValue) {
        return new SettingsDelegate(store, defaultValue, key);
    }
}

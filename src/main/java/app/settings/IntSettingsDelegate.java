package app.settings;

import app.storage.SettingsStore;

/** An int setting in the settings store: its store, key and the value used when nothing is stored. */
public final class IntSettingsDelegate {
    public SettingsStore settings;
    public String key;
    public int defaultValue;
}

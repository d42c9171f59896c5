/*
 * Reads and writes one boolean setting of a SettingsStore for a Kotlin delegated property. Reads
 * prefer the store's in-memory cache over its preferences file; writes go to the cache, then the
 * store saves them.
 */
package app.prefs;

import kotlin.reflect.KProperty;

import app.storage.SettingsStore;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * A boolean setting in the settings store: holder is the store, target the key and title the
 * default.
 */
public final class SettingsDelegate {
  public final Object holder;
  public Object target;
  public boolean title;

  public SettingsDelegate(SettingsStore settings, boolean defaultValue, String key) {
    Intrinsics.checkNotNullParameter(settings, "settings");
    holder = settings;
    title = defaultValue;
    target = key;
  }

  public Object getValue(KProperty property) {
    Intrinsics.checkNotNullParameter(property, "property");
    String key = (String) this.target;
    // A null key falls back to the property's name.
    if (key == null) {
      key = property.getName();
    }
    SettingsStore store = (SettingsStore) this.holder;
    store.getClass();
    Intrinsics.checkNotNullParameter(key, "name");
    Object cached = ((ConcurrentHashMap) store.cache).get(key);
    Boolean value;
    // A cached non-Boolean under this key is ignored, so the value is read from the preferences
    // file instead.
    if (cached instanceof Boolean) {
      value = (Boolean) cached;
    } else {
      value = null;
    }
    return value != null ? value.booleanValue() : store.getPreferences().getBoolean(key, title);
  }

  public void setValue(KProperty property, Object value) {
    // A null value throws here, before anything is cached.
    Boolean flag = (Boolean) value;
    flag.getClass();
    Intrinsics.checkNotNullParameter(property, "property");
    String key = (String) this.target;
    if (key == null) {
      key = property.getName();
    }
    SettingsStore store = (SettingsStore) this.holder;
    store.getClass();
    Intrinsics.checkNotNullParameter(key, "name");
    ((ConcurrentHashMap) store.cache).put(key, flag);
    // Caching first lets a read made right away see the new value before the background write
    // commits.
    store.postUpdate();
  }
}

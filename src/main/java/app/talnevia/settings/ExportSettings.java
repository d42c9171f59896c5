/*
 * Holds a single boolean export preference on the shared settings-store base class, stored under
 * the key "export as wav" with false passed to booleanSetting.
 */
package app.talnevia.settings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

import app.storage.SettingsStore;
import app.prefs.DetailFieldValue;
import app.prefs.SettingsDelegate;

public final class ExportSettings extends DetailFieldValue implements ProjectStoreKey {
    /**
     * Holds a single property reference, so index 0 is exportAsWav.
     */
    public static final KProperty[] PROPERTIES;
    public final SettingsDelegate exportAsWav;

    static {
        Class<ExportSettings> cls = ExportSettings.class;
        MutablePropertyReference1Impl exportAsWavProperty = new MutablePropertyReference1Impl(cls, "exportAsWav", "getExportAsWav()Z", 0);
        PROPERTIES = new KProperty[]{exportAsWavProperty};
    }

    public ExportSettings(SettingsStore multiHelper) {
        super(multiHelper);
        Intrinsics.checkNotNullParameter(multiHelper, "holder");
        this.exportAsWav = booleanSetting("export as wav", false);
    }
}

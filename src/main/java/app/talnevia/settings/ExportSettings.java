package app.talnevia.settings;

import app.factories.MultiHelper;
import app.prefs.DetailFieldValue;
import app.settings.SettingsDelegate;

/**
 * Holds one preference, export as WAV, which is off by default.
 */
public final class ExportSettings extends DetailFieldValue implements ProjectStoreKey {
    public static final D7.e_2[] PROPERTIES;
    public final SettingsDelegate exportAsWav;

    static {
        Class<ExportSettings> cls = ExportSettings.class;
        x7.l_2 exportAsWavProperty = new x7.l_2(cls, "exportAsWav", "getExportAsWav()Z", 0);
        x7.w_2.a.getClass();
        PROPERTIES = new D7.e_2[]{exportAsWavProperty};
    }

    public ExportSettings(MultiHelper multiHelper) {
        super(multiHelper);
        x7.j.f(multiHelper, "holder");
        // Stored under the key "export as wav".
        this.exportAsWav = booleanSetting("export as wav", false);
    }
}

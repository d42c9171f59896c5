package app.talnevia.settings;

import app.factories.MultiHelper;
import app.prefs.DetailFieldValue;
import app.settings.SettingsDelegate;

/**
 * Three boolean display preferences. Index 0 of PROPERTIES must stay keyboardAndSpectrum, because
 * the getter reads that index.
 */
public final class DisplaySettings extends DetailFieldValue implements DisplaySettingsProvider {
    public static final D7.e_2[] PROPERTIES;
    public final SettingsDelegate disableScreenAutoLock;
    public final SettingsDelegate highPrecisionTime;
    public final SettingsDelegate keyboardAndSpectrum;

    static {
        Class<DisplaySettings> cls = DisplaySettings.class;
        x7.l_2 keyboardAndSpectrumProperty = new x7.l_2(cls, "keyboardAndSpectrum", "getKeyboardAndSpectrum()Z", 0);
        x7.w_2.a.getClass();
        PROPERTIES = new D7.e_2[]{keyboardAndSpectrumProperty, new x7.l_2(cls, "highPrecisionTime", "getHighPrecisionTime()Z", 0), new x7.l_2(cls, "disableScreenAutoLock", "getDisableScreenAutoLock()Z", 0)};
    }

    public DisplaySettings(MultiHelper multiHelper) {
        super(multiHelper);
        x7.j.f(multiHelper, "holder");
        // Defaults: keyboard and spectrum on, high precision time on, disable screen autolock off.
        this.keyboardAndSpectrum = booleanSetting("keyboard and spectrum", true);
        this.highPrecisionTime = booleanSetting("high precision time", true);
        this.disableScreenAutoLock = booleanSetting("disable screen autolock", false);
    }

    public final boolean getKeyboardAndSpectrum() {
        return ((Boolean) ((SettingsDelegate) this.keyboardAndSpectrum).getValue(PROPERTIES[0])).booleanValue();
    }
}

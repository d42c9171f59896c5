package app.talnevia.settings;

import K7.c0_2;
import K7.p0_2;

import app.factories.MultiHelper;
import app.font.PreferenceDelegate;
import app.prefs.DetailFieldValue;

/**
 * Holds the audio mode stored under the key "talnevia - audio mode" and exposes it as state.
 */
public final class AudioModeSettings extends DetailFieldValue implements AudioRouteKey {
    public static final D7.e_2[] PROPERTIES;
    public final PreferenceDelegate mode;
    public final p0_2 modeState;

    static {
        Class<AudioModeSettings> cls = AudioModeSettings.class;
        x7.l_2 prefProperty = new x7.l_2(cls, "pref", "getPref()Ljava/lang/String;", 0);
        x7.w_2.a.getClass();
        PROPERTIES = new D7.e_2[]{prefProperty};
    }

    public AudioModeSettings(MultiHelper multiHelper) {
        super(multiHelper);
        String key = "talnevia - ".concat("audio mode");
        String str = null;
        this.mode = new PreferenceDelegate(multiHelper, (String) null, key);
        D7.e_2 property = PROPERTIES[0];
        x7.j.f(property, "property");
        // key is never null here, so the property-name fallback is not taken.
        String stringValue = multiHelper.getStringValue(key == null ? ((x7.c_2) property).w_3 : key, (String) null);
        if (stringValue != null) {
            str = stringValue;
        }
        DismissCallback audioMode;
        // A missing value, or a stored name that matches no DismissCallback constant, falls back
        // to DEFAULT_MODE instead of throwing.
        if (str == null) {
            audioMode = TalneViaDefaults.DEFAULT_MODE;
        } else {
            try {
                audioMode = DismissCallback.valueOf(str);
            } catch (IllegalArgumentException unused) {
                audioMode = TalneViaDefaults.DEFAULT_MODE;
            }
        }
        this.modeState = c0_2.c(audioMode);
    }
}

package app.talnevia.settings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.storage.SettingsStore;
import app.font.PreferenceDelegate;
import app.prefs.DetailFieldValue;

import com.gardalix.audiocore.generated.AudioMode;

/**
 * Holds the audio mode stored under the key "talnevia - audio mode" and exposes it as state.
 */
public final class AudioModeSettings extends DetailFieldValue implements AudioRouteKey, AudioFocusKey {
    public static final KProperty[] PROPERTIES;
    public final PreferenceDelegate mode;
    public final MutableStateFlow modeState;

    static {
        Class<AudioModeSettings> cls = AudioModeSettings.class;
        MutablePropertyReference1Impl prefProperty = new MutablePropertyReference1Impl(cls, "pref", "getPref()Ljava/lang/String;", 0);
        PROPERTIES = new KProperty[]{prefProperty};
    }

    public AudioModeSettings(SettingsStore multiHelper) {
        super(multiHelper);
        String key = "talnevia - ".concat("audio mode");
        String str = null;
        this.mode = new PreferenceDelegate(multiHelper, (String) null, key);
        KProperty property = PROPERTIES[0];
        Intrinsics.checkNotNullParameter(property, "property");
        // key is never null here, so the property-name fallback is not taken.
        String stringValue = multiHelper.getStringValue(key == null ? property.getName() : key, (String) null);
        if (stringValue != null) {
            str = stringValue;
        }
        AudioMode audioMode;
        // A missing value, or a stored name that matches no AudioMode constant, falls back
        // to DEFAULT_MODE instead of throwing.
        if (str == null) {
            audioMode = TalneViaDefaults.DEFAULT_MODE;
        } else {
            try {
                audioMode = AudioMode.valueOf(str);
            } catch (IllegalArgumentException unused) {
                audioMode = TalneViaDefaults.DEFAULT_MODE;
            }
        }
        this.modeState = StateFlowKt.MutableStateFlow(audioMode);
    }

    /**
     * Stores the mode's name, then emits it, so observers never see a mode that is not yet stored
     * (the body of A0/t_2 case 11, the settings sheet's radio group handler).
     */
    public final void setMode(AudioMode mode) {
        Intrinsics.checkNotNullParameter(mode, "p0");
        KProperty property = PROPERTIES[0];
        String customKey = (String) this.mode.key;
        // The delegate's own key wins. When it is null, the property's name is used.
        String key = customKey == null ? property.getName() : customKey;
        this.mode.store.updateStringValue(key, mode.name());
        this.modeState.setValue(mode);
    }
}

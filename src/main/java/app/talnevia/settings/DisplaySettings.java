/*
 * Holds three boolean display preferences on the shared settings-store base class, each built
 * through booleanSetting from a fixed key string and a boolean; only keyboardAndSpectrum has a
 * typed getter here.
 */
package app.talnevia.settings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

import app.storage.SettingsStore;
import app.prefs.DetailFieldValue;
import app.prefs.SettingsDelegate;

public final class DisplaySettings extends DetailFieldValue implements DisplaySettingsProvider {
    /**
     * Property references in the order keyboardAndSpectrum, highPrecisionTime,
     * disableScreenAutoLock; a getter passes its matching index to its delegate, so reordering
     * this array changes which property a getter reads.
     */
    public static final KProperty[] PROPERTIES;
    public final SettingsDelegate disableScreenAutoLock;
    public final SettingsDelegate highPrecisionTime;
    public final SettingsDelegate keyboardAndSpectrum;

    static {
        Class<DisplaySettings> cls = DisplaySettings.class;
        MutablePropertyReference1Impl keyboardAndSpectrumProperty = new MutablePropertyReference1Impl(cls, "keyboardAndSpectrum", "getKeyboardAndSpectrum()Z", 0);
        PROPERTIES = new KProperty[]{keyboardAndSpectrumProperty, new MutablePropertyReference1Impl(cls, "highPrecisionTime", "getHighPrecisionTime()Z", 0), new MutablePropertyReference1Impl(cls, "disableScreenAutoLock", "getDisableScreenAutoLock()Z", 0)};
    }

    public DisplaySettings(SettingsStore multiHelper) {
        super(multiHelper);
        Intrinsics.checkNotNullParameter(multiHelper, "holder");
        this.keyboardAndSpectrum = booleanSetting("keyboard and spectrum", true);
        this.highPrecisionTime = booleanSetting("high precision time", true);
        this.disableScreenAutoLock = booleanSetting("disable screen autolock", false);
    }

    /**
     * Reads the delegate through PROPERTIES[0] and unboxes the result; a value that is not a
     * Boolean fails the cast.
     */
    public final boolean getKeyboardAndSpectrum() {
        return ((Boolean) ((SettingsDelegate) this.keyboardAndSpectrum).getValue(PROPERTIES[0])).booleanValue();
    }
}

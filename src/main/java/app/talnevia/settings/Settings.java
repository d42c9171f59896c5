package app.talnevia.settings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

import app.prefs.DetailFieldValue;
import app.prefs.SettingsDelegate;
import app.storage.SettingsStore;

/**
 * The transport settings: tap the waveform to play or pause, limit the jumps to the middle of the
 * loop, and turn the loop on when both points are set.
 */
public final class Settings extends DetailFieldValue implements ClockProvider {
    public static final KProperty[] PROPERTIES;
    public final SettingsDelegate tapWaveformToPlayPause;
    public final SettingsDelegate limitFwdBackJump;
    public final SettingsDelegate autoEnableLoop;

    static {
        Class<Settings> cls = Settings.class;
        PROPERTIES = new KProperty[]{
            new MutablePropertyReference1Impl(cls, "tapWaveformToPlayPause", "getTapWaveformToPlayPause()Z", 0),
            new MutablePropertyReference1Impl(cls, "limitFwdBackJump", "getLimitFwdBackJump()Z", 0),
            new MutablePropertyReference1Impl(cls, "autoEnableLoop", "getAutoEnableLoop()Z", 0)};
    }

    public Settings(SettingsStore store) {
        super(store);
        // Defaults as the settings sheet shows them: off, off, on.
        this.tapWaveformToPlayPause = booleanSetting("tap waveform to play pause", false);
        this.limitFwdBackJump = booleanSetting("limit fwd back jump", false);
        this.autoEnableLoop = booleanSetting("auto enable loop", true);
    }

    public final boolean getTapWaveformToPlayPause() {
        return (Boolean) tapWaveformToPlayPause.getValue(PROPERTIES[0]);
    }

    public final boolean getLimitFwdBackJump() {
        return (Boolean) limitFwdBackJump.getValue(PROPERTIES[1]);
    }

    public final boolean isAutoLoop() {
        return (Boolean) autoEnableLoop.getValue(PROPERTIES[2]);
    }
}

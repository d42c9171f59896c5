/*
 * Reads one boolean setting for the settings sheet. A numeric kind picks both the settings class
 * that the receiver is cast to and the delegate to read, and computeValue returns that delegate's
 * value.
 */
package app.ui.core;

import app.talnevia.settings.DisplaySettings;
import app.talnevia.settings.ExportSettings;
import app.talnevia.settings.RecallSettings;
import app.talnevia.settings.Settings;

/**
 * A bound reference to one boolean setting of the settings sheet, chosen by kind: 1 to 3 display,
 * 4 export, 5 to 10 recall, 11 to 13 transport.
 */
public final class PropertyGetterLambda {
    public final int kind;
    /**
     * Must be an instance of the class that the kind casts to, or computeValue throws
     * ClassCastException.
     */
    public final Object receiver;
    public final String name;

    /**
     * Only kind, receiver and name are kept; arity, owner and signature are accepted and dropped.
     */
    public PropertyGetterLambda(int arity, int kind, Class owner, Object receiver, String name, String signature) {
        this.kind = kind;
        this.receiver = receiver;
        this.name = name;
    }

    /** The setting's stored value. */
    public final Object computeValue() {
        // Each delegate is read with the PROPERTIES entry at the same position in its class, so
        // kind 6 reads recallSpeed with RecallSettings.PROPERTIES[1]. The boxed result is returned
        // without a cast, and the caller casts it.
        switch (kind) {
            case 1: return ((DisplaySettings) receiver).keyboardAndSpectrum.getValue(DisplaySettings.PROPERTIES[0]);
            case 2: return ((DisplaySettings) receiver).highPrecisionTime.getValue(DisplaySettings.PROPERTIES[1]);
            case 3: return ((DisplaySettings) receiver).disableScreenAutoLock.getValue(DisplaySettings.PROPERTIES[2]);
            case 4: return ((ExportSettings) receiver).exportAsWav.getValue(ExportSettings.PROPERTIES[0]);
            case 5: return ((RecallSettings) receiver).recallPosition.getValue(RecallSettings.PROPERTIES[0]);
            case 6: return ((RecallSettings) receiver).recallSpeed.getValue(RecallSettings.PROPERTIES[1]);
            case 7: return ((RecallSettings) receiver).recallPitch.getValue(RecallSettings.PROPERTIES[2]);
            case 8: return ((RecallSettings) receiver).recallLoop.getValue(RecallSettings.PROPERTIES[3]);
            case 9: return ((RecallSettings) receiver).recallMarkers.getValue(RecallSettings.PROPERTIES[4]);
            case 10: return ((RecallSettings) receiver).reloadLastSongOnLaunch.getValue(RecallSettings.PROPERTIES[5]);
            case 11: return ((Settings) receiver).tapWaveformToPlayPause.getValue(Settings.PROPERTIES[0]);
            case 12: return ((Settings) receiver).limitFwdBackJump.getValue(Settings.PROPERTIES[1]);
            // Any other kind reads the third transport setting, as toggleValue writes it.
            default: return ((Settings) receiver).autoEnableLoop.getValue(Settings.PROPERTIES[2]);
        }
    }
}

package options;

import com.gardalix.audio.io.controller.api.AudioSettings;

/**
 * Settings of the audio I/O controller that TalneViaController builds; enabled says whether the
 * output is meant to run.
 */
public final class AudioOptions implements AudioSettings {
    public boolean enabled;
    public boolean safeMode;
    public boolean lowLatencyInput;
    public int defaultInChans = 1;

    @Override
    public boolean getSafeMode() {
        return safeMode;
    }

    @Override
    public void setSafeMode(boolean flag) {
        safeMode = flag;
    }

    @Override
    public boolean getLowLatencyInput() {
        return lowLatencyInput;
    }

    @Override
    public int getDefaultInChans() {
        return defaultInChans;
    }
}

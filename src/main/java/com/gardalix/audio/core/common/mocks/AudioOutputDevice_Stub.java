/*
 * Inert AudioOutputDevice: start, stop and restart all report success, yet no state is kept,
 * listeners are dropped, and queries return fixed values.
 */
package com.gardalix.audio.core.common.mocks;

import com.gardalix.audiocore.generated.AudioApi;
import com.gardalix.audiocore.generated.AudioDeviceFormat;
import com.gardalix.audiocore.generated.AudioInput;
import com.gardalix.audiocore.generated.AudioIoEventListener;
import com.gardalix.audiocore.generated.AudioOutputDevice;
import com.gardalix.audiocore.generated.ClockSource;
import com.gardalix.audiocore.generated.Result;

public final class AudioOutputDevice_Stub extends AudioOutputDevice {
    @Override
    public void addEventListener(AudioIoEventListener audioIoEventListener) {
    }

    @Override
    public AudioInput audioInput() {
        // Returns a fresh AudioInput_Stub on each call.
        AudioInput_Stub audioInput_Stub = new AudioInput_Stub();
        return audioInput_Stub;
    }

    @Override
    public ClockSource getClockSource() {
        // There is no clock source, so callers get null and must handle it.
        return null;
    }

    @Override
    public AudioDeviceFormat getDeviceFormat() {
        // Same fixed format as the input stub, rebuilt on each call.
        AudioDeviceFormat audioDeviceFormat = new AudioDeviceFormat(0, 44100, 64, 2, 16, 2, false, AudioApi.AAUDIO);
        return audioDeviceFormat;
    }

    @Override
    public int getHardwareSampleRate() {
        return 48000;
    }

    @Override
    public boolean isRunning() {
        // Stays false even after start() reports success.
        return false;
    }

    @Override
    public void removeEventListener(AudioIoEventListener audioIoEventListener) {
    }

    @Override
    public Result restart() {
        // Reports success with code 0 and message "mocked"; start and stop below return the same
        // kind of result.
        Result result = new Result(true, 0, "mocked");
        return result;
    }

    @Override
    public void setLowLatency(boolean lowLatency) {
    }

    @Override
    public Result start() {
        Result result = new Result(true, 0, "mocked");
        return result;
    }

    @Override
    public Result stop() {
        Result result = new Result(true, 0, "mocked");
        return result;
    }
}

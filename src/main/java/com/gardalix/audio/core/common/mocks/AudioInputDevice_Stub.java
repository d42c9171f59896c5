/*
 * Inert AudioInputDevice: listener and latency calls do nothing, and queries return fixed values
 * regardless of earlier calls.
 */
package com.gardalix.audio.core.common.mocks;

import com.gardalix.audiocore.generated.AudioApi;
import com.gardalix.audiocore.generated.AudioDeviceFormat;
import com.gardalix.audiocore.generated.AudioInputDevice;
import com.gardalix.audiocore.generated.AudioIoEventListener;
import com.gardalix.audiocore.generated.AudioOutput;
import com.gardalix.audiocore.generated.Result;

public final class AudioInputDevice_Stub extends AudioInputDevice {
    @Override
    public void addEventListener(AudioIoEventListener audioIoEventListener) {
    }

    @Override
    public AudioOutput audioOutput() {
        // A new AudioOutput_Stub is built on each call, so two calls never return the same object.
        AudioOutput_Stub audioOutput_Stub = new AudioOutput_Stub();
        return audioOutput_Stub;
    }

    @Override
    public AudioDeviceFormat getDeviceFormat() {
        // Returns the same fixed format on every call; setNumChannels does not change it.
        AudioDeviceFormat audioDeviceFormat = new AudioDeviceFormat(0, 44100, 64, 2, 16, 2, false, AudioApi.AAUDIO);
        return audioDeviceFormat;
    }

    @Override
    public int getHardwareSampleRate() {
        // Fixed at 48000, independent of getDeviceFormat.
        return 48000;
    }

    @Override
    public void removeEventListener(AudioIoEventListener audioIoEventListener) {
    }

    @Override
    public void setLowLatency(boolean lowLatency) {
    }

    @Override
    public Result setNumChannels(int numChannels) {
        // Always reports success with code 0 and message "mocked", whatever numChannels is.
        Result result = new Result(true, 0, "mocked");
        return result;
    }
}

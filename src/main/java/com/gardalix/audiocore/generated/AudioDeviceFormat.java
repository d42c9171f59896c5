package com.gardalix.audiocore.generated;

import androidx.annotation.NonNull;

/**
 * Audio device parameters.
 * Describes the desired parameters for a device.
 */
public class AudioDeviceFormat {

    /**
     * Sentinel for integer fields left unset. lowLatency and audioApi have no such value.
     */
    public static final int UNDEFINED = -1;

    /** Audio device id in the list. -1 if undefined. */
    final int deviceId;

    /** Sampling frequency. -1 if undefined. */
    final int sampleRate;

    /** Number of frames per buffer. -1 if undefined. */
    final int framesPerBuffer;

    /** Number of channels of the device. -1 if undefined. */
    final int nChannels;

    /** Bits per sample. -1 if undefined. */
    final int nBits;

    /** Buffers count in audio device. -1 if undefined. */
    final int nBuffers;

    /** True if this is a device with low latency. */
    final boolean lowLatency;

    /** Audio API. */
    final AudioApi audioApi;

    /**
     * Values are stored without validation, so -1 must be passed explicitly for any unset integer
     * field.
     */
    public AudioDeviceFormat(
            int deviceId,
            int sampleRate,
            int framesPerBuffer,
            int nChannels,
            int nBits,
            int nBuffers,
            boolean lowLatency,
            @NonNull AudioApi audioApi
    ) {
        this.deviceId = deviceId;
        this.sampleRate = sampleRate;
        this.framesPerBuffer = framesPerBuffer;
        this.nChannels = nChannels;
        this.nBits = nBits;
        this.nBuffers = nBuffers;
        this.lowLatency = lowLatency;
        this.audioApi = audioApi;
    }

    @NonNull
    public AudioApi getAudioApi() {
        return audioApi;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public int getFramesPerBuffer() {
        return framesPerBuffer;
    }

    public boolean getLowLatency() {
        return lowLatency;
    }

    public int getNBits() {
        return nBits;
    }

    public int getNBuffers() {
        return nBuffers;
    }

    public int getNChannels() {
        return nChannels;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    @Override
    public String toString() {
        return "AudioDeviceFormat{" +
                "deviceId=" + deviceId + "," +
                "sampleRate=" + sampleRate + "," +
                "framesPerBuffer=" + framesPerBuffer + "," +
                "nChannels=" + nChannels + "," +
                "nBits=" + nBits + "," +
                "nBuffers=" + nBuffers + "," +
                "lowLatency=" + lowLatency + "," +
                "audioApi=" + audioApi +
        "}";
    }

}

package com.gardalix.talnevia.lib.generated;

/**
 * An information about the audio output device.
 */
public class AudioDeviceFormat {
    /**
     * a native playback audio device id
     */
    public final int deviceId;

    /**
     * a sample rate of the device
     */
    public final int sampleRate;

    /**
     * a number of frames per buffer
     */
    public final int framesPerBuffer;

    /**
     * a number of channels
     */
    public final int nChannels;

    /**
     * a number of bits
     */
    public final int nBits;

    /**
     * a number of buffers
     */
    public final int nBuffers;

    /**
     * true if the device is low latency
     */
    public final boolean lowLatency;

    /**
     * a type of audio APIs
     */
    public final AudioApi audioApi;

    /**
     * Marks a field with no known value. This class never assigns or checks it, so readers compare
     * against it themselves.
     */
    public static final int UNDEFINED = -1;

    /**
     * Stores each argument unchanged, with no range checks and no null check on audioApi, and
     * UNDEFINED passes through like any other int. All fields are final, so an instance never
     * changes after construction.
     */
    public AudioDeviceFormat(
            int deviceId,
            int sampleRate,
            int framesPerBuffer,
            int nChannels,
            int nBits,
            int nBuffers,
            boolean lowLatency,
            AudioApi audioApi) {
        this.deviceId = deviceId;
        this.sampleRate = sampleRate;
        this.framesPerBuffer = framesPerBuffer;
        this.nChannels = nChannels;
        this.nBits = nBits;
        this.nBuffers = nBuffers;
        this.lowLatency = lowLatency;
        this.audioApi = audioApi;
    }

    /**
     * a type of audio APIs
     */
    public AudioApi getAudioApi() {
        return audioApi;
    }

    /**
     * a native playback audio device id
     */
    public int getDeviceId() {
        return deviceId;
    }

    /**
     * a number of frames per buffer
     */
    public int getFramesPerBuffer() {
        return framesPerBuffer;
    }

    /**
     * true if the device is low latency
     */
    public boolean getLowLatency() {
        return lowLatency;
    }

    /**
     * a number of bits
     */
    public int getNBits() {
        return nBits;
    }

    /**
     * a number of buffers
     */
    public int getNBuffers() {
        return nBuffers;
    }

    /**
     * a number of channels
     */
    public int getNChannels() {
        return nChannels;
    }

    /**
     * a sample rate of the device
     */
    public int getSampleRate() {
        return sampleRate;
    }

    /**
     * Fields are joined by commas with no spaces, in constructor order, e.g.
     * AudioDeviceFormat{deviceId=3,sampleRate=48000,framesPerBuffer=192,nChannels=2,nBits=16,nBuffers=2,lowLatency=true,audioApi=AAUDIO}.
     * A null audioApi prints as null.
     */
    @Override
    public String toString() {
        StringBuilder __rb = new StringBuilder();
        __rb.append("AudioDeviceFormat{");
        __rb.append("deviceId=");
        __rb.append(deviceId);
        __rb.append(",");
        __rb.append("sampleRate=");
        __rb.append(sampleRate);
        __rb.append(",");
        __rb.append("framesPerBuffer=");
        __rb.append(framesPerBuffer);
        __rb.append(",");
        __rb.append("nChannels=");
        __rb.append(nChannels);
        __rb.append(",");
        __rb.append("nBits=");
        __rb.append(nBits);
        __rb.append(",");
        __rb.append("nBuffers=");
        __rb.append(nBuffers);
        __rb.append(",");
        __rb.append("lowLatency=");
        __rb.append(lowLatency);
        __rb.append(",");
        __rb.append("audioApi=");
        __rb.append(audioApi);
        __rb.append("}");
        return __rb.toString();
    }
}

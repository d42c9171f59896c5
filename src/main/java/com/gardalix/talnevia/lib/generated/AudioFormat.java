package com.gardalix.talnevia.lib.generated;

/**
 * Info about audio Input and Output devices.
 * The sample rate, frames per buffer, number of bits and number of buffers are common for both devices.
 */
public class AudioFormat {
    /**
     * input device id
     */
    public final long inDeviceId;

    /**
     * output device id
     */
    public final long outDeviceId;

    /**
     * a sample rate of devices
     */
    public final int sampleRate;

    /**
     * a number of frames per buffer. (common)
     */
    public final int framesPerBuffer;

    /**
     * a number of bits. (common)
     */
    public final int nBits;

    /**
     * a number of buffers. (common)
     */
    public final int nBuffers;

    /**
     * a number of input channels.
     */
    public final int nInChannels;

    /**
     * a number of output channels.
     */
    public final int nOutChannels;

    /**
     * true if the input is low latency
     */
    public final boolean lowLatencyInput;

    /**
     * a type of audio APIs
     */
    public final AudioApi audioApi;

    /**
     * Marks a field with no known value. Nothing in this class assigns or checks it.
     */
    public static final int UNDEFINED = -1;

    /**
     * Stores each argument unchanged, with no validation. Device ids are long here but int in
     * AudioDeviceFormat, so casting an id above Integer.MAX_VALUE to int loses its high bits. One
     * sampleRate, framesPerBuffer, nBits and nBuffers serve both directions; only the channel
     * counts are split.
     */
    public AudioFormat(
            long inDeviceId,
            long outDeviceId,
            int sampleRate,
            int framesPerBuffer,
            int nBits,
            int nBuffers,
            int nInChannels,
            int nOutChannels,
            boolean lowLatencyInput,
            AudioApi audioApi) {
        this.inDeviceId = inDeviceId;
        this.outDeviceId = outDeviceId;
        this.sampleRate = sampleRate;
        this.framesPerBuffer = framesPerBuffer;
        this.nBits = nBits;
        this.nBuffers = nBuffers;
        this.nInChannels = nInChannels;
        this.nOutChannels = nOutChannels;
        this.lowLatencyInput = lowLatencyInput;
        this.audioApi = audioApi;
    }

    /**
     * a type of audio APIs
     */
    public AudioApi getAudioApi() {
        return audioApi;
    }

    /**
     * a number of frames per buffer. (common)
     */
    public int getFramesPerBuffer() {
        return framesPerBuffer;
    }

    /**
     * input device id
     */
    public long getInDeviceId() {
        return inDeviceId;
    }

    /**
     * true if the input is low latency
     */
    public boolean getLowLatencyInput() {
        return lowLatencyInput;
    }

    /**
     * a number of bits. (common)
     */
    public int getNBits() {
        return nBits;
    }

    /**
     * a number of buffers. (common)
     */
    public int getNBuffers() {
        return nBuffers;
    }

    /**
     * a number of input channels.
     */
    public int getNInChannels() {
        return nInChannels;
    }

    /**
     * a number of output channels.
     */
    public int getNOutChannels() {
        return nOutChannels;
    }

    /**
     * output device id
     */
    public long getOutDeviceId() {
        return outDeviceId;
    }

    /**
     * a sample rate of devices
     */
    public int getSampleRate() {
        return sampleRate;
    }

    /**
     * Example output:
     * AudioFormat{inDeviceId=1,outDeviceId=2,sampleRate=48000,framesPerBuffer=192,nBits=16,nBuffers=2,nInChannels=1,nOutChannels=2,lowLatencyInput=false,audioApi=OPENSL}.
     * Fields follow constructor parameter order, not getter order, and a null audioApi prints as
     * null.
     */
    @Override
    public String toString() {
        StringBuilder __rb = new StringBuilder();
        __rb.append("AudioFormat{");
        __rb.append("inDeviceId=");
        __rb.append(inDeviceId);
        __rb.append(",");
        __rb.append("outDeviceId=");
        __rb.append(outDeviceId);
        __rb.append(",");
        __rb.append("sampleRate=");
        __rb.append(sampleRate);
        __rb.append(",");
        __rb.append("framesPerBuffer=");
        __rb.append(framesPerBuffer);
        __rb.append(",");
        __rb.append("nBits=");
        __rb.append(nBits);
        __rb.append(",");
        __rb.append("nBuffers=");
        __rb.append(nBuffers);
        __rb.append(",");
        __rb.append("nInChannels=");
        __rb.append(nInChannels);
        __rb.append(",");
        __rb.append("nOutChannels=");
        __rb.append(nOutChannels);
        __rb.append(",");
        __rb.append("lowLatencyInput=");
        __rb.append(lowLatencyInput);
        __rb.append(",");
        __rb.append("audioApi=");
        __rb.append(audioApi);
        __rb.append("}");
        return __rb.toString();
    }
}

package com.gardalix.talnevia.lib.generated;

/**
 * The structure describing the properties of an audio file.
 */
public class AudioFileInfo {
    /**
     * true if valid audio file
     */
    public final boolean valid;

    /**
     * audio file duration in seconds
     */
    public final double durationSec;

    /**
     * audio file sample rate
     */
    public final int sampleRate;

    /**
     * audio file channel count
     */
    public final int numChannels;

    /**
     * audio file bits per sample
     */
    public final int bitsPerSample;

    /**
     * details about audio file
     */
    public final String details;

    /**
     * Stores each argument as given. The valid flag is not derived from the other fields, so
     * valid=false can sit beside a nonzero duration. Fields are final and never change.
     */
    public AudioFileInfo(
            boolean valid,
            double durationSec,
            int sampleRate,
            int numChannels,
            int bitsPerSample,
            String details) {
        this.valid = valid;
        this.durationSec = durationSec;
        this.sampleRate = sampleRate;
        this.numChannels = numChannels;
        this.bitsPerSample = bitsPerSample;
        this.details = details;
    }

    /**
     * audio file bits per sample
     */
    public int getBitsPerSample() {
        return bitsPerSample;
    }

    /**
     * details about audio file
     */
    public String getDetails() {
        return details;
    }

    /**
     * audio file duration in seconds
     */
    public double getDurationSec() {
        return durationSec;
    }

    /**
     * audio file channel count
     */
    public int getNumChannels() {
        return numChannels;
    }

    /**
     * audio file sample rate
     */
    public int getSampleRate() {
        return sampleRate;
    }

    /**
     * true if valid audio file
     */
    public boolean getValid() {
        return valid;
    }

    /**
     * Example output:
     * AudioFileInfo{valid=true,durationSec=12.5,sampleRate=44100,numChannels=2,bitsPerSample=16,details=ok}.
     * durationSec uses Java double formatting, so 3 prints as 3.0, and a null details prints as
     * null.
     */
    @Override
    public String toString() {
        StringBuilder __rb = new StringBuilder();
        __rb.append("AudioFileInfo{");
        __rb.append("valid=");
        __rb.append(valid);
        __rb.append(",");
        __rb.append("durationSec=");
        __rb.append(durationSec);
        __rb.append(",");
        __rb.append("sampleRate=");
        __rb.append(sampleRate);
        __rb.append(",");
        __rb.append("numChannels=");
        __rb.append(numChannels);
        __rb.append(",");
        __rb.append("bitsPerSample=");
        __rb.append(bitsPerSample);
        __rb.append(",");
        __rb.append("details=");
        __rb.append(details);
        __rb.append("}");
        return __rb.toString();
    }
}

/*
 * Immutable parse result for one audio file, holding a validity flag, duration in seconds, sample
 * rate, channel count, bits per sample and a free-text details string. All are fixed in the
 * constructor and exposed through getters and toString.
 */
package com.gardalix.audiocore.generated;

import androidx.annotation.NonNull;

/** Audio file metadata */
public class AudioFileInfo {

    /** true if file is valid */
    final boolean valid;

    /** Audio duration in seconds */
    final double durationSec;

    /** Audio sample rate in Hertz */
    final int sampleRate;

    /** Count of channels */
    final int numChannels;

    /** Count of bits per sample */
    final int bitsPerSample;

    /** Details of parsing */
    final String details;

    /**
     * Values are stored without checks, and nothing ties the numeric fields to valid, so getValid
     * is the flag to consult before relying on the others.
     */
    public AudioFileInfo(
            boolean valid,
            double durationSec,
            int sampleRate,
            int numChannels,
            int bitsPerSample,
            @NonNull String details
    ) {
        this.valid = valid;
        this.durationSec = durationSec;
        this.sampleRate = sampleRate;
        this.numChannels = numChannels;
        this.bitsPerSample = bitsPerSample;
        this.details = details;
    }

    /**
     * Counts bits, not bytes, so 16-bit PCM reports 16.
     */
    public int getBitsPerSample() {
        return bitsPerSample;
    }

    @NonNull
    public String getDetails() {
        return details;
    }

    public double getDurationSec() {
        return durationSec;
    }

    public int getNumChannels() {
        return numChannels;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public boolean getValid() {
        return valid;
    }

    @Override
    public String toString() {
        return "AudioFileInfo{" +
                "valid=" + valid + "," +
                "durationSec=" + durationSec + "," +
                "sampleRate=" + sampleRate + "," +
                "numChannels=" + numChannels + "," +
                "bitsPerSample=" + bitsPerSample + "," +
                "details=" + details +
        "}";
    }

}

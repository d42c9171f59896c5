/*
 * Holds one equalizer filter's settings: frequency, gain and width as floats, plus an active flag.
 * They are fixed at construction, and VisualEq returns this type from getFilterState and accepts
 * it in setFilterState.
 */
package com.gardalix.audiocore.generated;

public class VisualEqFilterState {
    /*package*/ final float freq;

    /*package*/ final float gain;

    /*package*/ final float width;

    /*package*/ final boolean isActive;

    /**
     * Stores the four values exactly as given with no range check, so NaN, infinite or negative
     * floats pass through to whatever reads them.
     */
    public VisualEqFilterState(float freq, float gain, float width, boolean isActive) {
        this.freq = freq;
        this.gain = gain;
        this.width = width;
        this.isActive = isActive;
    }

    public float getFreq() {
        return freq;
    }

    public float getGain() {
        return gain;
    }

    public boolean getIsActive() {
        return isActive;
    }

    public float getWidth() {
        return width;
    }

    /**
     * Floats print in Java's default form, for example 1000.0 rather than 1000.
     */
    @Override
    public String toString() {
        return "VisualEqFilterState{" +
                "freq=" + freq + "," +
                "gain=" + gain + "," +
                "width=" + width + "," +
                "isActive=" + isActive +
        "}";
    }
}

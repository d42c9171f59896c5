/*
 * Holds a time signature as two ints, beats per bar and beat unit, with getters and a toString
 * such as TimeSignature{beats=3,beatUnit=4}.
 */
package com.gardalix.audiocore.generated;

public class TimeSignature {
    /*package*/ final int beats;
    /*package*/ final int beatUnit;

    /**
     * Both values are stored unchecked, so zero or negative input is kept.
     */
    public TimeSignature(
            int beats,
            int beatUnit) {
        this.beats = beats;
        this.beatUnit = beatUnit;
    }

    /** Beat unit */
    public int getBeatUnit() {
        return beatUnit;
    }

    /** Beats per bar */
    public int getBeats() {
        return beats;
    }

    @Override
    public String toString() {
        return "TimeSignature{"
                + "beats=" + beats + ","
                + "beatUnit=" + beatUnit
                + "}";
    }
}

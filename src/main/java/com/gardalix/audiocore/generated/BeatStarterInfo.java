/*
 * Holds the name, integer bpm and soundbank of a beat starter, exactly as passed to the
 * constructor.
 */
package com.gardalix.audiocore.generated;

public class BeatStarterInfo {

    /*package*/ final String name;

    /*package*/ final int bpm;

    /*package*/ final String soundbank;

    /**
     * The bpm is an int, so fractional tempos cannot be stored here.
     */
    public BeatStarterInfo(
            String name,
            int bpm,
            String soundbank) {
        this.name = name;
        this.bpm = bpm;
        this.soundbank = soundbank;
    }

    public int getBpm() {
        return bpm;
    }

    public String getName() {
        return name;
    }

    public String getSoundbank() {
        return soundbank;
    }

    @Override
    public String toString() {
        return "BeatStarterInfo{" +
                "name=" + name +
                ",bpm=" + bpm +
                ",soundbank=" + soundbank +
                "}";
    }
}

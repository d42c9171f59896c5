/*
 * Holds one immutable reading of left and right peak and level values as primitive floats, so none
 * of them can be null.
 */
package com.gardalix.audiocore.generated;

public class MeterLevels {
    /**
     * The getters are declared in a different order from these fields, but each returns its own
     * field.
     */
    final float peakL;

    final float peakR;

    final float levelL;

    final float levelR;

    public MeterLevels(
            float peakL,
            float peakR,
            float levelL,
            float levelR) {
        this.peakL = peakL;
        this.peakR = peakR;
        this.levelL = levelL;
        this.levelR = levelR;
    }

    public float getLevelL() {
        return levelL;
    }

    public float getLevelR() {
        return levelR;
    }

    public float getPeakL() {
        return peakL;
    }

    public float getPeakR() {
        return peakR;
    }

    @Override
    public String toString() {
        // Prints the fields in constructor order, e.g.
        // MeterLevels{peakL=0.9,peakR=0.8,levelL=0.5,levelR=0.4}.
        return "MeterLevels{" +
                "peakL=" + peakL +
                "," + "peakR=" + peakR +
                "," + "levelL=" + levelL +
                "," + "levelR=" + levelR +
        "}";
    }
}

/*
 * Immutable snapshot of one meter: a float level and a clip flag, set once in the constructor and
 * read through getters or a toString of the form CleanLimiterMeterState{level=...,isClip=...}.
 */
package com.gardalix.audiocore.generated;

public class CleanLimiterMeterState {
    /*const*/
    final float level;
    /*const*/
    final boolean isClip;

    public CleanLimiterMeterState(
            float level,
            boolean isClip) {
        this.level = level;
        this.isClip = isClip;
    }

    public boolean getIsClip() {
        return isClip;
    }

    public float getLevel() {
        return level;
    }

    @Override
    public String toString() {
        return "CleanLimiterMeterState{" +
                "level=" + level + "," +
                "isClip=" + isClip +
                "}";
    }
}

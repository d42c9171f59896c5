/*
 * Bundles a range of allowed time deltas with a list of allowed track shifts, all set once by the
 * constructor and read through getters.
 */
package com.gardalix.audiocore.generated;

import java.util.ArrayList;

/** Describes how far (in time) and to which tracks an item can be moved. */
public class MoveLimits {
    final double minDeltaTime;
    final double maxDeltaTime;
    /**
     * Boxed Integer list; the constructor keeps the caller's list itself rather than a copy, so
     * later edits to it show through getLegalTrackShifts.
     */
    final ArrayList<Integer> legalTrackShifts;
    public MoveLimits(
            double minDeltaTime,
            double maxDeltaTime,
            ArrayList<Integer> legalTrackShifts) {
        this.minDeltaTime = minDeltaTime;
        this.maxDeltaTime = maxDeltaTime;
        this.legalTrackShifts = legalTrackShifts;
    }

    public ArrayList<Integer> getLegalTrackShifts() {
        return legalTrackShifts;
    }

    public double getMaxDeltaTime() {
        return maxDeltaTime;
    }

    public double getMinDeltaTime() {
        return minDeltaTime;
    }

    @Override
    public String toString() {
        return "MoveLimits{" +
                "minDeltaTime=" + minDeltaTime +
                "," + "maxDeltaTime=" + maxDeltaTime +
                "," + "legalTrackShifts=" + legalTrackShifts +
        "}";
    }
}

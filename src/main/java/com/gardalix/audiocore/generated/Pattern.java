/*
 * Pairs a step-grid description with the notes it produces; every field is set once in the
 * constructor and returned by a getter, and toString prints them all. The constructor stores the
 * given lists themselves, so the caller and this object share them.
 */
package com.gardalix.audiocore.generated;

import java.util.ArrayList;

/**
 * A C++ pattern as exposed to Java: its step grid and the resulting score.
 */
public class Pattern {
    // Pattern-grid
    final Snap stepSize;
    /**
     * length and stepCount are separate ints; nothing here checks that they agree.
     */
    final int length;
    final ArrayList<Byte> noteRows;
    /**
     * Nested list of boxed Byte values; its shape is not checked against noteRows or stepCount.
     */
    final ArrayList<ArrayList<Byte>> cellStates;
    final int stepCount;
    /**
     * stepsPerBeat and beatsPerBar are stored as given; no product or count is derived from them
     * here.
     */
    final int stepsPerBeat;
    final int beatsPerBar;
    // Descriptive set of musical notes to play
    final ArrayList<Note> score;
    public Pattern(
            Snap stepSize,
            int length,
            ArrayList<Byte> noteRows,
            ArrayList<ArrayList<Byte>> cellStates,
            int stepCount,
            int stepsPerBeat,
            int beatsPerBar,
            ArrayList<Note> score) {
        this.stepSize = stepSize;
        this.length = length;
        this.noteRows = noteRows;
        this.cellStates = cellStates;
        this.stepCount = stepCount;
        this.stepsPerBeat = stepsPerBeat;
        this.beatsPerBar = beatsPerBar;
        this.score = score;
    }

    public int getBeatsPerBar() {
        return beatsPerBar;
    }

    public ArrayList<ArrayList<Byte>> getCellStates() {
        return cellStates;
    }

    public int getLength() {
        return length;
    }

    public ArrayList<Byte> getNoteRows() {
        return noteRows;
    }

    public ArrayList<Note> getScore() {
        return score;
    }

    public int getStepCount() {
        return stepCount;
    }

    public Snap getStepSize() {
        return stepSize;
    }

    public int getStepsPerBeat() {
        return stepsPerBeat;
    }

    @Override
    public String toString() {
        return "Pattern{" +
                "stepSize=" + stepSize +
                "," + "length=" + length +
                "," + "noteRows=" + noteRows +
                "," + "cellStates=" + cellStates +
                "," + "stepCount=" + stepCount +
                "," + "stepsPerBeat=" + stepsPerBeat +
                "," + "beatsPerBar=" + beatsPerBar +
                "," + "score=" + score +
        "}";
    }
}

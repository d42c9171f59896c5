/*
 * Pairs a status Result with a list of piano-roll elements, both set once by the constructor and
 * never changed here.
 */
package com.gardalix.audiocore.generated;

import java.util.ArrayList;

public class MidiPianoRollResult {
    final Result res;
    final ArrayList<PianorollElement> pianoRollData;
    public MidiPianoRollResult(
            Result res,
            ArrayList<PianorollElement> pianoRollData
    ) {
        this.res = res;
        // The list is stored by reference, so getPianoRollData returns the caller's own list.
        this.pianoRollData = pianoRollData;
    }

    public ArrayList<PianorollElement> getPianoRollData() {
        return pianoRollData;
    }

    public Result getRes() {
        return res;
    }

    @Override
    public String toString() {
        return "MidiPianoRollResult{" +
                "res=" + res +
                ",pianoRollData=" + pianoRollData +
        "}";
    }
}

/*
 * Pairs a list of note rows, boxed Byte like Pattern's noteRows, with a sample identifier string;
 * the constructor keeps both references as given.
 */
package com.gardalix.audiocore.generated;

import java.util.ArrayList;

public class PatternData {
    final ArrayList<Byte> noteRows;
    final String sampleId;
    public PatternData(
            ArrayList<Byte> noteRows,
            String sampleId) {
        this.noteRows = noteRows;
        this.sampleId = sampleId;
    }

    public ArrayList<Byte> getNoteRows() {
        return noteRows;
    }

    public String getSampleId() {
        return sampleId;
    }

    @Override
    public String toString() {
        return "PatternData{" +
                "noteRows=" + noteRows +
                "," + "sampleId=" + sampleId +
        "}";
    }
}

/*
 * Carries one tuning as a value object: an instrument name, a tuning name, a prefer-sharps flag
 * and a list of integer target notes. All four are set once in the constructor and read through
 * getters, and Tuner both accepts and returns this type.
 */
package com.gardalix.audiocore.generated;

import java.util.ArrayList;

public class Tuning {
    /*package*/ final String instrumentName;

    /*package*/ final String tuningName;

    /*package*/ final boolean preferSharps;

    /*package*/ final ArrayList<Integer> targetNotes;

    public Tuning(
            String instrumentName,
            String tuningName,
            boolean preferSharps,
            ArrayList<Integer> targetNotes) {
        this.instrumentName = instrumentName;
        this.tuningName = tuningName;
        this.preferSharps = preferSharps;
        // Stores the caller's list itself, not a copy, and getTargetNotes returns that same list.
        // Changes made through either reference therefore alter this Tuning even though the field
        // is final.
        this.targetNotes = targetNotes;
    }

    public String getInstrumentName() {
        return instrumentName;
    }

    public boolean getPreferSharps() {
        return preferSharps;
    }

    public ArrayList<Integer> getTargetNotes() {
        return targetNotes;
    }

    public String getTuningName() {
        return tuningName;
    }

    /**
     * Null names print as "null", and the list prints through ArrayList.toString, for example [40,
     * 45].
     */
    @Override
    public String toString() {
        return "Tuning{" +
                "instrumentName=" + instrumentName + "," +
                "tuningName=" + tuningName + "," +
                "preferSharps=" + preferSharps + "," +
                "targetNotes=" + targetNotes +
        "}";
    }
}

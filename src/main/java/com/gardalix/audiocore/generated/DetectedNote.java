/*
 * Carries one detected note: a note number, a string index, a distance in semitones and an int
 * state. All four are final and set by the constructor.
 */
package com.gardalix.audiocore.generated;

public class DetectedNote {
    /**
     * Named int values of the same type as state. None of them is 0, and the constructor does not
     * check that state matches any of them, so any int is stored as given.
     */
    public static final int IN_TUNE_CANDIDATE = 2;
    public static final int IN_TUNE_CONFIRMED = 3;
    public static final int NO_PITCH = -1;
    public static final int OUT_OF_TUNE = 1;
    final int note;
    final int stringIndex;
    final float distanceSemitones;
    final int state;

    public DetectedNote(int note, int stringIndex, float distanceSemitones, int state) {
        this.note = note;
        this.stringIndex = stringIndex;
        this.distanceSemitones = distanceSemitones;
        this.state = state;
    }

    public float getDistanceSemitones() {
        return distanceSemitones;
    }

    public int getNote() {
        return note;
    }

    public int getState() {
        return state;
    }

    public int getStringIndex() {
        return stringIndex;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("DetectedNote{").append("note=").append(note).append(",").append("stringIndex=").append(stringIndex).append(",").append("distanceSemitones=").append(distanceSemitones).append(",").append("state=").append(state).append("}").toString();
    }
}

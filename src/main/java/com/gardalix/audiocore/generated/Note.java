/*
 * Holds one note's values as reported from native code: identifier, selection flag, pitch row,
 * velocity, start, duration and loop index, all fixed in the constructor and exposed through
 * getters and toString.
 */
package com.gardalix.audiocore.generated;

/**
 * A musical note as exposed from C++.
 */
public class Note {
    final int id;
    final boolean selected;
    /**
     * pitchRow and velocity are Java bytes, which are signed, so any value above 127 would read
     * back as negative.
     */
    final byte pitchRow;
    final byte velocity;
    /**
     * start and duration are plain ints with no units stated here; the constructor does not check
     * that duration is positive.
     */
    final int start;
    final int duration;
    final int loopIndex;
    public Note(
            int id,
            boolean selected,
            byte pitchRow,
            byte velocity,
            int start,
            int duration,
            int loopIndex) {
        this.id = id;
        this.selected = selected;
        this.pitchRow = pitchRow;
        this.velocity = velocity;
        this.start = start;
        this.duration = duration;
        this.loopIndex = loopIndex;
    }

    public int getDuration() {
        return duration;
    }

    public int getId() {
        return id;
    }

    public int getLoopIndex() {
        return loopIndex;
    }

    public byte getPitchRow() {
        return pitchRow;
    }

    public boolean getSelected() {
        return selected;
    }

    public int getStart() {
        return start;
    }

    public byte getVelocity() {
        return velocity;
    }

    @Override
    public String toString() {
        return "Note{" +
                "id=" + id +
                "," + "selected=" + selected +
                "," + "pitchRow=" + pitchRow +
                "," + "velocity=" + velocity +
                "," + "start=" + start +
                "," + "duration=" + duration +
                "," + "loopIndex=" + loopIndex +
        "}";
    }
}

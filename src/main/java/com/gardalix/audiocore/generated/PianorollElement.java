/*
 * Immutable note record for the piano roll: a tick span plus a MIDI note and a velocity, each held
 * as a signed byte, so values from 0 to 127 are stored exactly.
 */
package com.gardalix.audiocore.generated;

/**
 * Pianoroll element for the pianoroll UI
 */
public class PianorollElement {
    /*package*/ final long startTicks;
    /*package*/ final long endTicks;
    /*package*/ final byte midiNote;
    /*package*/ final byte velocity;

    /**
     * No check that endTicks is at least startTicks, so a reversed or zero-length span is stored
     * as given.
     */
    public PianorollElement(
            long startTicks,
            long endTicks,
            byte midiNote,
            byte velocity) {
        this.startTicks = startTicks;
        this.endTicks = endTicks;
        this.midiNote = midiNote;
        this.velocity = velocity;
    }

    public long getEndTicks() {
        return endTicks;
    }

    public byte getMidiNote() {
        return midiNote;
    }

    public long getStartTicks() {
        return startTicks;
    }

    public byte getVelocity() {
        return velocity;
    }

    /**
     * Bytes print as signed decimals, so a note of 60 prints as midiNote=60.
     */
    @Override
    public String toString() {
        return "PianorollElement{" +
                "startTicks=" + startTicks +
                ",endTicks=" + endTicks +
                ",midiNote=" + midiNote +
                ",velocity=" + velocity +
                "}";
    }
}

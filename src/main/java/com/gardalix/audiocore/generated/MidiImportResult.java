/*
 * Holds what preparing a MIDI file for import yields: a status Result, the file's name, tempo,
 * time and key signatures, and one MidiTrackInfo per track. All of it is fixed by the constructor
 * and read back through getters.
 */
package com.gardalix.audiocore.generated;

import java.util.ArrayList;

public class MidiImportResult {
    final Result res;
    final String name;
    /**
     * Tempo is kept as a whole number here, whereas MixData stores its tempo as a double.
     */
    final int tempoBPM;
    final TimeSignature timeSig;
    final KeySignature keySig;
    /**
     * The constructor stores the caller's list itself without copying it, so later changes to that
     * list show through getTracks and toString.
     */
    final ArrayList<MidiTrackInfo> tracks;
    /**
     * No argument is checked, so any of them may be null, and toString then prints null for it.
     */
    public MidiImportResult(
            Result res,
            String name,
            int tempoBPM,
            TimeSignature timeSig,
            KeySignature keySig,
            ArrayList<MidiTrackInfo> tracks
    ) {
        this.res = res;
        this.name = name;
        this.tempoBPM = tempoBPM;
        this.timeSig = timeSig;
        this.keySig = keySig;
        this.tracks = tracks;
    }

    public KeySignature getKeySig() {
        return keySig;
    }

    public String getName() {
        return name;
    }

    public Result getRes() {
        return res;
    }

    public int getTempoBPM() {
        return tempoBPM;
    }

    public TimeSignature getTimeSig() {
        return timeSig;
    }

    public ArrayList<MidiTrackInfo> getTracks() {
        return tracks;
    }

    @Override
    public String toString() {
        return "MidiImportResult{" +
                "res=" + res +
                ",name=" + name +
                ",tempoBPM=" + tempoBPM +
                ",timeSig=" + timeSig +
                ",keySig=" + keySig +
                ",tracks=" + tracks +
        "}";
    }
}

/*
 * Holds the whole state of a mix as one value: id, master volume, time and key signatures, tempo
 * and the list of track data. MixStatus carries it next to a Result, and MixdownCreator's render
 * methods take it as input.
 */
package com.gardalix.audiocore.generated;

import java.util.ArrayList;

/** MixData contains the total state of a mix. */
public class MixData {
    final String id;
    final double volume;
    final TimeSignature timeSig;
    final KeySignature keySig;
    /**
     * Tempo is a double, unlike the int tempoBPM in MidiImportResult.
     */
    final double tempo;
    /**
     * Only the reference is final: the list stays mutable and is shared with whoever built this
     * object, since the constructor does not copy it.
     */
    final ArrayList<TrackData> tracks;
    public MixData(
            String id,
            double volume,
            TimeSignature timeSig,
            KeySignature keySig,
            double tempo,
            ArrayList<TrackData> tracks
    ) {
        this.id = id;
        this.volume = volume;
        this.timeSig = timeSig;
        this.keySig = keySig;
        this.tempo = tempo;
        this.tracks = tracks;
    }

    public String getId() {
        return id;
    }

    public KeySignature getKeySig() {
        return keySig;
    }

    public double getTempo() {
        return tempo;
    }

    public TimeSignature getTimeSig() {
        return timeSig;
    }

    public ArrayList<TrackData> getTracks() {
        return tracks;
    }

    public double getVolume() {
        return volume;
    }

    @Override
    public String toString() {
        return "MixData{" +
                "id=" + id +
                ",volume=" + volume +
                ",timeSig=" + timeSig +
                ",keySig=" + keySig +
                ",tempo=" + tempo +
                ",tracks=" + tracks +
        "}";
    }
}

/*
 * Holds one block of waveform values: an id string, a list of Float values and a double position,
 * all set once in the constructor.
 */
package com.gardalix.audiocore.generated;

import java.util.ArrayList;

public class WaveformData {
    /*package*/ final String id;

    /*package*/ final ArrayList<Float> data;

    /*package*/ final double pos;

    /**
     * Keeps the caller's list itself, so getData returns that same list and later changes to it
     * show up here.
     */
    public WaveformData(String id, ArrayList<Float> data, double pos) {
        this.id = id;
        this.data = data;
        this.pos = pos;
    }

    public ArrayList<Float> getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public double getPos() {
        return pos;
    }

    @Override
    public String toString() {
        return "WaveformData{" +
                "id=" + id + "," +
                "data=" + data + "," +
                "pos=" + pos +
        "}";
    }
}

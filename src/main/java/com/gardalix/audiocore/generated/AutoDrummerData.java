/*
 * Holds one drummer definition as it crosses between Java and native code: its name, tempo,
 * quantization, swing, soundbank, per-component pattern lists and named fills. Instances come from
 * the public constructor or from AutoDrummer.getDrummerDataFromJSON and are passed to
 * AutoDrummer.loadDrummer.
 */
package com.gardalix.audiocore.generated;

import java.util.ArrayList;
import java.util.HashMap;

public class AutoDrummerData {

    /*package*/ final String name;

    /*package*/ final double tempo;

    /*package*/ final int quantization;

    /*package*/ final float swing;

    /*package*/ final String soundbank;

    /*package*/ final HashMap<ADComponentID, ArrayList<ADPatternData>> components;

    /*package*/ final HashMap<String, ADFillData> fills;

    /**
     * Stores every argument as given, with no null or range checks and no copy of the two maps.
     */
    public AutoDrummerData(
            String name,
            double tempo,
            int quantization,
            float swing,
            String soundbank,
            HashMap<ADComponentID, ArrayList<ADPatternData>> components,
            HashMap<String, ADFillData> fills) {
        this.name = name;
        this.tempo = tempo;
        this.quantization = quantization;
        this.swing = swing;
        this.soundbank = soundbank;
        this.components = components;
        this.fills = fills;
    }

    /**
     * Returns the same mutable map that was stored, so changing it changes this record as well.
     */
    public HashMap<ADComponentID, ArrayList<ADPatternData>> getComponents() {
        return components;
    }

    public HashMap<String, ADFillData> getFills() {
        return fills;
    }

    public String getName() {
        return name;
    }

    public int getQuantization() {
        return quantization;
    }

    public String getSoundbank() {
        return soundbank;
    }

    public float getSwing() {
        return swing;
    }

    public double getTempo() {
        return tempo;
    }

    /**
     * Null fields print as "null"; the maps print through their own toString.
     */
    @Override
    public String toString() {
        return "AutoDrummerData{" +
                "name=" + name +
                ",tempo=" + tempo +
                ",quantization=" + quantization +
                ",swing=" + swing +
                ",soundbank=" + soundbank +
                ",components=" + components +
                ",fills=" + fills +
                "}";
    }
}

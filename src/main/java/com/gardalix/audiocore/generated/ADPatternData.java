package com.gardalix.audiocore.generated;

import androidx.annotation.NonNull;

/**
 * Representation of the drum pattern.
 * Contains its length in bars and the path to its file.
 */
public class ADPatternData {

    /**
     * Both fields are final, so an instance does not change after construction.
     */
    final int bars;
    final String filePath;

    public ADPatternData(
            int bars,
            @NonNull String filePath
    ) {
        this.bars = bars;
        this.filePath = filePath;
    }

    public int getBars() {
        return bars;
    }

    @NonNull
    public String getFilePath() {
        return filePath;
    }

    @Override
    public String toString() {
        // Prints the bar count and path in declaration order.
        return "ADPatternData{" +
                "bars=" + bars + "," +
                "filePath=" + filePath +
        "}";
    }

}

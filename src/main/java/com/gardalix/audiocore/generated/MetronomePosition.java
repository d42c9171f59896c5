/*
 * Holds one immutable metronome position: bar, beat and subdivision indices as ints, with the beat
 * and the subdivision each paired with a float fraction.
 */
package com.gardalix.audiocore.generated;

public class MetronomePosition {
    final int bar;

    final int beat;

    /**
     * The fractions are floats stored as given, and the constructor does no range checks.
     */
    final float beatFrac;

    final int subdivision;

    final float subdivisionFrac;

    public MetronomePosition(
            int bar,
            int beat,
            float beatFrac,
            int subdivision,
            float subdivisionFrac) {
        this.bar = bar;
        this.beat = beat;
        this.beatFrac = beatFrac;
        this.subdivision = subdivision;
        this.subdivisionFrac = subdivisionFrac;
    }

    public int getBar() {
        return bar;
    }

    public int getBeat() {
        return beat;
    }

    public float getBeatFrac() {
        return beatFrac;
    }

    public int getSubdivision() {
        return subdivision;
    }

    public float getSubdivisionFrac() {
        return subdivisionFrac;
    }

    @Override
    public String toString() {
        // Prints the fields in constructor order with no spaces, e.g. bar 2, beat 3, beatFrac 0.5,
        // subdivision 1 and subdivisionFrac 0.0 give
        // MetronomePosition{bar=2,beat=3,beatFrac=0.5,subdivision=1,subdivisionFrac=0.0}.
        return "MetronomePosition{" +
                "bar=" + bar +
                "," + "beat=" + beat +
                "," + "beatFrac=" + beatFrac +
                "," + "subdivision=" + subdivision +
                "," + "subdivisionFrac=" + subdivisionFrac +
        "}";
    }
}

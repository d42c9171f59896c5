/*
 * Immutable pair of bounds, stored as given; the constructor does not check that min is at most
 * max.
 */
package com.gardalix.audiocore.generated;

/** A closed range between two doubles. */
public class Range {
    /*package*/ final double min;
    /*package*/ final double max;

    public Range(
            double min,
            double max) {
        this.min = min;
        this.max = max;
    }

    public double getMax() {
        return max;
    }

    public double getMin() {
        return min;
    }

    @Override
    public String toString() {
        return "Range{" +
                "min=" + min +
                "," + "max=" + max +
        "}";
    }
}

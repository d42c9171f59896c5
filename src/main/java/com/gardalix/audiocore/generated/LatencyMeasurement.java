/*
 * Pairs a latency counted in samples with a float reliability, both final and set once by the
 * constructor; toString prints them as, e.g.,
 * LatencyMeasurement{latencySamples=256,reliability=0.5}.
 */
package com.gardalix.audiocore.generated;

public class LatencyMeasurement {
    final int latencySamples;
    final float reliability;
    public LatencyMeasurement(
            int latencySamples,
            float reliability) {
        this.latencySamples = latencySamples;
        this.reliability = reliability;
    }
    public int getLatencySamples() {
        return this.latencySamples;
    }
    public float getReliability() {
        return this.reliability;
    }

    @Override
    public String toString() {
        return "LatencyMeasurement{" +
                "latencySamples=" + latencySamples +
                "," + "reliability=" + reliability +
        "}";
    }

}

/*
 * Carries the outcome of a mixdown as three values fixed in the constructor: a Result status, the
 * largest absolute sample as a float, and the mix length in seconds as a double.
 */
package com.gardalix.audiocore.generated;

public class MixdownResult {
    final Result res;
    final float absMaxSample;
    final double mixLengthSecs;
    public MixdownResult(
            Result res,
            float absMaxSample,
            double mixLengthSecs) {
        this.res = res;
        this.absMaxSample = absMaxSample;
        this.mixLengthSecs = mixLengthSecs;
    }

    public float getAbsMaxSample() {
        return absMaxSample;
    }

    public double getMixLengthSecs() {
        return mixLengthSecs;
    }

    public Result getRes() {
        return res;
    }

    @Override
    public String toString() {
        // Prints all three fields in declaration order, relying on Result's own toString.
        return "MixdownResult{" +
                "res=" + res +
                "," + "absMaxSample=" + absMaxSample +
                "," + "mixLengthSecs=" + mixLengthSecs +
        "}";
    }
}

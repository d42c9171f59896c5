/*
 * Pairs a Result with a MixData, so one value reports both a status and the mix it refers to.
 */
package com.gardalix.audiocore.generated;

public class MixStatus {
    final Result result;
    final MixData mix;
    /**
     * No check ties the two together: mix may be null whatever result says.
     */
    public MixStatus(
            Result result,
            MixData mix
    ) {
        this.result = result;
        this.mix = mix;
    }

    public MixData getMix() {
        return mix;
    }

    public Result getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "MixStatus{" +
                "result=" + result +
                ",mix=" + mix +
        "}";
    }
}

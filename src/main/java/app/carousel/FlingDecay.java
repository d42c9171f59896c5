package app.carousel;

import animation.AnimationState;
import animation.DecayConstants;
import animation.DecayTable;

/**
 * Computes a fling's decay from a starting velocity. It uses a deceleration of friction times
 * scale together with the shared decay rate constant.
 */
public final class FlingDecay {

    public float friction;
    public float scale;

    public FlingDecay(float friction, float scale) {
        this.friction = friction;
        this.scale = scale;
    }

    public FlingDecay(float friction) {
        this.friction = friction;
    }

    public FlingDecay() {
    }

    // Builds the state from the duration in milliseconds, the velocity and the travelled distance.
    public final AnimationState computeFling(float velocity) {
        // With deceleration d = friction * scale and |v| * 0.35 = d, the log ratio is 0, so the
        // duration is 1000 ms and the distance equals d.
        double logRatio = computeLogRatio(velocity);
        double rate = DecayConstants.DECELERATION_RATE;
        double rateMinusOne = rate - 1.0d;
        double exponent = (rate / rateMinusOne) * logRatio;
        float friction = this.friction;
        return new AnimationState((long) (Math.exp(logRatio / rateMinusOne) * 1000.0d), velocity, (float) (Math.exp(exponent) * ((double) (friction * this.scale))));
    }

    public final double computeLogRatio(float velocity) {
        float[] table = DecayTable.VALUES;
        float deceleration = this.friction * this.scale;
        // The velocity's sign is dropped here, so both directions yield the same duration and
        // distance; only the velocity passed to AnimationState keeps its sign.
        return Math.log(((double) (Math.abs(velocity) * 0.35f)) / deceleration);
    }

    public FlingDecay(int i) {
    }
}

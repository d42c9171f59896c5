package app.timeline;

import x.r0_2;
import x.s0_2;

/**
 * Repeats a duration-based source without end. Mode 1 restarts every iteration, any other
 * mode plays every second iteration backwards.
 */
public final class QuantizedTimeBase implements r0_2 {
    public final Object source;
    public final long gridStep;
    public final long offset;
    public final int mode;

    /**
     * @param source         Underlying time base
     * @param mode           1 restarts each iteration, other values reverse every second one
     * @param initialOffset  Phase offset, scaled by 1,000,000 like the source's timings
     */
    public QuantizedTimeBase(s0_2 source, int mode, long initialOffset) {
        this.source = source;
        this.mode = mode;
        int leading = source.h();
        // One iteration lasts m() plus h(), scaled by 1,000,000; m 3 and h 2 give a grid step of
        // 5,000,000.
        this.gridStep = (source.m() + leading) * 1_000_000L;
        this.offset = initialOffset * 1_000_000L;
    }

    /**
     * Grid step and offset are expected already scaled and are stored unchanged.
     */
    public QuantizedTimeBase(int mode, U1.n_2 originalSource, long gridStep,
                             long offset) {
        this.mode = mode;
        this.source = originalSource;
        this.gridStep = gridStep;
        this.offset = offset;
    }

    @Override
    public boolean a() { return true; }

    /** Position inside the current iteration, mirrored on reversed iterations. */
    public long snapToGrid(long t) {
        // gridStep must be non-zero. With step 10 and no offset, 13 gives 3 when mode is 1 and 7
        // otherwise.
        long shifted = t + offset;
        // Times at or before the shifted start clamp to position zero.
        if (shifted <= 0) {
            return 0;
        }
        long segIndex = shifted / gridStep;
        if (mode != 1 && segIndex % 2 != 0) {
            return (segIndex + 1) * gridStep - shifted;
        }
        return shifted - segIndex * gridStep;
    }

    public x.q_2 pickSegment(long timeUs, x.q_2 odd, x.q_2 even, x.q_2 fallback) {
        long shifted = timeUs + offset;
        // Only positions past the first iteration consult the source; earlier ones return even.
        boolean inOdd = shifted > gridStep;
        return inOdd ? ((s0_2) source).e(gridStep - offset, odd, fallback, even) : even;
    }

    @Override
    public long c(x.q_2 odd, x.q_2 even, x.q_2 fallback) {
        // The repetition never ends, so the end time is the largest long.
        return Long.MAX_VALUE;
    }

    @Override
    public x.q_2 e(long timeUs, x.q_2 odd, x.q_2 even, x.q_2 fallback) {
        long snapped = snapToGrid(timeUs);
        x.q_2 segmentId = pickSegment(timeUs, odd, fallback, even);
        return ((s0_2) source).e(snapped, odd, even, segmentId);
    }

    @Override
    public x.q_2 i(long timeUs, x.q_2 odd, x.q_2 even, x.q_2 fallback) {
        long snapped = snapToGrid(timeUs);
        x.q_2 segmentId = pickSegment(timeUs, odd, fallback, even);
        return ((s0_2) source).i(snapped, odd, even, segmentId);
    }
}

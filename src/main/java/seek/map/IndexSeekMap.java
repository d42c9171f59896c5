/*
 * Implements a seek map over two parallel arrays of times and byte positions, together with a
 * fixed duration, first position and maximum input size. Both lookups find an index with x_2.d,
 * then read the matching entry of the other array. Both arrays must have the same length and must
 * not be empty.
 */
package seek.map;

import X1.x_2;

import k2.B_2;
import k2.D_2;

public final class IndexSeekMap implements SeekMap {
    public final long[] timesUs;
    public final long[] positions;
    public final long firstPosition;
    public final long durationUs;
    public final int maxInputSize;

    public IndexSeekMap(
            long[] timesUs,
            long[] positions,
            long firstPosition,
            long durationUs,
            int maxInputSize
    ) {
        this.timesUs = timesUs;
        this.positions = positions;
        this.firstPosition = firstPosition;
        this.durationUs = durationUs;
        this.maxInputSize = maxInputSize;
    }

    @Override
    public final boolean e() {
        return true;
    }

    @Override
    public final long getDurationUs() {
        return durationUs;
    }

    @Override
    public final long getPositionUs(long timeUs) {
        // Searches the positions array with the argument and returns the time at the matching
        // index.
        int idx = x_2.d(positions, timeUs, true);
        return timesUs[idx];
    }

    @Override
    public final B_2 h(long timeUs) {
        int timesIndex = x_2.d(timesUs, timeUs, true);
        long firstTimeUs = timesUs[timesIndex];
        D_2 firstPoint = new D_2(firstTimeUs, positions[timesIndex]);

        // A single point is returned when the found time is at or after the target, or when it is
        // the last entry. Otherwise, the next entry is paired with it as the second point.
        if (firstTimeUs >= timeUs || timesIndex == timesUs.length - 1) {
            return new B_2(firstPoint, firstPoint);
        } else {
            D_2 secondPoint = new D_2(timesUs[timesIndex + 1], positions[timesIndex + 1]);
            return new B_2(firstPoint, secondPoint);
        }
    }

    @Override
    public final long j() {
        return firstPosition;
    }

    @Override
    public final int getMaxInputSize() {
        return maxInputSize;
    }
}

/*
 * Implements a seek map whose getters return fixed constants.
 */
package seek.map;

import k2.u_2;

public final class UnknownSeekMap extends u_2 implements SeekMap {

    public UnknownSeekMap(long durationUs) {
        super(durationUs);
    }

    @Override
    public final long getDurationUs() {
        // Returns -1 whatever the constructor received. That argument goes only to the superclass.
        return -1;
    }

    @Override
    public final long getPositionUs(long timeUs) {
        return 0;
    }

    @Override
    public final int getMaxInputSize() {
        return -2147483647;
    }
}

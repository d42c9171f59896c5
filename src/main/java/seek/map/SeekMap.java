/*
 * Extends C_2 with accessors for duration, time-to-position lookup and maximum input size.
 */
package seek.map;

import k2.C_2;

public interface SeekMap extends C_2 {
    long getDurationUs();
    long getPositionUs(long timeUs);
    int getMaxInputSize();
}

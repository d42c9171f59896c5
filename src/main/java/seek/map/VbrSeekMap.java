/*
 * Implements seeking through a table that maps percentages to byte fractions in 0..256.
 * getPositionUs maps a byte offset to a value in 0..firstPosition, and h maps a time to a byte
 * position after startPosition. Without a table, e() is false, and both methods fall back to fixed
 * results.
 */
package seek.map;

import X1.i_2;
import X1.x_2;

import k2.B_2;
import k2.D_2;

public final class VbrSeekMap implements SeekMap {

    public final long startPosition;
    public final int bytesPerFrame;
    public final long firstPosition;
    public final int maxInputSize;
    public final long dataSize;
    public final long[] seekTable;
    public final long durationUs;

    public VbrSeekMap(
            long startPosition,
            int bytesPerFrame,
            long firstPosition,
            int maxInputSize,
            long dataSize,
            long[] seekTable
    ) {
        this.startPosition = startPosition;
        this.bytesPerFrame = bytesPerFrame;
        this.firstPosition = firstPosition;
        this.maxInputSize = maxInputSize;
        this.dataSize = dataSize;
        this.seekTable = seekTable;
        // The stored duration is startPosition plus dataSize, or -1 when dataSize is -1.
        this.durationUs = dataSize != -1 ? (startPosition + dataSize) : -1;
    }

    @Override
    public final long getDurationUs() {
        return durationUs;
    }

    @Override
    public final boolean e(){
        return seekTable != null;
    }

    @Override
    public final long getPositionUs(long timeUs){
        long position = timeUs - startPosition;
        // Offsets at or within bytesPerFrame of startPosition give 0, as does a missing table.
        if (!e() || position <= bytesPerFrame)
        {
            return 0;
        }

        long[] table = this.seekTable;
        i_2.m(table);
        // Table entries are scaled to 0..256; interpolate linearly between neighbouring entries.
        double fx = (256d * position) / dataSize;
        int a = x_2.d(table, (long) fx, true);
        long fa = (a * firstPosition) / 100;

        long fb;
        // An index of 99 uses 256 as the upper bound, which assumes a table of 100 entries.
        if (a == 99) {
            fb = 256;
        } else {
            fb = table[a + 1];
        }

        long fa_2 = ((a + 1L) * firstPosition) / 100;
        // Equal neighbours give r=0, which avoids dividing by zero. For example, with
        // firstPosition 1000, a=10, table[10]=20, table[11]=30 and fx=25: fa=100, fa_2=110 and
        // r=0.5, so the result is 105.
        double r = fb == table[a] ? 0d : (fx - table[a]) / (fb - table[a]);
        return fa + Math.round(r * (fa_2 - fa));
    }

    @Override
    public final B_2 h(long timeUs){
        if (!e()){
            final D_2 firstPoint = new D_2(0, startPosition + bytesPerFrame);
            return new B_2(firstPoint, firstPoint);
        }

        long tp = x_2.h(timeUs, 0, firstPosition);
        // For example, percent 10.5 with table[10]=20 and table[11]=30 gives fb=25. With a
        // dataSize of 2560, that yields a position of 250 bytes.
        double percent = (tp * 100D) / firstPosition;
        double fb;

        if (percent <= 0D) {
            fb = 0D;
        } else if (percent >= 100D) {
            fb = 256D;
        } else {
            int a = (int) percent;
            long[] table = this.seekTable;
            i_2.m(table);
            double fa = table[a];
            if (a == 99) {
                fb = 256D;
            } else {
                fb = table[a + 1];
            }
            fb = fa + (fb - fa) * (percent - a);
        }

        long position = Math.round((1D / 256D) * fb * dataSize);
        // The byte position is passed through x_2.h with the limits bytesPerFrame and dataSize-1
        // before startPosition is added.
        position = x_2.h(position, bytesPerFrame, dataSize - 1);

        D_2 dsp = new D_2(tp, startPosition + position);
        return new B_2(dsp, dsp);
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

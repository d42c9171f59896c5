/*
 * Holds a 128-bit identifier as two signed longs, the high and low 64 bits, with getters and a
 * debug toString.
 */
package com.gardalix.audiocore.generated;

public class Uuid {
    /*package*/ final long mostSigBits;

    /*package*/ final long leastSigBits;

    public Uuid(
            long mostSigBits,
            long leastSigBits) {
        this.mostSigBits = mostSigBits;
        this.leastSigBits = leastSigBits;
    }

    public long getLeastSigBits() {
        return leastSigBits;
    }

    public long getMostSigBits() {
        return mostSigBits;
    }

    /**
     * Prints both halves as signed decimal longs, not in hyphenated hex form. Since equals and
     * hashCode are not overridden, two Uuid objects with the same bits still compare unequal.
     */
    @Override
    public String toString() {
        return "Uuid{" +
                "mostSigBits=" + mostSigBits + "," +
                "leastSigBits=" + leastSigBits +
        "}";
    }
}

package com.gardalix.audiocore.generated;

/** Musical key signature. */
public class KeySignature {
    /** Number of sharps (positive) or flats (negative) in the key signature. */
    final int sf;
    /** Mode code, major or minor key. */
    final int mi;
    public KeySignature(
            int sf,
            int mi) {
        // There is no range check and any int is kept, e.g. sf = -3 for three flats and sf = 2 for
        // two sharps.
        this.sf = sf;
        this.mi = mi;
    }
    public int getSf() {
        return this.sf;
    }
    public int getMi() {
        return this.mi;
    }

    @Override
    public String toString() {
        return "KeySignature{" +
                "sf=" + sf +
                "," + "mi=" + mi +
        "}";
    }

}

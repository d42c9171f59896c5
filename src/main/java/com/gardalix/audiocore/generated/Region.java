package com.gardalix.audiocore.generated;

/**
 * Positions here are ints, while RegionData uses doubles, so converting between them can drop
 * fractional positions.
 */
public class Region {
    /*package*/ final String id;

    /**
     * Is the region selected
     */
    /*package*/ final boolean selected;

    /**
     * Start and end position
     */
    /*package*/ final int start;
    /*package*/ final int end;

    /**
     * The loop length of the sample
     */
    /*package*/ final int loopLength;

    /**
     * Position in the sample that equals the start position of the region
     */
    /*package*/ final int sampleOffset;

    /**
     * No check that start <= end or that loopLength is positive. Values are stored as passed.
     */
    public Region(
            String id,
            boolean selected,
            int start,
            int end,
            int loopLength,
            int sampleOffset) {
        this.id = id;
        this.selected = selected;
        this.start = start;
        this.end = end;
        this.loopLength = loopLength;
        this.sampleOffset = sampleOffset;
    }

    public int getEnd() {
        return end;
    }

    public String getId() {
        return id;
    }

    public int getLoopLength() {
        return loopLength;
    }

    public int getSampleOffset() {
        return sampleOffset;
    }

    public boolean getSelected() {
        return selected;
    }

    public int getStart() {
        return start;
    }

    @Override
    public String toString() {
        return "Region{" +
                "id=" + id +
                ",selected=" + selected +
                ",start=" + start +
                ",end=" + end +
                ",loopLength=" + loopLength +
                ",sampleOffset=" + sampleOffset +
                "}";
    }
}

package com.gardalix.audiocore.generated;

/**
 * This is a simple time range selection class keeping the information about the selected track range
 */
public class SelectionRange {
    // Selection track ids and the times
    /*package*/ final String fromTrackId;

    /*package*/ final String toTrackId;

    /*package*/ final double fromTime;

    /*package*/ final double toTime;

    /**
     * Values are stored with no checks. fromTime may exceed toTime, and either track id may be
     * null or equal to the other.
     */
    public SelectionRange(
            String fromTrackId,
            String toTrackId,
            double fromTime,
            double toTime) {
        this.fromTrackId = fromTrackId;
        this.toTrackId = toTrackId;
        this.fromTime = fromTime;
        this.toTime = toTime;
    }

    public double getFromTime() {
        return fromTime;
    }

    public String getFromTrackId() {
        return fromTrackId;
    }

    public double getToTime() {
        return toTime;
    }

    public String getToTrackId() {
        return toTrackId;
    }

    @Override
    public String toString() {
        StringBuilder __sb = new StringBuilder();
        __sb.append("SelectionRange{");
        __sb.append("fromTrackId=").append(fromTrackId);
        __sb.append(",toTrackId=").append(toTrackId);
        __sb.append(",fromTime=").append(fromTime);
        __sb.append(",toTime=").append(toTime);
        __sb.append("}");
        return __sb.toString();
    }
}

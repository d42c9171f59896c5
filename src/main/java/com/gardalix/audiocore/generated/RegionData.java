package com.gardalix.audiocore.generated;

/**
 * Region data
 */
public class RegionData {
    /*package*/ final String id;

    /**
     * name of the region that can be displayed in the UI
     */
    /*package*/ final String name;

    /**
     * ID of the track the region belongs to
     */
    /*package*/ final String trackId;

    /**
     * ID of the sample
     */
    /*package*/ final String sampleId;

    /**
     * position within the timeline
     */
    /*package*/ final double startPosition;
    /*package*/ final double endPosition;

    /**
     * start position within sample source
     */
    /*package*/ final double sampleOffset;

    /**
     * loop length of sample
     */
    /*package*/ final double loopLength;

    /**
     * Fade in and fade out length
     */
    /*package*/ final double fadeIn;
    /*package*/ final double fadeOut;

    /**
     * Volume of the region sample
     */
    /*package*/ final float gain;

    /**
     * Playback rate
     */
    /*package*/ final float playbackRate;

    /**
     * Pitch shift
     */
    /*package*/ final float pitchShift;

    /**
     * Selection status
     */
    /*package*/ final boolean selected;

    /**
     * Fourteen positional arguments, with runs of adjacent doubles and floats. For example,
     * swapping startPosition and endPosition, or gain and playbackRate, still compiles, so keep
     * the argument order exact.
     */
    public RegionData(
            String id,
            String name,
            String trackId,
            String sampleId,
            double startPosition,
            double endPosition,
            double sampleOffset,
            double loopLength,
            double fadeIn,
            double fadeOut,
            float gain,
            float playbackRate,
            float pitchShift,
            boolean selected) {
        // Stored as given: no range checks on positions, fades, gain, rate or pitch, and null
        // strings are accepted.
        this.id = id;
        this.name = name;
        this.trackId = trackId;
        this.sampleId = sampleId;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.sampleOffset = sampleOffset;
        this.loopLength = loopLength;
        this.fadeIn = fadeIn;
        this.fadeOut = fadeOut;
        this.gain = gain;
        this.playbackRate = playbackRate;
        this.pitchShift = pitchShift;
        this.selected = selected;
    }

    public double getEndPosition() {
        return endPosition;
    }

    public double getFadeIn() {
        return fadeIn;
    }

    public double getFadeOut() {
        return fadeOut;
    }

    public float getGain() {
        return gain;
    }

    public String getId() {
        return id;
    }

    public double getLoopLength() {
        return loopLength;
    }

    public String getName() {
        return name;
    }

    public float getPitchShift() {
        return pitchShift;
    }

    public float getPlaybackRate() {
        return playbackRate;
    }

    public String getSampleId() {
        return sampleId;
    }

    public double getSampleOffset() {
        return sampleOffset;
    }

    public boolean getSelected() {
        return selected;
    }

    public double getStartPosition() {
        return startPosition;
    }

    public String getTrackId() {
        return trackId;
    }

    @Override
    public String toString() {
        // Prints every field in constructor order, so a mismatch against the constructor call
        // shows up in the output.
        return "RegionData{" +
                "id=" + id +
                ",name=" + name +
                ",trackId=" + trackId +
                ",sampleId=" + sampleId +
                ",startPosition=" + startPosition +
                ",endPosition=" + endPosition +
                ",sampleOffset=" + sampleOffset +
                ",loopLength=" + loopLength +
                ",fadeIn=" + fadeIn +
                ",fadeOut=" + fadeOut +
                ",gain=" + gain +
                ",playbackRate=" + playbackRate +
                ",pitchShift=" + pitchShift +
                ",selected=" + selected +
                "}";
    }
}

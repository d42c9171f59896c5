/*
 * Holds the settings for an audio import as one value object. The constructor stores its eight
 * arguments as given, with no range or null checks, into final fields that the getters return and
 * toString prints. Because the fields are final and package-private, code in this package can read
 * them directly, but nothing can reassign them after construction.
 */
package com.gardalix.audiocore.generated;

/** Settings to use when importing audio material. */
public class ImportAudioProjectSettings {
    /** The project's BPM. */
    final int bpm;
    /** The start position. */
    final double startPosition;
    /** The end position. */
    final double endPosition;
    /** The offset into the source. */
    final double sampleOffset;
    /** Time signature. */
    final TimeSignature timeSig;
    /** Musical key. */
    final KeySignature keySig;
    /** The playback rate. */
    final float playbackRate;
    /** The pitch shift. */
    final float pitchShift;
    /**
     * Arguments are taken in field order. The compiler catches a swap only where the types differ,
     * so swapping startPosition, endPosition and sampleOffset, or playbackRate and pitchShift,
     * goes unnoticed.
     */
    public ImportAudioProjectSettings(
            int bpm,
            double startPosition,
            double endPosition,
            double sampleOffset,
            TimeSignature timeSig,
            KeySignature keySig,
            float playbackRate,
            float pitchShift) {
        this.bpm = bpm;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.sampleOffset = sampleOffset;
        this.timeSig = timeSig;
        this.keySig = keySig;
        this.playbackRate = playbackRate;
        this.pitchShift = pitchShift;
    }
    public int getBpm() {
        return this.bpm;
    }
    public double getStartPosition() {
        return this.startPosition;
    }
    public double getEndPosition() {
        return this.endPosition;
    }
    public double getSampleOffset() {
        return this.sampleOffset;
    }
    public TimeSignature getTimeSig() {
        return this.timeSig;
    }
    public KeySignature getKeySig() {
        return this.keySig;
    }
    public float getPlaybackRate() {
        return this.playbackRate;
    }
    public float getPitchShift() {
        return this.pitchShift;
    }

    @Override
    public String toString() {
        // String concatenation prints a null timeSig or keySig as "null". With bpm 120 the text
        // begins "ImportAudioProjectSettings{bpm=120,startPosition=".
        return "ImportAudioProjectSettings{" +
                "bpm=" + bpm +
                "," + "startPosition=" + startPosition +
                "," + "endPosition=" + endPosition +
                "," + "sampleOffset=" + sampleOffset +
                "," + "timeSig=" + timeSig +
                "," + "keySig=" + keySig +
                "," + "playbackRate=" + playbackRate +
                "," + "pitchShift=" + pitchShift +
        "}";
    }

}

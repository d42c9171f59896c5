/*
 * Holds one clip's settings and playback state in final fields filled by a single constructor.
 * Each field has one getter, and toString prints all thirteen in constructor order. The class
 * carries no logic; LaunchMode, Snap and ClipStatus supply the enum fields.
 */
package com.gardalix.audiocore.generated;

public class ClipData {
    final int index;
    final String id;
    final String group;
    final LaunchMode launchMode;
    final Snap snap;
    final boolean isLoop;
    final String samplePath;
    final double sampleLength;
    final double gain;
    final double tempo;
    final String key;

    /**
     * Takes thirteen positional arguments, the last two being status and phase. The doubles
     * sampleLength, gain and tempo sit side by side, so swapping them still compiles. No argument
     * is checked, so null strings or enums are stored as given.
     */
    public ClipData(int index, String id, String group, LaunchMode launchMode, Snap snap, boolean isLoop, String samplePath, double sampleLength, double gain, double tempo, String key, ClipStatus status, double phase) {
        this.index = index;
        this.id = id;
        this.group = group;
        this.launchMode = launchMode;
        this.snap = snap;
        this.isLoop = isLoop;
        this.samplePath = samplePath;
        this.sampleLength = sampleLength;
        this.gain = gain;
        this.tempo = tempo;
        this.key = key;
        this.status = status;
        this.phase = phase;
    }

    /**
     * Declared after the constructor but still final and assigned there; where a field is declared
     * does not change construction.
     */
    final ClipStatus status;
    final double phase;

    public double getGain() {
        return gain;
    }

    public String getGroup() {
        return group;
    }

    public String getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public boolean getIsLoop() {
        return isLoop;
    }

    public String getKey() {
        return key;
    }

    public LaunchMode getLaunchMode() {
        return launchMode;
    }

    public double getPhase() {
        return phase;
    }

    public double getSampleLength() {
        return sampleLength;
    }

    public String getSamplePath() {
        return samplePath;
    }

    public Snap getSnap() {
        return snap;
    }

    public ClipStatus getStatus() {
        return status;
    }

    public double getTempo() {
        return tempo;
    }

    @Override
    public String toString() {
        // Null strings or enums print as null, following Java string concatenation.
        return "ClipData{" +
                "index=" + index + "," +
                "id=" + id + "," +
                "group=" + group + "," +
                "launchMode=" + launchMode + "," +
                "snap=" + snap + "," +
                "isLoop=" + isLoop + "," +
                "samplePath=" + samplePath + "," +
                "sampleLength=" + sampleLength + "," +
                "gain=" + gain + "," +
                "tempo=" + tempo + "," +
                "key=" + key + "," +
                "status=" + status + "," +
                "phase=" + phase +
                "}";
    }
}

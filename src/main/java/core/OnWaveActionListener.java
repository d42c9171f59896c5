package core;

/** Drag on the waveform: the time under the centre line follows the finger. */
public interface OnWaveActionListener {
    /** The time shown now, in milliseconds, where a drag starts from. */
    long getCurrentTimeMs();

    /** Called while dragging and once more on release, with the time to seek to. */
    void onSeek(long timeMs, boolean finished);
}

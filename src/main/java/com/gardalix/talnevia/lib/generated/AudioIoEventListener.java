package com.gardalix.talnevia.lib.generated;

/**
 * Receives state changes and errors of the AudioIO.
 */
public abstract class AudioIoEventListener {
    /**
     * called when an audio I/O error occurs
     */
    public abstract void onError(AudioIoError error, String details);

    /**
     * called when the audio I/O state or format changes
     */
    public abstract void onStateChange(AudioIoStateChange change, AudioFormat newFormat);
}

package com.gardalix.talnevia.lib.generated;

/**
 * State changes of the audio device
 */
public enum AudioIoStateChange {
    /**
     * Audio device is started.
     */
    STARTED,
    /**
     * Audio device is stopped.
     */
    STOPPED,
    /**
     * audio format is changed e.g. sample rate changed, number of channels is changing ...
     */
    FORMAT;
}

package com.gardalix.audiocore.generated;

/**
 * Audio APIs supported by the audio engine.
 */
public enum AudioApi {
    /**
     * UNSPECIFIED is declared first, so its ordinal is 0.
     */
    UNSPECIFIED,
    OPENSL,
    AAUDIO;
}

package com.gardalix.talnevia.lib.generated;

/**
 * type of audio play back mode
 */
public enum AudioMode {
    /**
     * Stereo mode, that is both channels
     */
    STEREO,
    /**
     * Play back left channel only
     */
    MONO_LEFT,
    /**
     * Play back right channel only
     */
    MONO_RIGHT,
    /**
     * Play the result of (L-R) channels
     */
    LEFT_MINUS_RIGHT,
    /**
     * Play both, left and right channels, but convert to mono
     */
    MONO;
}

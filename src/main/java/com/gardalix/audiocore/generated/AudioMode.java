package com.gardalix.audiocore.generated;

/**
 * Channel modes for TalneViaEngine.setAudioMode. Native code matches constants by position, so
 * do not reorder or insert.
 */
public enum AudioMode {
    STEREO,
    MONO_LEFT,
    MONO_RIGHT,
    LEFT_MINUS_RIGHT,
    MONO;
}

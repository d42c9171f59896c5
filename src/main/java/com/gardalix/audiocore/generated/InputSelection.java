package com.gardalix.audiocore.generated;

/** A flag indicating which input channels are used. */
public enum InputSelection {
    /** The left channel. */
    LEFT,
    /** The right channel. */
    RIGHT,
    /** A stereo input. */
    STEREO,
    /** An unspecified input. */
    UNSPECIFIED
}

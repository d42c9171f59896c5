package com.gardalix.audiocore.generated;

/** Audio Core lite constraint type. */
public enum LiteLimitType {
    /** Change of playback rate. */
    LITE_LIMIT_SPEED,
    /** Pitch shift. */
    LITE_LIMIT_PITCH_SHIFT,
    /** Maximum duration. */
    LITE_LIMIT_DURATION
}

package com.gardalix.talnevia.lib.generated;

/**
 * Emitted by the engine, when limits are reached in Lite mode
 */
public enum LiteLimitType {
    /**
     * playback speed limit is reached
     */
    LITE_LIMIT_SPEED,
    /**
     * pitch shift limit is reached
     */
    LITE_LIMIT_PITCH_SHIFT,
    /**
     * duration limit is reached
     */
    LITE_LIMIT_DURATION;
}

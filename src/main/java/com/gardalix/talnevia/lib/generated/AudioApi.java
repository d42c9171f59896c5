package com.gardalix.talnevia.lib.generated;

/**
 * Specifies an Audio engine to use.
 */
public enum AudioApi {
    /**
     * the engine will decide which api to use
     */
    UNSPECIFIED,
    /**
     * use android "openSL" api
     */
    OPENSL,
    /**
     * use android "aaudio" api
     */
    AAUDIO;
}

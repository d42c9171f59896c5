package com.gardalix.talnevia.lib.generated;

/**
 * Errors that might occur in AudioIO.
 */
public enum AudioIoError {
    /**
     * Audio device is interrupted.
     */
    INTERRUPTED;
}

/*
 * Error kinds passed to AudioIoEventListener.onError; INTERRUPTED is the only one.
 */
package com.gardalix.audiocore.generated;

public enum AudioIoError {
    INTERRUPTED;
}

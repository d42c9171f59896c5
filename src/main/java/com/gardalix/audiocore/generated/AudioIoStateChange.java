/*
 * State kinds reported through AudioIoEventListener.onStateChange: started, stopped or format.
 */
package com.gardalix.audiocore.generated;

public enum AudioIoStateChange {
    STARTED,
    STOPPED,
    FORMAT;
}

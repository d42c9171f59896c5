/*
 * Lists the four values a clip's status can take in ClipData.
 */
package com.gardalix.audiocore.generated;

public enum ClipStatus {

    STARTING,

    STOPPING,

    PLAYING,

    STOPPED
    ;
}

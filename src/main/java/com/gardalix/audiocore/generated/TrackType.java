/*
 * Four track kinds, with ordinals running from 0 for AUDIO to 3 for AUX.
 */
package com.gardalix.audiocore.generated;

public enum TrackType {
    AUDIO,
    MIDI,
    LOOPER,
    AUX,
    ;
}

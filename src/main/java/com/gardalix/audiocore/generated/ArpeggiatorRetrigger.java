/*
 * Retrigger modes accepted by Arpeggiator.setRetrigger.
 */
package com.gardalix.audiocore.generated;

public enum ArpeggiatorRetrigger {
    OFF,
    NOTE,
    BEAT;
}

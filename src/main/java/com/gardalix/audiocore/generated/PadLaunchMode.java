/*
 * Three launch modes a sampler pad can use: gate, one-shot, loop.
 */
package com.gardalix.audiocore.generated;

public enum PadLaunchMode {
    GATE,
    ONESHOT,
    LOOP
    ;
}

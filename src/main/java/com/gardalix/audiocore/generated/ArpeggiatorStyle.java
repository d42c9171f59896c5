/*
 * Eighteen styles accepted by Arpeggiator.setStyle; ordinals follow declaration order, so
 * inserting a value shifts the later ones.
 */
package com.gardalix.audiocore.generated;

public enum ArpeggiatorStyle {
    UP,
    DOWN,
    UPDOWN,
    DOWNUP,
    UPANDDOWN,
    DOWNANDUP,
    CONVERGE,
    DIVERGE,
    CONANDDIVERGE,
    PINKYUP,
    PINKYUPDOWN,
    THUMBUP,
    THUMBUPDOWN,
    ORDERED,
    REPEAT,
    RANDOM,
    RANDOMOTHER,
    RANDOMONCE;
}

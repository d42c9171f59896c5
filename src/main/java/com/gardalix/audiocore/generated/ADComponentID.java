package com.gardalix.audiocore.generated;

/** IDs of the drum kits components. */
public enum ADComponentID {
    /**
     * Declaration order fixes each constant's ordinal, so reordering changes them.
     */
    KICK,
    SNARE,
    CLAPS,
    HIHATS,
    CYMBALS,
    TOMS,
    TAMBOURINE,
    BELLS,
    BONGOS,
    SHAKERS,
    UNKNOWN;
}

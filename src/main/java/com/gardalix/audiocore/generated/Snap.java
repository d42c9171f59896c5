package com.gardalix.audiocore.generated;

/**
 * After TO_NONE, the constants run from the longest grid to the shortest. In quarter notes: TO_2ND
 * 2, TO_4THD 1.5, TO_2NDT 4/3, TO_4TH 1, TO_8THD 0.75. A new value belongs in the slot matching
 * its length.
 */
public enum Snap {
    /**
     * Snap none
     */
    TO_NONE,
    /**
     * Snaps the time to 8 bars
     */
    TO_8BAR,
    /**
     * Snaps the time to 4 bars
     */
    TO_4BAR,
    /**
     * Snaps the time to 2 bars
     */
    TO_2BAR,
    /**
     * Snaps the time to 1 bar
     */
    TO_1BAR,
    /**
     * Snaps the time to 2nd note length
     */
    TO_2ND,
    /**
     * Snaps the time to a note lasting three quarters of a 2nd note
     */
    TO_4THD,
    /**
     * Snaps the time to the nearest 2nd note in a triplet
     */
    TO_2NDT,
    /**
     * ... the quarter note
     */
    TO_4TH,
    /**
     * ... a dotted 8th note
     */
    TO_8THD,
    /**
     * ... the nearest quarter note in a triplet
     */
    TO_4THT,
    /**
     * ... an 8th note
     */
    TO_8TH,
    /**
     * ... a dotted 16th note
     */
    TO_16THD,
    /**
     * ... the nearest 8th note in a triplet
     */
    TO_8THT,
    /**
     * ...a 16th note
     */
    TO_16TH,
    /**
     * ... a dotted 32nd note
     */
    TO_32NDD,
    /**
     * ... the nearest 16th note in a triplet
     */
    TO_16THT,
    /**
     * ... a 32nd note
     */
    TO_32ND,
    /**
     * ... a dotted 64th note
     */
    TO_64THD,
    /**
     * ... the nearest 32nd note in a triplet
     */
    TO_32NDT,
    /**
     * ... a 64th note
     */
    TO_64TH,
    /**
     * ... a dotted 128th note
     */
    TO_128THD,
    /**
     * ... the nearest 64th note in a triplet
     */
    TO_64THT,
    /**
     * ... a 128th note
     */
    TO_128TH;
}

/*
 * Twelve constants from C to B_CB, then UNDEFINED with ordinal 12.
 */
package com.gardalix.audiocore.generated;

public enum Tonic {
    C,
    CS_DB,
    D,
    DS_EB,
    E,
    F,
    FS_GB,
    G,
    GS_AB,
    A,
    AS_BB,
    B_CB,
    UNDEFINED,
    ;
}

/*
 * Enumerates scale choices, with UNDEFINED and CUSTOM alongside the named scales.
 */
package com.gardalix.audiocore.generated;

public enum Scale {
    MAJOR,
    MINOR,
    MAJORPENTATONIC,
    MINORPENTATONIC,
    CHROMATIC,
    MAJORBLUES,
    MINORBLUES,
    HARMONICMAJOR,
    HARMONICMINOR,
    UNDEFINED,
    CUSTOM;
}

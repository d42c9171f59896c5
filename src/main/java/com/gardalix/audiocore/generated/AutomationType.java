/*
 * Lists the five kinds of automatable params that AutomationEditor and its metadata use.
 */
package com.gardalix.audiocore.generated;

public enum AutomationType {
    VOLUME,
    PAN,
    FLOAT,
    ENUM,
    BOOL;
}

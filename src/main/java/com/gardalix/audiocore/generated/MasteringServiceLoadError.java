/*
 * Names four load failure cases as enum constants, with no fields or methods.
 */
package com.gardalix.audiocore.generated;

public enum MasteringServiceLoadError {
    FILEDOESNOTEXIST,
    CANNOTDECODEFILE,
    AUDIOLENGTHISZERO,
    AUDIOISSILENT;
}

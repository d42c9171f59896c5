/*
 * Lists the sampler kinds that a SamplerKitData type field can hold.
 */
package com.gardalix.audiocore.generated;

public enum SamplerType {
    MULTIPADSAMPLER,
    UNKNOWN;
}

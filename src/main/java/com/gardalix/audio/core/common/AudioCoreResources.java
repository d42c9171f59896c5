/*
 * Non-instantiable holder class; its private constructor blocks creating instances.
 */
package com.gardalix.audio.core.common;

public final class AudioCoreResources {
    private AudioCoreResources() {
    }
}

package com.gardalix.audio.io.controller.api

import com.gardalix.annotations.SerializableClass
import kotlinx.serialization.Serializable

/**
 * Stores values as given with no range checks, so zero or negative rates, sizes and channel counts
 * are accepted. Only audioApi is required when decoding; the other fields fall back to 0 or false.
 */
@Serializable
@SerializableClass(serializable = true)
class AudioIoFormat(
    val sampleRate: Int = 0,
    val framesPerBuffer: Int = 0,
    val nBits: Int = 0,
    val nBuffers: Int = 0,
    val nInChannels: Int = 0,
    val nOutChannels: Int = 0,
    val lowLatencyInput: Boolean = false,
    val audioApi: AudioIoApi,
)

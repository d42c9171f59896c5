package com.gardalix.audio.io.controller.api

import com.gardalix.annotations.SerializableClass
import kotlinx.serialization.Serializable

/**
 * Constants are serialized by name, so adding one needs no other change.
 */
@Serializable
@SerializableClass(serializable = true)
enum class AudioIoApi {
    Unspecified,
    OpenSL,
    AAudio,
}

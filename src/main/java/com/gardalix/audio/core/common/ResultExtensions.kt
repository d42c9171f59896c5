/*
 * Helpers for audio core Result values: a mix-change test, a failure hook that returns the
 * receiver for chaining, and requireOk, which throws a tagged, wrapped exception when the result
 * is not ok.
 */
package com.gardalix.audio.core.common

import com.gardalix.audiocore.generated.Result
import exceptions.ExceptionWrapper

const val TAG_AC_API = "AUDIOCORE-API"

const val TAG_AC_SET_MIX = "AC_SET_MIX"

/**
 * True only when ok is set and bit 0x8000 of error is clear, so error 0x8000 gives false.
 */
fun Result.mixChanged(): Boolean = (ok && (error and 0x8000) == 0)

inline fun Result.onFailure(
    action: (exception: Result) -> Unit
): Result {
    if (!ok) {
        action(this)
    }
    return this
}

fun Result.requireOk(
    prefix: String = "Error with audio core API",
    additionalDebug: String = "",
    additionalTags: List<String> = emptyList(),
): Result {
    val tags = (additionalTags + TAG_AC_API).toTypedArray()
    if (ok) {
        return this
    }
    val extendedInfo = "Result: $error - $msg \n$additionalDebug"
    throw ExceptionWrapper(IllegalStateException("$prefix - $extendedInfo"), "CRITICAL", *tags)
}

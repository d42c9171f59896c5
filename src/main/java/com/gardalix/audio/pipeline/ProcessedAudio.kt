/*
 * Pairs a result with its progress; it counts as processed only when progress is exactly 1 and a
 * value is present.
 */
package com.gardalix.audio.pipeline

data class ProcessedAudio<T>(
    val value: T?,
    val progress: Float
) {

    val isProcessed: Boolean
        get() = progress == 1f && value != null
}

/*
 * Wraps a list of EffectData values, which defaults to empty.
 */
package com.gardalix.revision.state

import androidx.annotation.Keep
import com.gardalix.audiocore.generated.EffectData

@Keep
data class EffectDataChain(
    val chain: List<EffectData> = emptyList(),
)

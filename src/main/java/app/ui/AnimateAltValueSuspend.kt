/*
 * Animates altValueAnimation, if set, to target with a spec chosen by animationEnabled.
 */
package app.ui

import androidx.compose.material3.a_2

suspend fun ToggleState.animateAltValueSuspend(target: Float) {
    altValueAnimation?.let { anim ->
        val spec = if (animationEnabled) a_2.f else a_2.g_2
        anim.animateTo(target, spec)
    }
}

@file:JvmName("TooltipDelay")

package app.toolbar

import androidx.lifecycle.LifecycleOwner
import app.tooltip.TooltipSpec
import kotlin.time.Duration

/** Java can't pass a Duration (a value class): queues the hint after a delay of zero. */
fun showTooltipNow(repository: app.tooltip.TooltipManager, tooltip: TooltipSpec<*>, lifecycleOwner: LifecycleOwner) {
    repository.showTooltipWhenReady(tooltip, Duration.ZERO, lifecycleOwner)
}

package app.tooltip

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * One onboarding hint: its key ("talnevia tooltips - ..."), its text, and while it is the shown
 * one, the callback that hides it (null otherwise).
 */
class TooltipSpec<T>(@JvmField val id: String, @JvmField val text: T) {
    @JvmField val mutableState = MutableStateFlow<TooltipCallback?>(null)
    @JvmField val state: StateFlow<TooltipCallback?> = mutableState.asStateFlow()

    override fun toString() = "TooltipSpec($id)"
}

/** The hint being shown and what to run when it is dismissed. */
class TooltipCallback(@JvmField val tooltip: TooltipSpec<*>, @JvmField val dismiss: () -> Unit)

/*
 * Calls d() on the applier's current node and leaves the slot writer and remember manager
 * untouched.
 */
package ui.node.ops

import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposeNodeLifecycleCallback
import runtime.SlotWriter
import state.RememberManager

internal class DeactivateNodeOp : NodeOp(0, 0, 3) {
    override fun OpArgs.apply(
        applier: Applier<*>,
        slots: SlotWriter,
        rememberManager: RememberManager,
    ) {
        // The current node must implement ComposeNodeLifecycleCallback, or the cast throws
        // ClassCastException.
        val node = applier.current
        (node as ComposeNodeLifecycleCallback).d()
    }

    companion object {
        val instance = DeactivateNodeOp()
    }
}

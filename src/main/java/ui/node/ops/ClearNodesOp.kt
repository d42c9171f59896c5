package ui.node.ops

import androidx.compose.runtime.Applier
import runtime.ComposeRuntime
import runtime.SlotWriter
import state.RememberManager

internal class ClearNodesOp : NodeOp(0, 0, 3) {
    override fun OpArgs.apply(
        applier: Applier<*>,
        slots: SlotWriter,
        rememberManager: RememberManager,
    ) {
        // Close groups until the writer is back at the top level, leaving each node on the way.
        while (!((slots.parent < 0 && slots.insertCount > 0) || slots.parent == 0)) {
            slots.skipToGroupEnd()
            val parent = slots.parent
            // Only groups that hold a node call G on the applier; plain groups are just closed.
            if (ComposeRuntime.isNode(slots.groups, slots.groupAddress(parent))) {
                applier.G()
            }
            slots.endGroup()
        }
        // Closes the group the loop stopped at, which the loop condition leaves open.
        slots.endGroup()
    }

    companion object {
        val instance = ClearNodesOp()
    }
}

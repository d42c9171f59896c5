/*
 * Walks the applier down through each node in the array held as object argument 0, in array order,
 * so the applier ends positioned at the last node.
 */
package ui.node.ops

import androidx.compose.runtime.Applier
import chips.ChipComposables
import runtime.SlotWriter
import state.RememberManager

internal class InsertNodesOp : NodeOp(0, 1, 1) {
    override fun OpArgs.apply(
        applier: Applier<*>,
        slots: SlotWriter,
        rememberManager: RememberManager,
    ) {
        @Suppress("UNCHECKED_CAST")
        val nodeApplier = applier as Applier<Any?>
        val nodes = getObject<Array<*>>(0)
        for (node in nodes) {
            nodeApplier.down(node)
        }
    }

    /**
     * Labels the argument as nodes when ChipComposables.matches pairs it with 0, and otherwise
     * uses the base name.
     */
    override fun nameOf(arg: Int): String =
        when {
            ChipComposables.matches(arg, 0) -> "nodes"
            else -> super.nameOf(arg)
        }

    companion object {
        val instance = InsertNodesOp()
    }
}

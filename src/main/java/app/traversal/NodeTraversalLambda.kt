/*
 * Runs as one of three node visitors selected by kind, each reading or setting a shared BooleanRef
 * so the caller sees the result once traversal ends.
 */
package app.traversal

import androidx.lifecycle.F_2
import app.gestures.ScrollableContainerNode
import app.node.TraversableNode
import app.node.TraverseAction
import app.tree.TreeNode
import kotlin.jvm.internal.Ref

/**
 * Node traversal callback; [kind] selects which visitor runs and [state] holds the shared flag.
 */
class NodeTraversalLambda : (Any?) -> Any? {
    val kind: Int
    val state: Ref.BooleanRef

    constructor(lifecycle: F_2, outline: OutlineProvider, state: Ref.BooleanRef) {
        this.kind = 0
        this.state = state
    }

    constructor(state: Ref.BooleanRef, kind: Int) {
        this.kind = kind
        this.state = state
    }

    override fun invoke(node: Any?): Any? {
        return when (kind) {
            // Kind 0 prunes inactive subtrees and marks the flag true on reaching any active node.
            0 -> if (!(node as OutlineProvider).isActive) {
                TraverseAction.SkipSubtreeAndContinueTraversal
            } else {
                state.element = true
                TraverseAction.ContinueTraversal
            }
            // Kind 1 clears the flag and cancels at the first node whose stopsTraversal is true.
            1 -> if ((node as TreeNode).stopsTraversal) {
                state.element = false
                TraverseAction.CancelTraversal
            } else {
                TraverseAction.ContinueTraversal
            }
            else -> {
                val traversable = node as TraversableNode
                val found = if (!state.element) {
                    (traversable as ScrollableContainerNode).enabled
                } else {
                    true
                }
                state.element = found
                // Once true the flag stays true; returns its inverse, so an enabled container
                // yields false.
                !found
            }
        }
    }
}

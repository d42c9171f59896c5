package app.ui.timing

import O.n_2
import W0.o_2
import X.d_2
import android.content.Context
import android.view.View
import z0.g0_2

/**
 * Each call builds a fresh o_2 holder and returns only its layoutNode, so no holder is kept
 * between calls.
 */
internal class LayoutNodeFactory constructor(val contextFactory: Context, val modifierFactory: (Context) -> View, val contextWrapper: n_2, val appInfo: d_2?, val flag: Int, val container: View) : () -> Any? {
    override operator fun invoke(): Any? {
        // The container view is the owner the new holder attaches to
        val rootView = container as g0_2
        return o_2(contextFactory, modifierFactory, contextWrapper, appInfo, flag, rootView).layoutNode
    }
}

package touch

import android.view.View
import kotlin.jvm.internal.Ref

/**
 * Posted on touch down by LongPressTouchListener: when it runs while the view is still pressed,
 * the press becomes a long press (the tap is dropped) and onLongPress runs.
 */
class LongPressRunnable(
    private val view: View,
    private val pressedState: Ref.BooleanRef,
    private val longPressedState: Ref.BooleanRef,
    private val onLongPress: () -> Unit,
) : Runnable {
    override fun run() {
        if (!pressedState.element) return
        pressedState.element = false
        longPressedState.element = true
        onLongPress()
    }
}

package app.tooltip

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Hides a queued or shown hint when the screen that asked for it is destroyed. */
class DismissClickListener(
    private val onDismiss: () -> Unit,
    private val lifecycleOwner: LifecycleOwner,
) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        lifecycleOwner.lifecycle.removeObserver(this)
        onDismiss()
    }
}

/** Lifecycle observers may only be added on the main thread. */
suspend fun LifecycleOwner.addObserverOnMain(observer: DefaultLifecycleObserver) {
    withContext(Dispatchers.Main.immediate) { lifecycle.addObserver(observer) }
}

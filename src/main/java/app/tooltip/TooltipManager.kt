package app.tooltip

import androidx.lifecycle.ContextHolder
import androidx.lifecycle.LifecycleOwner
import logging.LoggerHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.LinkedHashSet
import java.util.concurrent.LinkedBlockingQueue
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

class TooltipManager(private val store: ContextHolder, private val appScope: CoroutineScope) {

    /**
     * The head of the queue is the tooltip being shown; later tooltips wait behind it in the order
     * they were added.
     */
    private val queue = LinkedBlockingQueue<TooltipSpec<*>>()

    companion object {

        private val DefaultAnimationDuration = 300.milliseconds

        private fun hideTooltip(tooltip: TooltipSpec<*>, manager: TooltipManager) {
            tooltip.mutableState.value = null
            manager.queue.remove(tooltip)
            // After the closed tooltip is removed, the head is the oldest deferred one. It is
            // shown in a new coroutine because showTooltip suspends and this function does not.
            val nextTooltip = manager.queue.firstOrNull()
            LoggerHolder.debug("Tip:: tooltip $tooltip has been closed. next: $nextTooltip")
            if (nextTooltip != null) {
                manager.appScope.launch { manager.showTooltip(manager, nextTooltip) }
            }
        }

    }

    suspend fun excludeTooltips(ids: LinkedHashSet<String>) {
        val tooltips = store.read()
        store.write(tooltips - ids)
    }

    fun clearTooltip(tooltip: TooltipSpec<*>) {
        appScope.launch {
            val tooltips = store.read()
            store.write(tooltips - tooltip.id)
        }
    }

    fun showTooltipWhenReady(tooltip: TooltipSpec<*>, delayDuration: Duration, lifecycleOwner: LifecycleOwner) {
        appScope.launch {
            // Skip a tooltip whose id is already queued, or whose id is already in store.read().
            // showTooltip adds the id there, so a tooltip that was shown once is not queued again.
            if (queue.any { (it as? TooltipSpec<*>)?.id == tooltip.id }) {
                return@launch
            }
            if (tooltip.id in store.read()) {
                return@launch
            }
            // The queue is checked only after the delay, so a tooltip that went in meanwhile makes
            // this one wait.
            delay(delayDuration)
            if (queue.isEmpty()) {
                LoggerHolder.debug("Tip:: show tooltip $tooltip")
                queue += tooltip
                showTooltip(this@TooltipManager, tooltip)
            } else {
                LoggerHolder.debug("Tip:: defer tooltip $tooltip")
                queue += tooltip
            }
            val lifecycleObserver = { hideTooltip(tooltip, this@TooltipManager) }
            lifecycleOwner.addObserverOnMain(DismissClickListener(lifecycleObserver, lifecycleOwner))
        }
    }

    fun removeCurrent(): Boolean {
        val tooltip = queue.firstOrNull() ?: return false
        // True only if the head still had a state, that is, it was being shown. A deferred head
        // keeps its place; a shown one is hidden as in hideTooltip, so the next queued one shows.
        val removed = tooltip.state.value != null
        if (removed) hideTooltip(tooltip, this)
        return removed
    }

    private fun onTooltipHidden(tooltip: TooltipSpec<*>) {
        hideTooltip(tooltip, this)
    }

    private suspend fun showTooltip(manager: TooltipManager, tooltip: TooltipSpec<*>) {
        if (tooltip is TooltipSpec<*>) {
            // The id is added before the callback is set, so later requests for the same id return
            // early.
            val tooltips = manager.store.read()
            manager.store.write(tooltips + tooltip.id)
        }
        val onHidden: (TooltipSpec<*>) -> Unit = manager::onTooltipHidden
        val callback = TooltipCallback(tooltip) { onHidden(tooltip) }
        // Only takes effect while no tooltip state is set yet.
        tooltip.mutableState.compareAndSet(null, callback)
    }

}

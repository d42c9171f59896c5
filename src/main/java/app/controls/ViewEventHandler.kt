package app.controls

import app.toolbar.SourcesCollector
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Entry point for [ViewEvent]s. Routes each event to the matching
 * fragment action: an [ImportEvent] forwards its data to the view model,
 * a [DismissEvent] binds the player, a [ScrollEvent] cancels any pending
 * tooltips and resets the tooltip state, and a [ResetEvent] waits for the host.
 */
internal class ViewEventHandler(private val host: PlayerFragment) : UserInputListener {
    override suspend fun invoke(event: ViewEvent): Unit = when (event) {
        is ImportEvent -> host.viewModel?.handlePickResult(event.intent) ?: Unit
        DismissEvent -> host.bindPlayer()
        ScrollEvent -> host.tooltipManager?.let { binder ->
            val iterator = binder.repository.tips.iterator()
            // Removing through the iterator clears tips during the loop without a
            // concurrent-modification failure; each job is cancelled before its tip is dropped.
            while (iterator.hasNext()) {
                val tip = iterator.next()
                tip.job.cancel()
                Timber.d("Tip:: cancel tooltip: $tip")
                iterator.remove()
            }
            binder.scope.launch(block = SourcesCollector(binder))
            binder.tipCount = 0
            binder.setTipsEnabled(false)
        } ?: Unit

        ResetEvent -> host.awaitHostReady()
    }
}

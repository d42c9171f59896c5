package app.controls

import app.toolbar.SourcesCollector
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Entry point for [ViewEvent]s. Routes each event to the matching
 * fragment action: an [ImportEvent] forwards its data to the view model,
 * a [DismissEvent] binds the player, a [ScrollEvent] dismisses the shown
 * tooltip and excludes the tooltips, and a [ResetEvent] resets the export.
 */
internal class ViewEventHandler(private val host: PlayerFragment) : suspend (ViewEvent) -> Unit {
    override suspend fun invoke(event: ViewEvent): Unit = when (event) {
        is ImportEvent -> host.viewModel?.handlePickResult(event.intent) ?: Unit
        DismissEvent -> host.bindPlayer()
        ScrollEvent -> host.tooltipManager?.let { binder ->
            Timber.d("Tip:: cancel tooltips")
            binder.dismissCurrent()
            binder.scope.launch { SourcesCollector(binder).collect() }
            Unit
        } ?: Unit

        ResetEvent -> host.resetExport()
        else -> Unit
    }
}

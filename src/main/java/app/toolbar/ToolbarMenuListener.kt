/*
 * Handles toolbar menu clicks. Export reads the player session's state and, only after a
 * successful import, cancels any running export, launches a new ExportJob and clears the
 * export-excerpt tooltip. Studio shows a message, pauses playback and launches a
 * StudioDelayedCheck, while settings sets visibleFlow to true. Every click is reported as handled.
 */
package app.toolbar

import app.audio.state.ImportSuccess
import app.audio.state.ImportedFile
import com.gardalix.talnevia.R
import providers.ComponentProvider
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.audio.request.ExportRequest
import app.audio.export.ExportJob
import app.audio.export.PlayerComponent
import app.talnevia.screen.TalneViaViewModel
import app.talnevia.screen.StudioDelayedCheck
import app.talnevia.settings.ExportSettings
import app.controls.ControlsPresenter
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.launch

class ToolbarMenuListener(
    private val screen: ControlsPresenter,
    private val importHost: Lazy<*>,
    private val notifier: TooltipController
) : Toolbar.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.menuExport) {
            val importState = screen.player.session.stateFlow.value
            // Any other session state makes export a no-op, though the click is still consumed.
            if (importState is ImportSuccess) {
                val importedFile = importState.result as ImportedFile
                // The WAV flag comes from the first ExportSettings property, and the casts throw
                // if the config or value has another type.
                val exportAsWav = (screen.importExportConfig as ExportSettings).exportAsWav
                        .getValue(ExportSettings.PROPERTIES[0]) as Boolean

                val request = ExportRequest(importedFile, exportAsWav)

                val controls = screen.player

                val exporter = controls.exporter
                // A new export replaces any export that is still running
                exporter.exportJob?.cancel(null)
                // The coroutine name carries file name and format, e.g. "Export a.mp3, asWav:
                // false".
                val jobName = "Export " + importedFile.file.name + ", asWav: " + exportAsWav
                exporter.exportJob = exporter.scope.launch(CoroutineName(jobName)) {
                    ExportJob(exporter, request).run()
                }

                (screen.uiEvents.invoke() as TooltipManager?)?.let { it.repository.clearTooltip(it.exportExcerptTooltip) }
            }
        } else {
            // This cast runs before the id checks, so any other click needs an
            // TalneViaViewModel.
            val viewModel = importHost.value as TalneViaViewModel
            if (id == R.id.menuStudio) {
                notifier.showResource(R.string.studio_check_message)

                val applicationContext = viewModel.context.applicationContext
                // The application object must implement ComponentProvider to resolve the player
                // component, or the click throws.
                val factory = if (applicationContext is ComponentProvider) applicationContext else null
                if (factory == null)
                    throw IllegalStateException(
                        "Cannot find ControlsConnectorFactory in " + viewModel.context.applicationContext
                    )

                val component = factory.resolveDependency(PlayerComponent::class)

                // Playback is paused before the delayed check is launched from viewModel.owner.
                component.playbackController.pause(true)

                viewModel.owner.launch {
                    StudioDelayedCheck(viewModel, notifier).run()
                }
            } else if (id == R.id.menuSettings) {
                viewModel.visibleFlow.value = true
            }
        }

        return true
    }
}

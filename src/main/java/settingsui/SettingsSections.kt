/*
 * Composes the settings sheet's sections, each inside an OptionColumn titled from a string
 * resource. The toggle sections hand CheckboxGroupContent a fresh ToggleSection within the
 * column's content. The audio-mode section collects the current mode and gives a radio selector a
 * callback that writes the choice back.
 */
package settingsui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import app.importer.CheckboxGroupContent
import app.talnevia.settings.AudioModeSettings
import app.talnevia.settings.DisplaySettings
import app.talnevia.settings.ExportSettings
import app.talnevia.settings.RecallSettings
import app.talnevia.settings.Settings
import app.ui.components.RadioOptions.OptionColumn
import com.gardalix.audiocore.generated.AudioMode
import com.gardalix.talnevia.R

// The five sections of the settings sheet, in the order ThemeScreenContent draws them. The toggle
// groups are CheckboxGroupContent's kinds 1 to 4.

@Composable
fun DisplaySection(settings: DisplaySettings) = OptionColumn(R.string.settings_section_display) {
    CheckboxGroupContent(1, settings).invoke(ToggleSection(), currentComposer, 0)
}

@Composable
fun ExportSection(settings: ExportSettings) = OptionColumn(R.string.settings_section_export) {
    CheckboxGroupContent(2, settings).invoke(ToggleSection(), currentComposer, 0)
}

@Composable
fun RecallSection(settings: RecallSettings) = OptionColumn(R.string.settings_section_recall) {
    CheckboxGroupContent(3, settings).invoke(ToggleSection(), currentComposer, 0)
}

@Composable
fun TransportSection(settings: Settings) = OptionColumn(R.string.settings_section_transport) {
    CheckboxGroupContent(4, settings).invoke(ToggleSection(), currentComposer, 0)
}

/** The audio channel mode: five radio options; choosing one stores it in [settings]. */
@Composable
fun AudioModeSection(settings: AudioModeSettings) {
    // Collecting the mode as state recomposes this section whenever the stored mode changes, so
    // the selected option follows the settings.
    val mode by settings.modeState.collectAsState()
    // Remembered per settings object, the callback keeps its identity across recompositions and is
    // rebuilt only when settings changes.
    val onChoose = remember(settings) { { chosen: AudioMode -> settings.setMode(chosen) } }
    OptionColumn(R.string.settings_section_audio_mode) {
        // The cast requires modeState to hold an AudioMode; a null or other value throws here.
        ComposeHolder.content.invoke(StereoModeSelector(onChoose, mode as AudioMode), currentComposer, 0)
    }
}

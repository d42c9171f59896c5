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
// groups are CheckboxGroupContent's kinds 1 (display), 2 (export), 3 (recall) and 4 (transport).

@Composable
private fun CheckboxGroup(titleRes: Int, group: CheckboxGroupContent) {
    val scope = remember { ToggleSection() }
    OptionColumn(titleRes) { group.invoke(scope, currentComposer, 0) }
}

@Composable
fun DisplaySection(settings: DisplaySettings) =
    CheckboxGroup(R.string.settings_section_display, remember(settings) { CheckboxGroupContent(1, settings) })

@Composable
fun ExportSection(settings: ExportSettings) =
    CheckboxGroup(R.string.settings_section_export, remember(settings) { CheckboxGroupContent(2, settings) })

@Composable
fun RecallSection(settings: RecallSettings) =
    CheckboxGroup(R.string.settings_section_recall, remember(settings) { CheckboxGroupContent(3, settings) })

@Composable
fun TransportSection(settings: Settings) =
    CheckboxGroup(R.string.settings_section_transport, remember(settings) { CheckboxGroupContent(4, settings) })

/** The audio channel mode: five radio options; choosing one stores it in [settings]. */
@Composable
fun AudioModeSection(settings: AudioModeSettings) {
    val mode by settings.modeState.collectAsState()
    val onChoose = remember(settings) { { chosen: AudioMode -> settings.setMode(chosen) } }
    OptionColumn(R.string.settings_section_audio_mode) {
        ComposeHolder.content.invoke(StereoModeSelector(onChoose, mode as AudioMode), currentComposer, 0)
    }
}

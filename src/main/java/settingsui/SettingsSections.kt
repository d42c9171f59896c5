package settingsui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import app.talnevia.settings.AudioModeSettings
import app.talnevia.settings.ClockProvider
import app.talnevia.settings.DisplaySettings
import app.talnevia.settings.DisplaySettingsProvider
import app.talnevia.settings.ExportSettings
import app.talnevia.settings.ImportExportKey
import app.talnevia.settings.ProjectStoreKey
import app.talnevia.settings.RecallSettings
import app.talnevia.settings.Settings
import app.ui.components.RadioOptions.OptionColumn
import app.ui.core.PropertyGetterLambda
import com.gardalix.audiocore.generated.AudioMode
import com.gardalix.talnevia.R

// The five sections of the settings sheet, in the order ThemeScreenContent draws them. The
// property kinds run 1 to 13 across the toggle groups, and only the last toggle of a group passes
// true.

@Composable
private fun Toggle(labelRes: Int, isLast: Boolean, property: PropertyGetterLambda) =
    ToggleSection.renderToggle(labelRes, isLast, property, currentComposer, 48)

@Composable
fun DisplaySection(settings: DisplaySettings) = OptionColumn(R.string.settings_section_display) {
    val owner = DisplaySettingsProvider::class.java
    Toggle(R.string.settings_keyboard_and_spectrum, false, PropertyGetterLambda(0, 1, owner, settings, "keyboardAndSpectrum", "getKeyboardAndSpectrum()Z"))
    Toggle(R.string.settings_high_precision_time_display, false, PropertyGetterLambda(0, 2, owner, settings, "highPrecisionTime", "getHighPrecisionTime()Z"))
    Toggle(R.string.settings_disable_screen_auto_lock, true, PropertyGetterLambda(0, 3, owner, settings, "disableScreenAutoLock", "getDisableScreenAutoLock()Z"))
}

@Composable
fun ExportSection(settings: ExportSettings) = OptionColumn(R.string.settings_section_export) {
    Toggle(R.string.settings_export_as_wav, true, PropertyGetterLambda(0, 4, ProjectStoreKey::class.java, settings, "exportAsWav", "getExportAsWav()Z"))
}

@Composable
fun RecallSection(settings: RecallSettings) = OptionColumn(R.string.settings_section_recall) {
    val owner = ImportExportKey::class.java
    Toggle(R.string.settings_recall_position, false, PropertyGetterLambda(0, 5, owner, settings, "recallPosition", "getRecallPosition()Z"))
    Toggle(R.string.settings_recall_speed, false, PropertyGetterLambda(0, 6, owner, settings, "recallSpeed", "getRecallSpeed()Z"))
    Toggle(R.string.settings_recall_pitch, false, PropertyGetterLambda(0, 7, owner, settings, "recallPitch", "getRecallPitch()Z"))
    Toggle(R.string.settings_recall_loop, false, PropertyGetterLambda(0, 8, owner, settings, "recallLoop", "getRecallLoop()Z"))
    Toggle(R.string.settings_recall_markers, false, PropertyGetterLambda(0, 9, owner, settings, "recallMarkers", "getRecallMarkers()Z"))
    Toggle(R.string.settings_reload_last_song, true, PropertyGetterLambda(0, 10, owner, settings, "reloadLastSongOnLaunch", "getReloadLastSongOnLaunch()Z"))
}

@Composable
fun TransportSection(settings: Settings) = OptionColumn(R.string.settings_section_transport) {
    val owner = ClockProvider::class.java
    Toggle(R.string.settings_tap_waveform_play_pause, false, PropertyGetterLambda(0, 11, owner, settings, "tapWaveformToPlayPause", "getTapWaveformToPlayPause()Z"))
    Toggle(R.string.settings_limit_fwd_back_jump_to_mid_loc, false, PropertyGetterLambda(0, 12, owner, settings, "limitFwdBackJump", "getLimitFwdBackJump()Z"))
    Toggle(R.string.settings_auto_enable_loop, true, PropertyGetterLambda(0, 13, owner, settings, "autoEnableLoop", "getAutoEnableLoop()Z"))
}

/** The audio channel mode: five radio options; choosing one stores it in [settings]. */
@Composable
fun AudioModeSection(settings: AudioModeSettings) {
    val mode by settings.modeState.collectAsState()
    val onChoose = remember(settings) { { chosen: AudioMode -> settings.setMode(chosen) } }
    OptionColumn(R.string.settings_section_audio_mode) {
        ComposeHolder.content.invoke(StereoModeSelector(onChoose, mode as AudioMode), currentComposer, 0)
    }
}

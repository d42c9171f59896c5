package app.audio.route

import app.audio.playback.PlaybackController
import app.talnevia.settings.SettingsComponent
import kotlinx.coroutines.flow.MutableStateFlow
import tiers.Tier

/**
 * Holds the tier (null until billing has answered) for the controller and the settings screen.
 */
class AudioRouteProvider2(val settings: SettingsComponent) : PlaybackController {
    override val stateFlow = MutableStateFlow<Tier?>(null)
}

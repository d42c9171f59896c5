package app.audio.playback

import kotlinx.coroutines.flow.StateFlow
import tiers.Tier

/**
 * What the app may play: the tier (lite while unpaid). AudioRouteProvider2 implements it.
 */
interface PlaybackController {
    val stateFlow: StateFlow<Tier?>
}

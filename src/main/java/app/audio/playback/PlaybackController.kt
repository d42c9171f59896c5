package app.audio.playback

import kotlinx.coroutines.flow.StateFlow
import tiers.Tier

/**
 * What the app may play: the tier (lite while unpaid) and whether headphones are plugged in.
 * AudioRouteProvider2 implements it.
 */
interface PlaybackController {
    val stateFlow: StateFlow<Tier?>
    val headphonesState: StateFlow<Boolean>
}

package app.mix

import android.app.Application
import tracking.PlaybackTracker

/** The app's analytics trackers: one for playback actions and one for the A/B loop. */
class MixRepository(application: Application) {
    private val analytics = PlaybackTracker.Analytics()

    @JvmField val playbackTracker = PlaybackTracker(analytics)
    @JvmField val loopTracker = PlaybackTracker(analytics)
}

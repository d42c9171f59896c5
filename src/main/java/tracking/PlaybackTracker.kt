package tracking

/** Tracks playback actions (play, pause, jumps, speed, pitch, loop points) as analytics events. */
class PlaybackTracker(@JvmField val analytics: Analytics) {
    /**
     * Records named events with their parameters. There is no analytics service here, so each
     * event goes to the app log.
     */
    class Analytics {
        fun track(name: String, params: Array<Pair<String, Any?>>) = logEvent(name, params)

        fun logEvent(name: String, params: Array<Pair<String, Any?>>) {
            logging.Logger2.debug("Event $name ${params.joinToString { "${it.first}=${it.second}" }}")
        }
    }
}

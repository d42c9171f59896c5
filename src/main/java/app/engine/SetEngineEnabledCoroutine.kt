/*
 * Invoked with an enabled flag, it updates the playback state and then refreshes the notification
 * without passing the flag on.
 */
package app.engine

import com.gardalix.talnevia.engine.service.EngineService

class SetEngineEnabledCoroutine(private val service: EngineService) : suspend (Boolean) -> Unit {
    override suspend fun invoke(enabled: Boolean) {
        service.updatePlaybackState()
        service.refreshNotification()
    }
}

package app.engine

import com.gardalix.talnevia.engine.service.EngineService

class ReleaseEngineCoroutine(private val service: EngineService) {
    /**
     * Only refreshes the notification; no other service state is changed here.
     */
    suspend operator fun invoke() =
        service.refreshNotification()
}

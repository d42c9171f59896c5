package app.engine

import com.gardalix.talnevia.engine.service.EngineService

class ReconnectEngineCoroutine(private val service: EngineService) {
    /**
     * Makes the same single notification refresh as the release step.
     */
    suspend operator fun invoke() =
        service.refreshNotification()
}

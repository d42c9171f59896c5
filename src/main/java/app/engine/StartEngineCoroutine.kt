package app.engine

import com.gardalix.talnevia.engine.service.EngineService

class StartEngineCoroutine(private val service: EngineService) {
    /**
     * Only saves the service state; nothing else runs on invoke.
     */
    suspend operator fun invoke() =
        service.saveState()
}

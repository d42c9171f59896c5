package app.engine

import com.gardalix.talnevia.engine.service.EngineService

class InitEngineCoroutine(private val service: EngineService) {
    /**
     * Makes the same single state save as the start step.
     */
    suspend operator fun invoke() =
        service.saveState()
}

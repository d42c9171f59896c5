/*
 * Exposes refreshNotification through an operator invoke, so callers use the instance like a
 * function.
 */
package app.engine

import com.gardalix.talnevia.engine.service.EngineService

class StopEngineCoroutine(private val service: EngineService) {
    suspend operator fun invoke() =
        service.refreshNotification()
}

/*
 * Adapts the service's saveState call into a suspend function taking a CoroutineScope, so it can
 * run as a coroutine body.
 */
package app.engine

import com.gardalix.talnevia.engine.service.EngineService
import kotlinx.coroutines.CoroutineScope

class InitEngineCoroutine(private val service: EngineService) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        service.saveState()
}

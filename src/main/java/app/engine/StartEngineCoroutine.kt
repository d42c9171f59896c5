/*
 * Runs the service's saveState as a suspend function of a CoroutineScope, returning nothing
 * further to its caller.
 */
package app.engine

import com.gardalix.talnevia.engine.service.EngineService
import kotlinx.coroutines.CoroutineScope

class StartEngineCoroutine(private val service: EngineService) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        service.saveState()
}

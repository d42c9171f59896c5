/*
 * A suspend function of a CoroutineScope that restarts the service's notification in two ordered
 * steps.
 */
package app.engine

import com.gardalix.talnevia.engine.service.EngineService
import kotlinx.coroutines.CoroutineScope

class RestartEngineCoroutine(private val service: EngineService) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Starts the foreground notification before refreshing it.
        service.startForegroundNotification()
        service.refreshNotification()
    }
}

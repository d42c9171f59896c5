package app.engine

import com.gardalix.talnevia.engine.service.EngineService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class StopIdleServiceCoroutine(private val service: EngineService) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A session that becomes active within these ten seconds keeps the service running.
        delay(10000L)

        // Stop the service if the media session is still inactive after the wait
        if (!service.mediaSession.isActive)
            service.stopSelf()
    }
}

package app.engine

import com.gardalix.talnevia.engine.service.EngineService

class RestartEngineCoroutine(private val service: EngineService) {
    suspend operator fun invoke() {
        // The foreground notification is started before the refresh updates it.
        service.startForegroundNotification()
        service.refreshNotification()
    }
}

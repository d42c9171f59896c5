/*
 * A suspend function of one nullable argument that only asks the service to refresh its
 * notification.
 */
package app.engine

import com.gardalix.talnevia.engine.service.EngineService

class ReconnectEngineCoroutine(private val service: EngineService) : suspend (Any?) -> Unit {
    override suspend fun invoke(state: Any?) =
        service.refreshNotification()
}

/*
 * Takes any nullable value and, when invoked, suspends while the service refreshes its
 * notification.
 */
package app.engine

import com.gardalix.talnevia.engine.service.EngineService

class ReleaseEngineCoroutine(private val service: EngineService) : suspend (Any?) -> Unit {
    override suspend fun invoke(state: Any?) =
        service.refreshNotification()
}

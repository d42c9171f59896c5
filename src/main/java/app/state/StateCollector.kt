/*
 * Suspends while collecting the holder's flow, handing values to a StateCollectAction.
 */
package app.state

import app.ui.core.StateCollectAction

class StateCollector(private val owner: StateHolder) {

    suspend fun collect() {
        owner.flow.collect(StateCollectAction(3, owner))
    }
}

/*
 * Forwards the fixed delayMillis to target.t.b each time this suspend block is invoked.
 */
package app.ui.timing

import W0.i_2
import kotlinx.coroutines.CoroutineScope

internal class DelayTask constructor(val target: i_2, val delayMillis: Long) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        target.t.b(delayMillis)
    }
}

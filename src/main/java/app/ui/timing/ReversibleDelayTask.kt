package app.ui.timing

import W0.i_2
import kotlinx.coroutines.CoroutineScope

/**
 * Runs as a suspend block that ignores its scope; reversed only swaps the argument order on
 * target.t.a.
 */
internal class ReversibleDelayTask constructor(val reversed: Boolean, val target: i_2, val delayMillis: Long) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The value goes in as the second argument normally and as the first one when reversed
        if (!reversed) {
            target.t.a(0L, delayMillis)
        } else {
            target.t.a(delayMillis, 0L)
        }
    }
}

/*
 * Polls the transformer's progress state at a fixed interval and sends each new highest progress
 * value to the sink. The state returned by getProgress is stored in counter, which the caller can
 * share. State 2 reads the progress from tracker, and state 3 ends the loop.
 */
package app.session

import androidx.media3.transformer.ProgressHolder
import androidx.media3.transformer.Transformer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.SendChannel

internal class SessionPollLoop(private val counter: Ref.IntRef,
                              private val tracker: ProgressHolder,
                              private val maxCounter: Ref.IntRef,
                              private val sink: SendChannel<SessionResult>,
                              private val intervalMillis: Long,
                              private val transformer: Transformer) {
    suspend fun run(current: CoroutineScope) {
        if (!current.isActive) return
        // A shared counter already at 3 returns at once without polling.
        if (counter.element == 3) return
        while (true) {
            // the progress state is polled on the main dispatcher
            counter.element = withContext(Dispatchers.Main) {
                transformer.getProgress(tracker)
            }
            if (counter.element == 2) {
                val progress = tracker.progress
                // maxCounter makes reported progress strictly rising. For readings 10, 8, 10, 15,
                // only 10 and 15 are sent. With maxCounter at 0, a reading of 0 is never resent.
                if (progress > maxCounter.element) {
                    maxCounter.element = progress
                    sink.trySend(ValueResult(progress))
                }
            } else if (counter.element == 3) {
                return
            }
            // delay throws if the coroutine is cancelled, which also stops the loop.
            delay(intervalMillis)
            if (!current.isActive) return
            if (counter.element == 3) break
        }
    }
}

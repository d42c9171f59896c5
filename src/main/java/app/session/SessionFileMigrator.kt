/*
 * Runs a Transformer export of the held composition into the given file and reports results
 * through the producer channel. It rebuilds the transformer with one FileEntry listener and starts
 * it, sends 0 as the first progress, and then polls progress in a SessionPollLoop. The poll loop
 * shares the two counters. Closing the channel cancels both the poll job and the export.
 */
package app.session

import androidx.media3.transformer.ProgressHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

public class SessionFileMigrator(
    private val transformer: androidx.media3.transformer.Transformer,
    private val sessionData: CompositionHolder?,
    private val file: java.io.File,
    private val timeout: Long,
) {
    public suspend fun run(scope: kotlinx.coroutines.channels.ProducerScope<SessionResult>) {
        val co = transformer.buildUpon()
            .removeAllListeners()
            .addListener(FileEntry(scope, file))
            .build()
            .apply { start((sessionData ?: throw NoWhenBranchMatchedException()).value, file.absolutePath) }
        scope.trySend(ValueResult(0))
        val tracker = ProgressHolder()
        val progressReporter = Ref.IntRef()
        val maxProgress = Ref.IntRef()
        val job = scope.launch(Dispatchers.Default) { SessionPollLoop(progressReporter, tracker, maxProgress, scope, timeout, co).run(this) }
        // stop polling and the export once the channel is closed
        scope.awaitClose {
            job.cancel()
            co.cancel()
        }
    }
}

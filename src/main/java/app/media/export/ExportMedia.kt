package app.media.export

import androidx.media3.transformer.Transformer
import app.session.CompositionHolder
import app.session.ErrorResult
import app.session.SessionFileMigrator
import app.session.SessionResult
import app.session.StateCollector
import app.session.TerminalResult
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

/**
 * Runs the transformer's export of [composition] into [file], sending its progress (0..100, only
 * rising) to [onProgress] every [pollIntervalMs], and returns how it ended: EmptyResult when the
 * file is written, ErrorResult when the export failed.
 */
@Suppress("UNCHECKED_CAST")
suspend fun exportMedia(
    transformer: Transformer,
    composition: CompositionHolder,
    file: File,
    pollIntervalMs: Long,
    onProgress: (Int) -> Unit,
): TerminalResult =
    channelFlow<SessionResult> { SessionFileMigrator(transformer, composition, file, pollIntervalMs).run(this) }
        // The transformer is driven from the main thread, as Media3 asks.
        .flowOn(Dispatchers.Main)
        .onEach(StateCollector(onProgress, null) as suspend (SessionResult) -> Unit)
        .catch { error ->
            // Cancellation is not an export failure: it goes on up.
            if (error is CancellationException) throw error
            emit(ErrorResult(error))
        }
        .first { it is TerminalResult } as TerminalResult

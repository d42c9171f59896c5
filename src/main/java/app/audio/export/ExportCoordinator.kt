/*
 * Runs the WAV conversion and the preview generation at the same time in the caller's scope. Once
 * both finish, it returns their results in that order, and awaitAll rethrows a failure from
 * either.
 */
package app.audio.export

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import java.io.File

class ExportCoordinator(
    private val session: AudioSession,
    private val file: File,
    private val fileName: String
) {
    suspend fun run(scope: CoroutineScope): List<Any?> {
        val jobs = listOf(
            scope.async { ExportFileWorker(session, file, fileName).run() },
            scope.async { ExportFileAsync(session, file, fileName).run() }
        )
        return jobs.awaitAll()
    }
}

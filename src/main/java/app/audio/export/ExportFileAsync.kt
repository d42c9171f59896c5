/*
 * Runs the preview generator for this session, file and name on the IO dispatcher and returns its
 * result.
 */
package app.audio.export

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class ExportFileAsync(
    private val session: AudioSession,
    private val file: File,
    private val fileName: String
) {
    suspend fun run() = withContext(Dispatchers.IO) { PreviewGenerator(session, file, fileName).generate() }
}

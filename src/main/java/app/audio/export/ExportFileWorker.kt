/*
 * Hands this file and name straight to the session's WAV conversion.
 */
package app.audio.export

import java.io.File

class ExportFileWorker(
    private val session: AudioSession,
    private val file: File,
    private val fileName: String
) {
    suspend fun run() = session.convertToWav(file, fileName)
}

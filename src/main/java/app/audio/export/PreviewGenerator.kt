/*
 * Builds a 640x480 scaled preview of inputFile in the session's cache directory and reuses an
 * existing valid preview of the same name. Output is written to a temporary ".mp4.processing"
 * file. It is checked, then moved onto the preview name, so only a checked file takes that name.
 */
package app.audio.export

import android.app.Application
import android.util.SizeF
import app.video.VideoFrameScaler
import app.video.VideoJob
import app.video.VideoToolkit

class PreviewGenerator(
    private val repository: AudioSession,
    private val inputFile: java.io.File,
    private val fileName: String
) {
    suspend fun generate(): java.io.File {
        val previewName = this.fileName + ".preview"
        var result: java.io.File = java.io.File(repository.cacheDir, previewName)
        if (IOUtils.isValidFile(result)) {
            return result
        }
        IOUtils.ensureDirectory(repository.cacheDir)
        val tempName = this.fileName + ".mp4.processing"
        var tempFile: java.io.File = java.io.File(repository.cacheDir, tempName)
        // Removes a leftover temp file from an earlier run before writing a new one.
        IOUtils.deleteIfExists(tempFile)
        // Processing needs up to ten times the input size in free space
        if (IOUtils.resolveDir(repository.cacheDir).freeSpace < (inputFile.length() * 10)) {
            // For example, a 50 MB input needs 500 MB free, or this fails before any conversion
            // starts.
            throw java.io.IOException("Not enough space")
        }
        // Scaling progress goes to the session through this callback.
        val progressCallback = repository::updateVideoProgress
        val application = repository.sessionConfig.appContext.applicationContext as Application
        val source = VideoJob(inputFile, tempFile, VideoToolkit(application))
        VideoFrameScaler.scale(SizeF(640f, 480f), {}, source, progressCallback)
        IOUtils.checkOutputFile(tempFile, "Process video output")
        IOUtils.moveTo(tempFile, result)
        return result
    }
}

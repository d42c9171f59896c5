package app.audio.storage

import android.media.MediaMetadataRetriever
import app.audio.StateRepository
import app.media.TrackInfo
import java.io.File

/**
 * Reads the title, artist and artwork of the imported original. A title given by the saved state
 * or the input wins over the file's tag, and the file name is the last resort.
 */
fun storeAudio(repository: StateRepository, title: String?, file: File): TrackInfo {
    val retriever = MediaMetadataRetriever()
    return try {
        retriever.setDataSource(file.absolutePath)
        TrackInfo(
            title ?: retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE) ?: file.nameWithoutExtension,
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST),
            retriever.embeddedPicture
        )
    } catch (e: Exception) {
        TrackInfo(title ?: file.nameWithoutExtension, null, null)
    } finally {
        retriever.release()
    }
}

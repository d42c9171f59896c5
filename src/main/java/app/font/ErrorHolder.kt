package app.font

import android.view.Surface
import app.video.decode.DecoderCallbacks
import app.video.decode.VideoPlayer
import java.io.FileDescriptor

/**
 * A video preview player on an open file: target is the player (its decoder renders to
 * [surface]), handler takes decoder errors, callback is kept for the view. A file without a
 * video track leaves the player without a decoder, so it never starts.
 */
class ErrorHolder(
    fd: FileDescriptor,
    surface: Surface,
    @JvmField val callback: Any?,
    @JvmField val handler: (Throwable) -> Unit,
) {
    @JvmField
    val target: VideoPlayer = VideoPlayer(DecoderCallbacks(this), surface)

    init {
        target.setDataSource(fd)
    }

    /** Stops the decoder and releases the codec and the extractor. */
    fun release() {
        target.stopPlayback()
    }
}

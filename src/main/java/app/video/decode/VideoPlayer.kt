package app.video.decode

import android.media.MediaExtractor
import android.media.MediaFormat
import android.view.Surface
import app.font.ErrorHolder
import java.io.FileDescriptor
import java.util.concurrent.locks.ReentrantLock

/**
 * The video preview player: finds the file's video track, indexes its key frames and decodes it
 * into [surface] with a VideoDecoder (state). The decoder runs in sequential mode: it makes its
 * codec on start and decodes when VideoDecoder.seekTo asks for a time, so the picture follows the
 * audio position. Start, stop and seeks hold [lock].
 */
class VideoPlayer(private val callbacks: DecoderCallbacks, private val surface: Surface?) {
    @JvmField val lock = ReentrantLock()
    @JvmField var state: VideoDecoder? = null
    private var extractor: MediaExtractor? = null

    /** False when the file has no video track. */
    fun setDataSource(fd: FileDescriptor): Boolean {
        // A first extractor only reads the key-frame index.
        val probe = MediaExtractor()
        var syncSamples: List<Long> = emptyList()
        var frameIntervalUs = 0L
        try {
            probe.setDataSource(fd)
            val probeDecoder = findVideoTrack(probe)
            if (probeDecoder != null) {
                probe.selectTrack(probeDecoder.index)
                probeDecoder.indexKeyFrames()
                @Suppress("UNCHECKED_CAST")
                syncSamples = probeDecoder.syncSamples as List<Long>
                frameIntervalUs = probeDecoder.frameIntervalUs
            }
        } finally {
            probe.release()
        }
        val mediaExtractor = MediaExtractor()
        extractor = mediaExtractor
        mediaExtractor.setDataSource(fd)
        val decoder = findVideoTrack(mediaExtractor)
        if (decoder == null) {
            stopPlayback()
            return false
        }
        decoder.syncSamples = syncSamples
        decoder.frameIntervalUs = frameIntervalUs
        state = decoder
        mediaExtractor.selectTrack(decoder.index)
        mediaExtractor.seekTo(0L, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
        return true
    }

    fun findVideoTrack(extractor: MediaExtractor): VideoDecoder? {
        for (i in 0 until extractor.trackCount) {
            val format = extractor.getTrackFormat(i)
            val mime = format.getString(MediaFormat.KEY_MIME)
            if (mime != null && mime.startsWith("video/")) {
                return VideoDecoder(i, mime, format, extractor, callbacks, surface)
            }
        }
        return null
    }

    fun getPlayerState(): PlayerState = state?.state?.get() ?: PlayerState.Initial

    /**
     * Starts a decoder that is not running: in sequential mode the codec is made here, otherwise
     * the decoder gets its own "MediaPlayer" thread.
     */
    fun start() {
        lock.lock()
        try {
            val playerState = getPlayerState()
            val decoder = state ?: return
            if (playerState != PlayerState.Initial && playerState != PlayerState.Stopped) return
            // A frame interval of 0 means the key-frame index has not been built yet.
            if (decoder.sequentialMode && decoder.frameIntervalUs == 0L) {
                decoder.indexKeyFrames()
            }
            try {
                decoder.state.set(PlayerState.Playing)
                if (!decoder.sequentialMode) {
                    val thread = Thread(decoder, "MediaPlayer")
                    decoder.decodeThread = thread
                    thread.start()
                } else {
                    decoder.prepareDecoder()
                }
            } catch (e: Exception) {
                (callbacks.u as ErrorHolder).handler(e)
                decoder.stop()
            }
        } finally {
            lock.unlock()
        }
    }

    /**
     * A Playing or Paused decoder is stopped, with up to 5 s for its thread to end. Whatever the
     * state, the decoder ends at Initial with its codec and the extractor released.
     */
    fun stopPlayback() {
        val decoder = state
        if (decoder != null && getPlayerState() != PlayerState.Stopped) {
            try {
                val current = decoder.state.get()
                if (current == PlayerState.Playing || current == PlayerState.Paused) {
                    decoder.state.set(PlayerState.Stopped)
                    decoder.decodeThread?.join(5000L)
                    decoder.decodeThread = null
                    decoder.stop()
                }
            } catch (e: Exception) {
                (callbacks.u as ErrorHolder).handler(e)
                decoder.stop()
            }
        }
        decoder?.state?.set(PlayerState.Initial)
        decoder?.releaseDecoder()
        extractor?.release()
        extractor = null
    }
}

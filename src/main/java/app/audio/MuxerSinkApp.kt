package app.audio

import android.content.Context
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.MediaMuxer
import androidx.appcompat.app.AlertDialog
import com.gardalix.audio.codecs.EncoderOutput
import importing.ImportTask
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.nio.ByteBuffer

/**
 * The app's roles of MuxerSink: holds a target object and an index. Depending on the target it
 * acts as muxer output, dialog builder (an AlertDialog.Builder) or import runner (target
 * ServiceContext, index the output sample rate).
 */
class MuxerSink : EncoderOutput {
    @JvmField
    var target: Any? = null
    @JvmField
    var trackIndex: Int = 0

    constructor(trackIndex: Int, target: Any?) {
        this.target = target
        this.trackIndex = trackIndex
    }

    constructor(context: Context) {
        target = AlertDialog.Builder(context)
    }

    constructor()

    /**
     * stop finishes the output before release frees the muxer.
     */
    override fun close() {
        val mediaMuxer = target as MediaMuxer
        try {
            mediaMuxer.stop()
        } finally {
            mediaMuxer.release()
        }
    }

    /**
     * Builds the dialog set up on the AlertDialog.Builder this holder was made with.
     */
    fun buildDialog(): AlertDialog {
        val b = target as AlertDialog.Builder
        return b.create()
    }

    fun hasRequiredFeature(
        mimeType: String,
        codecCapabilities: MediaCodecInfo.CodecCapabilities
    ): Boolean {
        return codecCapabilities.isFeatureRequired(mimeType)
    }

    fun hasSupportedFeature(
        name: String,
        mimeType: String,
        codecCapabilities: MediaCodecInfo.CodecCapabilities
    ): Boolean {
        return codecCapabilities.isFeatureSupported(name)
    }

    /**
     * MediaMuxer accepts tracks only before start, so addTrack comes first; the returned index is
     * the one writeOutput writes to.
     */
    override fun formatChanged(format: MediaFormat) {
        val mediaMuxer = target as MediaMuxer
        trackIndex = mediaMuxer.addTrack(format)
        mediaMuxer.start()
    }

    /**
     * Turns songs into the WAV file pluginsWithTags at the output sample rate (trackIndex),
     * reporting progress from 0 to 1 to pluginsFolder.
     */
    suspend fun importFiles(songs: File, pluginsWithTags: File, pluginsFolder: (Double) -> Unit) {
        withContext(
            Dispatchers.IO + CoroutineName("Import $songs"),
            ImportTask(songs, this, pluginsWithTags, pluginsFolder)
        )
    }

    override fun writeOutput(outputBuffer: ByteBuffer, info: MediaCodec.BufferInfo) {
        (this.target as MediaMuxer).writeSampleData(this.trackIndex, outputBuffer, info)
    }
}

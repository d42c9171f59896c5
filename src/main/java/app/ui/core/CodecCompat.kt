package app.ui.core

import android.media.MediaFormat

/**
 * Decoder format settings for API 30+, where the video preview asks for real-time decoding.
 */
object CodecCompat {
    /** Real-time priority: the preview must keep up with the audio. */
    @JvmStatic
    fun configureFormat(format: MediaFormat) {
        format.setInteger(MediaFormat.KEY_PRIORITY, 0)
    }

    /** Low latency, as for a decoder found in the codec list. */
    @JvmStatic
    fun finishFormat(format: MediaFormat) {
        format.setInteger(MediaFormat.KEY_LOW_LATENCY, 1)
    }
}

package app.video.decode

import android.media.MediaCodec

/**
 * A decoded frame read back from the offscreen renderer: RGBA pixels and the codec's buffer info
 * (time and flags).
 */
class OutputFrame(
    @JvmField val pixels: ByteArray,
    @JvmField val info: MediaCodec.BufferInfo,
)

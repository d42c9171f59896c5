package app.video.decode

import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.HandlerThread
import android.view.Surface
import app.gl.TextureReader

/**
 * The offscreen renderer a VideoDecoder without an output surface decodes into: an EGL pbuffer of
 * width x height (buffer), the texture reader (state), the SurfaceTexture on that texture (cache)
 * and the Surface the codec renders into (lock). Frame-available callbacks run target with the
 * frame time in microseconds on a "FrameHandlerThread".
 */
class FrameReader(width: Int, height: Int, rotation: Float, @JvmField val target: (Long) -> Unit) {
    @JvmField val buffer: OffscreenSurface = OffscreenSurface(width, height)
    @JvmField val state: TextureReader
    @JvmField val cache: SurfaceTexture
    @JvmField val lock: Surface

    init {
        val handlerThread = HandlerThread("FrameHandlerThread")
        handlerThread.start()
        buffer.makeCurrent()
        state = TextureReader(rotation, width, height)
        cache = SurfaceTexture(state.textureId)
        cache.setOnFrameAvailableListener(FrameListener(this), Handler(handlerThread.looper))
        lock = Surface(cache)
    }
}

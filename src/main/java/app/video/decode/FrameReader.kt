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
    private val handlerThread = HandlerThread("FrameHandlerThread")

    init {
        handlerThread.start()
        buffer.makeCurrent()
        state = TextureReader(rotation, width, height)
        cache = SurfaceTexture(state.textureId)
        cache.setOnFrameAvailableListener(FrameListener(this), Handler(handlerThread.looper))
        lock = Surface(cache)
    }

    /** Releases the codec's surface, the texture, the EGL pbuffer and context, and ends the frame thread. */
    fun release() {
        lock.release()
        cache.release()
        buffer.release()
        handlerThread.quitSafely()
    }
}

/*
 * The constructor runs the EGL setup in a fixed order: get the default display, initialize it,
 * choose one matching config, then create the context and the pbuffer from that config. Any
 * failing step throws RuntimeException, so a constructed instance always holds a context and a
 * surface. Nothing is current after construction; FrameReader calls makeCurrent before it builds
 * its texture, since GL calls need a current context on the calling thread. release unbinds first,
 * then destroys the surface and context and terminates the display.
 */
package app.video.decode

import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface

/**
 * An EGL 14 context (GL ES 2, RGBA8888) with a width x height pbuffer surface, for drawing and
 * reading back decoded frames without a window.
 */
class OffscreenSurface(width: Int, height: Int) {
    val display: EGLDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
    val context: EGLContext
    val surface: EGLSurface

    init {
        if (display == EGL14.EGL_NO_DISPLAY) throw RuntimeException("unable to get EGL14 display")
        // eglInitialize writes the major version into index 0 and the minor into index 1.
        val version = IntArray(2)
        if (!EGL14.eglInitialize(display, version, 0, version, 1)) throw RuntimeException("unable to initialize EGL14")
        val attribList = intArrayOf(
            EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,
            EGL14.EGL_NONE,
        )
        val configs = arrayOfNulls<EGLConfig>(1)
        val numConfigs = IntArray(1)
        // At most one config is requested; if none matches, configs[0] stays null, which the check
        // also treats as failure.
        if (!EGL14.eglChooseConfig(display, attribList, 0, configs, 0, 1, numConfigs, 0) || configs[0] == null) {
            throw RuntimeException("Unable to find a suitable EGLConfig")
        }
        // EGL_NO_CONTEXT means no shared objects; client version 2 matches the ES2 renderable bit
        // asked for above.
        context = EGL14.eglCreateContext(display, configs[0], EGL14.EGL_NO_CONTEXT, intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE), 0)
        // eglCreateContext and eglCreatePbufferSurface signal failure through eglGetError, which
        // checkEglError reads right after each call.
        checkEglError("eglCreateContext")
        surface = EGL14.eglCreatePbufferSurface(display, configs[0], intArrayOf(EGL14.EGL_WIDTH, width, EGL14.EGL_HEIGHT, height, EGL14.EGL_NONE), 0)
        checkEglError("eglCreatePbufferSurface")
    }

    fun makeCurrent() {
        if (!EGL14.eglMakeCurrent(display, surface, surface, context)) throw RuntimeException("eglMakeCurrent failed")
    }

    fun release() {
        // Unbinding first means the surface and context are not current when they are destroyed.
        EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
        EGL14.eglDestroySurface(display, surface)
        EGL14.eglDestroyContext(display, context)
        EGL14.eglTerminate(display)
    }

    private fun checkEglError(op: String) {
        val error = EGL14.eglGetError()
        // The code is shown in hex, so error 12291 reads as 0x3003.
        if (error != EGL14.EGL_SUCCESS) throw RuntimeException("$op: EGL error: 0x${Integer.toHexString(error)}")
    }
}

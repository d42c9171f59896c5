package app.gl;

import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

/**
 * An EGL surface of an EglCore (the offscreen pbuffer of MultiHelper's GL role).
 */
public final class EglSurface {
    public EglCore eglCore;
    public EGLSurface surface = EGL14.EGL_NO_SURFACE;

    /** Makes this surface and its core's context current on this thread. */
    public void makeCurrent() {
        EGLDisplay display = (EGLDisplay) eglCore.display;
        if (display == EGL14.EGL_NO_DISPLAY) {
            throw new IllegalStateException("EGL display not set up");
        }
        if (!EGL14.eglMakeCurrent(display, surface, surface, (EGLContext) eglCore.context)) {
            throw new RuntimeException("eglMakeCurrent failed");
        }
    }
}

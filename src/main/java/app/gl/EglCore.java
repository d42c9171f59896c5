package app.gl;

import android.opengl.EGL14;

/**
 * The EGL display, context and config of the offscreen video renderer (MultiHelper's GL role).
 */
public final class EglCore {
    public Object display = EGL14.EGL_NO_DISPLAY;
    public Object context = EGL14.EGL_NO_CONTEXT;
    public Object config;

    /** Throws when the last EGL call failed. */
    public static void checkEglError(String msg) {
        int error = EGL14.eglGetError();
        if (error != EGL14.EGL_SUCCESS) {
            throw new RuntimeException(msg + ": EGL error: 0x" + Integer.toHexString(error));
        }
    }
}

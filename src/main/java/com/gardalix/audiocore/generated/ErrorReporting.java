package com.gardalix.audiocore.generated;

import com.snapchat.djinni.NativeObjectManager;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Utility class for signalling errors and assertion failures from app code.
 */
public abstract class ErrorReporting {
    /**
     * Sets the global error listener.
     */
    public static void setErrorListener(ErrorListener listener) {
        ErrorReportingStandIn.setErrorListener(listener);
    }

    /**
     * Called to signal an error manually from app code.
     */
    public static native void signalError(String message);

    /**
     * Same as signalError but intended for signalling assertion failures.
     */
    public static native void signalAssert(String message);


    /**
     * ErrorReporting is used only through its static native methods and has no instance methods.
     * This proxy therefore exposes nothing beyond its handle and nativeDestroy.
     */
    public static final class CppProxy extends ErrorReporting
    {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
            NativeObjectManager.register(this, nativeRef);
        }
        public static native void nativeDestroy(long nativeRef);
    }
}

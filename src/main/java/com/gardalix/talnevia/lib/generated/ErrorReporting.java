/*
 * Static entry point for error plumbing. setErrorListener hands a listener, which may be a Java
 * subclass of ErrorListener, to native code, and signalError and signalAssert pass message strings
 * to native code, all through CppProxy's static natives.
 */
package com.gardalix.talnevia.lib.generated;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Exposes API for error handling plumbing
 */
public abstract class ErrorReporting {
    /**
     * Sets listener for errors and asserts, coming from native code
     */
    public static void setErrorListener(ErrorListener listener) {
        CppProxy.setErrorListener(listener);
    }

    /**
     * Reports an error
     */
    public static void signalError(String msg) {
        // signalError and signalAssert differ only in which native entry they reach, and the
        // string is passed as given.
        CppProxy.signalError(msg);
    }

    /**
     * Reports an assert
     */
    public static void signalAssert(String msg) {
        CppProxy.signalAssert(msg);
    }

    /**
     * The static calls above need no instance; the handle, flag and release members repeat the
     * proxy pattern of the other wrappers.
     */
    public static final class CppProxy extends ErrorReporting {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy() {
            // getAndSet makes the release run at most once, whether it is reached explicitly, from
            // the finalizer or from two threads.
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        @Override
        public void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        public static native void setErrorListener(ErrorListener listener);

        public static native void signalError(String msg);

        public static native void signalAssert(String msg);
    }
}

/*
 * Callback type for error and assert messages. Client code can subclass it, while CppProxy wraps a
 * native listener so that onError and onAssert, called from Java, send the message and the stored
 * handle to native code. The proxy refuses a zero handle and releases its native object at most
 * once, either explicitly or on finalization.
 */
package com.gardalix.talnevia.lib.generated;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Listener for errors and asserts, coming from the native code
 */
public abstract class ErrorListener {
    public abstract void onError(String msg);

    public abstract void onAssert(String msg);

    public static final class CppProxy extends ErrorListener {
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
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        @Override
        public void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        /**
         * msg is forwarded unchanged, and nativeRef tells native code which listener receives it.
         */
        @Override
        public void onError(String msg) {
            native_onError(this.nativeRef, msg);
        }

        private native void native_onError(long _nativeRef, String msg);

        @Override
        public void onAssert(String msg) {
            native_onAssert(this.nativeRef, msg);
        }

        private native void native_onAssert(long _nativeRef, String msg);
    }
}

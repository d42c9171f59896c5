package com.gardalix.audiocore.generated;

import com.snapchat.djinni.NativeObjectManager;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Listens to progress update during processing.
 */
public abstract class ProgressListener {
    /**
     * Called to notify the client about the progress.
     * Return true to continue the processing, false to abort
     */
    public abstract boolean onProgress(float value);

    public static final class CppProxy extends ProgressListener
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected here, so onProgress always calls the native side with a
            // real reference.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
            NativeObjectManager.register(this, nativeRef);
        }

        public static native void nativeDestroy(long nativeRef);
        private native boolean native_onProgress(long _nativeRef, float value);

        /**
         * The continue-or-abort answer comes from the native implementation and is passed back
         * unchanged.
         */
        public boolean onProgress(float value)
        {
            return native_onProgress(this.nativeRef, value);
        }
    }
}

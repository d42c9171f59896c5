package com.gardalix.audiocore.generated;

import com.snapchat.djinni.NativeObjectManager;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Handler for errors and assertion failures reported by the audio engine.
 */
public abstract class ErrorListener {
    /**
     * Listener callback for errors sent from native code.
     */
    public abstract void onError(String message);

    /** Same as onError but intended for signalling assertion failures */
    public abstract void onAssert(String message);


    /**
     * Wraps a listener that lives on the native side, and each call forwards the message there.
     * Java listeners subclass ErrorListener directly and are never wrapped by this final class.
     */
    public static final class CppProxy extends ErrorListener
    {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;
        private CppProxy(long nativeRef)
        {
            // A zero handle is refused, so a proxy always has a native listener to forward to.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
            NativeObjectManager.register(this, nativeRef);
        }
        public static native void nativeDestroy(long nativeRef);

        @Override
        public void onError(String message)
        {
            native_onError(this.nativeRef, message);
        }
        private native void native_onError(long _nativeRef, String message);

        @Override
        public void onAssert(String message)
        {
            native_onAssert(this.nativeRef, message);
        }
        private native void native_onAssert(long _nativeRef, String message);
    }
}

/*
 * create is static native, so the instance it returns is built on the native side. CppProxy is the
 * Java side of such an instance and forwards audioOutput through its handle.
 */
package com.gardalix.audiocore.generated;

/**
 * SineToneGenerator produces a constant sine tone, played through the returned AudioOutput object.
 */
public abstract class SineToneGenerator {
    public abstract AudioOutput audioOutput();

    public static native SineToneGenerator create();

    public static final class CppProxy extends SineToneGenerator
    {
        private final long nativeRef;
        private final java.util.concurrent.atomic.AtomicBoolean destroyed = new java.util.concurrent.atomic.AtomicBoolean(false);

        /**
         * Rejects a zero handle before storing or registering it, so no proxy ever holds zero.
         */
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
            com.snapchat.djinni.NativeObjectManager.register(this, nativeRef);
        }
        public static native void nativeDestroy(long nativeRef);
        private native AudioOutput native_audioOutput(long _nativeRef);

        @Override
        public AudioOutput audioOutput()
        {
            // Asks the native side on every call; the proxy keeps no cached AudioOutput.
            return native_audioOutput(this.nativeRef);
        }
    }
}

/*
 * Java face of a native audio input with a single operation, disconnectAll, which CppProxy
 * forwards to native code along with the stored native pointer.
 */
package com.gardalix.audiocore.generated;

import com.snapchat.djinni.NativeObjectManager;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AudioInput {
    public abstract void disconnectAll();

    public static final class CppProxy extends AudioInput
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Rejecting zero before registration means any constructed proxy holds a non-zero
            // reference.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
            NativeObjectManager.register(this, nativeRef);
        }

        public static native void nativeDestroy(long nativeRef);

        @Override
        public void disconnectAll()
        {
            // Passes only the pointer; the disconnect itself happens entirely in native code.
            native_disconnectAll(this.nativeRef);
        }
        private native void native_disconnectAll(long _nativeRef);
    }
}

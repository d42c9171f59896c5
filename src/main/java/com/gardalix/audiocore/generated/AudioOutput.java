/*
 * Represents a native audio output that can be connected to AudioInput objects, disconnected from
 * one of them, or disconnected from all. It has no create factory. Instances come from the
 * audioOutput methods of AudioInputDevice, AudioLatencyDetector, AudioRecordPlayer and
 * TalneViaEngine. CppProxy forwards every call to native code with its handle.
 */
package com.gardalix.audiocore.generated;

import com.snapchat.djinni.NativeObjectManager;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AudioOutput {
    public abstract void connect(AudioInput audioInput);

    public abstract void disconnect(AudioInput audioInput);

    public abstract void disconnectAll();

    public static final class CppProxy extends AudioOutput
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
            NativeObjectManager.register(this, nativeRef);
        }

        public static native void nativeDestroy(long nativeRef);
        private native void native_connect(long _nativeRef, AudioInput audioInput);

        @Override
        public void connect(AudioInput audioInput)
        {
            // The AudioInput object itself is passed. Java keeps no list of connected inputs.
            native_connect(this.nativeRef, audioInput);
        }

        private native void native_disconnect(long _nativeRef, AudioInput audioInput);

        @Override
        public void disconnect(AudioInput audioInput)
        {
            native_disconnect(this.nativeRef, audioInput);
        }

        private native void native_disconnectAll(long _nativeRef);

        @Override
        public void disconnectAll()
        {
            // disconnectAll takes no argument, so callers need no record of which inputs were
            // connected in order to clear them.
            native_disconnectAll(this.nativeRef);
        }
    }
}

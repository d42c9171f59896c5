/*
 * Defines the callbacks that Transport.setListener accepts: reaching the maximum length, each
 * cycle wrap with a count, changes in play and record state, and the end of the song. Java code
 * can subclass it to receive these events. CppProxy implements it by forwarding each callback to a
 * native listener through its handle.
 */
package com.gardalix.audiocore.generated;

import com.snapchat.djinni.NativeObjectManager;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TransportListener {
    public abstract void onMaxLengthReached();

    public abstract void onCycleWrapped(int cycleCount);

    public abstract void onPlayStateChanged(boolean playing);

    public abstract void onRecordStateChanged(boolean recording);

    public abstract void onEndOfSongReached();

    /**
     * Wraps a native listener so it can be passed around as a TransportListener. Its construction
     * and release follow the same handle rules as Transport.CppProxy: a zero handle is rejected,
     * and the handle is registered with NativeObjectManager.
     */
    public static final class CppProxy extends TransportListener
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

        @Override
        public void onCycleWrapped(int cycleCount) {
            // Forwards to native code with this.nativeRef first and cycleCount unchanged. The
            // other four callbacks follow the same pattern without extra arguments beyond their
            // flag.
            native_onCycleWrapped(this.nativeRef, cycleCount);
        }
        private native void native_onCycleWrapped(long nativeRef, int cycleCount);

        @Override
        public void onEndOfSongReached() {
            native_onEndOfSongReached(this.nativeRef);
        }
        private native void native_onEndOfSongReached(long nativeRef);

        @Override
        public void onMaxLengthReached() {
            native_onMaxLengthReached(this.nativeRef);
        }
        private native void native_onMaxLengthReached(long nativeRef);

        @Override
        public void onPlayStateChanged(boolean playing) {
            native_onPlayStateChanged(this.nativeRef, playing);
        }
        private native void native_onPlayStateChanged(long nativeRef, boolean playing);

        @Override
        public void onRecordStateChanged(boolean recording) {
            native_onRecordStateChanged(this.nativeRef, recording);
        }
        private native void native_onRecordStateChanged(long nativeRef, boolean recording);
    }
}

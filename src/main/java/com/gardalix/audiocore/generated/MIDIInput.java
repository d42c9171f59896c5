/*
 * Wraps a native MIDI receiving endpoint whose only operation, disconnectAll, forwards to native
 * code through the CppProxy's non-zero handle. Instances come from midiInput on Looper,
 * MIDIRecordPlayer and MIDISampleSynth and serve as targets for MIDIOutput.connect.
 */
package com.gardalix.audiocore.generated;

import com.snapchat.djinni.NativeObjectManager;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * MIDI input
 */
public abstract class MIDIInput {
    public abstract void disconnectAll();

    public static final class CppProxy extends MIDIInput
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
        private native void native_disconnectAll(long _nativeRef);

        @Override
        public void disconnectAll()
        {
            native_disconnectAll(this.nativeRef);
        }
    }
}

/*
 * Wraps a native sampler that takes MIDI through midiInput and renders to an AudioOutput. Its
 * sound source is set as a Soundbank object, the type returned by MIDISoundbankPool.getSoundbank.
 * CppProxy forwards each call with its stored non-zero handle.
 */
package com.gardalix.audiocore.generated;

import com.snapchat.djinni.NativeObjectManager;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class MIDISampleSynth {
    public abstract AudioOutput audioOutput();

    public abstract MIDIInput midiInput();

    /**
     * Unlike Looper.init and MIDIRecordPlayer.initialize, this takes a Soundbank object rather
     * than an identifier string, and nothing in Java checks it for null.
     */
    public abstract void setSoundbank(Soundbank soundbank);

    public static native MIDISampleSynth create();

    public static final class CppProxy extends MIDISampleSynth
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
        private native AudioOutput native_audioOutput(long _nativeRef);

        @Override
        public AudioOutput audioOutput()
        {
            return native_audioOutput(this.nativeRef);
        }

        private native MIDIInput native_midiInput(long _nativeRef);

        @Override
        public MIDIInput midiInput()
        {
            return native_midiInput(this.nativeRef);
        }

        private native void native_setSoundbank(long _nativeRef, Soundbank soundbank);

        @Override
        public void setSoundbank(Soundbank soundbank)
        {
            native_setSoundbank(this.nativeRef, soundbank);
        }
    }
}

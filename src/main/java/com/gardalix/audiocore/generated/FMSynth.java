package com.gardalix.audiocore.generated;

import com.snapchat.djinni.NativeObjectManager;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Simple FM synth.
 */
public abstract class FMSynth {
    /**
     * Creates and returns an instance of the FM synth.
     * <p>
     * A preset is loaded by calling `loadPreset`.
     */
    public static native FMSynth create();

    /**
     * `AudioOutput` for connecting FM synth to other components in the audio graph.
     */
    public abstract AudioOutput audioOutput();

    /**
     * `MIDIInput` for controlling FM synth.
     */
    public abstract MIDIInput midiInput();

    /**
     * Loads synth with a preset. Returns `true` when the preset has been loaded successfully,
     * otherwise returns `false`.
     */
    public abstract boolean loadPreset(String path);


    /**
     * Native-backed FM synth. A synth from create() has no preset until loadPreset succeeds. Its
     * audio output and MIDI input are fetched from the native object on every call.
     */
    public static final class CppProxy extends FMSynth
    {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;
        private CppProxy(long nativeRef)
        {
            // Zero is refused before registration, so NativeObjectManager never receives an empty
            // handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
            NativeObjectManager.register(this, nativeRef);
        }
        public static native void nativeDestroy(long nativeRef);

        @Override
        public AudioOutput audioOutput()
        {
            return native_audioOutput(this.nativeRef);
        }
        private native AudioOutput native_audioOutput(long _nativeRef);

        @Override
        public MIDIInput midiInput()
        {
            return native_midiInput(this.nativeRef);
        }
        private native MIDIInput native_midiInput(long _nativeRef);

        @Override
        public boolean loadPreset(String data)
        {
            // The outcome is carried only by the boolean. Nothing is thrown from the Java side
            // when loading fails.
            return native_loadPreset(this.nativeRef, data);
        }
        private native boolean native_loadPreset(long _nativeRef, String data);
    }
}

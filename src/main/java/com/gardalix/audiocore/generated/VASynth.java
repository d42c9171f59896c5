/*
 * Makes a native synthesizer usable from Java: the abstract VASynth declares three operations, and
 * CppProxy forwards each one to native code along with its stored handle. The native create()
 * supplies the instance. Preset text goes in through loadPreset, while midiInput and audioOutput
 * return the synth's MIDIInput and AudioOutput objects as native code provides them.
 */
package com.gardalix.audiocore.generated;

import com.snapchat.djinni.NativeObjectManager;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class VASynth {
    public abstract AudioOutput audioOutput();

    /**
     * Returns native code's boolean result for the given preset string. The Java side does no
     * parsing or validation of the XML.
     */
    public abstract boolean loadPreset(String presetXML);

    public abstract MIDIInput midiInput();

    public static native VASynth create();

    public static final class CppProxy extends VASynth
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is refused at once, so the three forwarding methods never pass zero.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
            // Registration lets the native synth be released through the NativeObjectManager
            // instead of by an explicit close call, since this class declares none.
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
        public boolean loadPreset(String presetXML)
        {
            return native_loadPreset(this.nativeRef, presetXML);
        }
        private native boolean native_loadPreset(long _nativeRef, String presetXML);

        @Override
        public MIDIInput midiInput()
        {
            return native_midiInput(this.nativeRef);
        }
        private native MIDIInput native_midiInput(long _nativeRef);
    }
}

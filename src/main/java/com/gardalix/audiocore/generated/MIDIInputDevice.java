/*
 * Wraps a native device that takes raw MIDI bytes from Java through onMIDIEvent or onMIDIStream
 * and exposes a MIDIOutput that can be connected to any MIDIInput; CppProxy forwards each call
 * with its stored handle.
 */
package com.gardalix.audiocore.generated;

import com.snapchat.djinni.NativeObjectManager;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class MIDIInputDevice {
    public abstract MIDIOutput midiOutput();

    /**
     * Both entry points take a byte array and return a boolean. The arrays are passed on without
     * length or content checks, so a null or empty array is handled natively.
     */
    public abstract boolean onMIDIEvent(byte[] midiEvent);

    public abstract boolean onMIDIStream(byte[] midiStream);

    /**
     * Static native factory for a device.
     */
    public static native MIDIInputDevice create();

    public static final class CppProxy extends MIDIInputDevice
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
        private native MIDIOutput native_midiOutput(long _nativeRef);

        @Override
        public MIDIOutput midiOutput()
        {
            return native_midiOutput(this.nativeRef);
        }

        private native boolean native_onMIDIEvent(long _nativeRef, byte[] midiEvent);

        @Override
        public boolean onMIDIEvent(byte[] midiEvent)
        {
            return native_onMIDIEvent(this.nativeRef, midiEvent);
        }

        private native boolean native_onMIDIStream(long _nativeRef, byte[] midiStream);

        @Override
        public boolean onMIDIStream(byte[] midiStream)
        {
            return native_onMIDIStream(this.nativeRef, midiStream);
        }
    }
}

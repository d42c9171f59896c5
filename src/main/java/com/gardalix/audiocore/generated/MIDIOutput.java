/*
 * Wraps a native MIDI sending endpoint that connects to and disconnects from MIDIInput targets,
 * such as those returned by Looper.midiInput or MIDISampleSynth.midiInput. Outputs come from
 * MIDIInputDevice.midiOutput and MIDIRecordPlayer.midiOutput.
 */
package com.gardalix.audiocore.generated;

import com.snapchat.djinni.NativeObjectManager;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class MIDIOutput {
    /**
     * connect and disconnect take the target proxy itself; Java does not check for null, a
     * duplicate connect, or disconnecting a target that was never connected.
     */
    public abstract void connect(MIDIInput target);

    public abstract void disconnect(MIDIInput target);

    /**
     * disconnectAll needs no target list, since Java keeps no record of connections.
     */
    public abstract void disconnectAll();

    public static final class CppProxy extends MIDIOutput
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
        private native void native_connect(long _nativeRef, MIDIInput target);

        @Override
        public void connect(MIDIInput target)
        {
            native_connect(this.nativeRef, target);
        }

        private native void native_disconnect(long _nativeRef, MIDIInput target);

        @Override
        public void disconnect(MIDIInput target)
        {
            native_disconnect(this.nativeRef, target);
        }

        private native void native_disconnectAll(long _nativeRef);

        @Override
        public void disconnectAll()
        {
            native_disconnectAll(this.nativeRef);
        }
    }
}

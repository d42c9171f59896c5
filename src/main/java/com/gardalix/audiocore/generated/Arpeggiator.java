/*
 * Exposes a native arpeggiator to Java. The abstract class declares the MIDI ports and the
 * settings, create() returns an instance built on the native side, and the nested CppProxy
 * forwards each call to a matching private native method together with the stored native pointer.
 * No setting is kept in Java: each value goes straight to the native object, and there are no
 * getters to read them back.
 */
package com.gardalix.audiocore.generated;

import androidx.annotation.NonNull;

import com.snapchat.djinni.NativeObjectManager;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class Arpeggiator {
    /**
     * Native factory; Java code cannot build a CppProxy directly because its constructor is
     * private.
     */
    public static native Arpeggiator create();

    /**
     * Each call asks native code for the port, and no Java field caches it.
     */
    @NonNull
    public abstract MIDIInput midiInput();

    /**
     * Output counterpart of midiInput, fetched the same way.
     */
    @NonNull
    public abstract MIDIOutput midiOutput();

    public abstract void setBypass(boolean bypass);

    public abstract void setGate(float gate);

    public abstract void setHold(boolean hold);

    public abstract void setKey(@NonNull Tonic key);

    public abstract void setOffset(int offset);

    /**
     * Takes the rate as a Snap value, while setRateInSec takes a float.
     */
    public abstract void setRateInBeatTime(@NonNull Snap rate);

    public abstract void setRateInSec(float rate);

    public abstract void setRepeats(int repeats);

    public abstract void setRetrigger(@NonNull ArpeggiatorRetrigger retrigger);

    public abstract void setRetriggerInterval(@NonNull Snap beat);

    public abstract void setScale(@NonNull Scale scale);

    public abstract void setSnapToGrid(boolean snap);

    public abstract void setStyle(@NonNull ArpeggiatorStyle style);

    public abstract void setSwing(float swing);

    public abstract void setSync(boolean sync);

    public abstract void setTempo(double tempo);

    public abstract void setTransposeDistance(int distance);

    public abstract void setTransposeSteps(int steps);

    /**
     * Concrete subclass wrapping one native object; it holds only the native pointer and a
     * destroyed flag.
     */
    public static final class CppProxy extends Arpeggiator
    {
        /**
         * Address of the native object, fixed for the proxy's lifetime and passed as the first
         * argument of each native_ call.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero pointer means there is no native object, so construction fails before
            // registration instead of leaving a proxy that would pass zero to each later call.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
            // Hands the proxy and pointer to djinni's NativeObjectManager, which manages the
            // native object's lifetime; nativeDestroy is the static release entry point.
            NativeObjectManager.register(this, nativeRef);
        }

        public static native void nativeDestroy(long nativeRef);

        @Override
        @NonNull
        public MIDIInput midiInput()
        {
            // Each override follows this pattern: it calls its private native_ twin with nativeRef
            // and the arguments and returns the result unchanged.
            return native_midiInput(this.nativeRef);
        }
        /**
         * JNI entry point whose name and signature must match the native implementation; a
         * mismatch surfaces as UnsatisfiedLinkError when the method is first called, not at
         * compile time.
         */
        private native MIDIInput native_midiInput(long _nativeRef);

        @Override
        @NonNull
        public MIDIOutput midiOutput()
        {
            return native_midiOutput(this.nativeRef);
        }
        private native MIDIOutput native_midiOutput(long _nativeRef);

        @Override
        public void setBypass(boolean bypass)
        {
            // No setter checks ranges on the Java side; values such as gate, swing, repeats or
            // tempo reach native code as given.
            native_setBypass(this.nativeRef, bypass);
        }
        private native void native_setBypass(long _nativeRef, boolean bypass);

        @Override
        public void setGate(float gate)
        {
            native_setGate(this.nativeRef, gate);
        }
        private native void native_setGate(long _nativeRef, float gate);

        @Override
        public void setHold(boolean hold)
        {
            native_setHold(this.nativeRef, hold);
        }
        private native void native_setHold(long _nativeRef, boolean hold);

        @Override
        public void setKey(@NonNull Tonic key)
        {
            // Enum and object arguments such as Tonic, Snap and Scale cross as Java references,
            // and the native side converts them.
            native_setKey(this.nativeRef, key);
        }
        private native void native_setKey(long _nativeRef, Tonic key);

        @Override
        public void setOffset(int offset)
        {
            native_setOffset(this.nativeRef, offset);
        }
        private native void native_setOffset(long _nativeRef, int offset);

        @Override
        public void setRateInBeatTime(@NonNull Snap rate)
        {
            native_setRateInBeatTime(this.nativeRef, rate);
        }
        private native void native_setRateInBeatTime(long _nativeRef, Snap rate);

        @Override
        public void setRateInSec(float rate)
        {
            native_setRateInSec(this.nativeRef, rate);
        }
        private native void native_setRateInSec(long _nativeRef, float rate);

        @Override
        public void setRepeats(int repeats)
        {
            native_setRepeats(this.nativeRef, repeats);
        }
        private native void native_setRepeats(long _nativeRef, int repeats);

        @Override
        public void setRetrigger(@NonNull ArpeggiatorRetrigger retrigger)
        {
            native_setRetrigger(this.nativeRef, retrigger);
        }
        private native void native_setRetrigger(long _nativeRef, ArpeggiatorRetrigger retrigger);

        @Override
        public void setRetriggerInterval(@NonNull Snap beat)
        {
            native_setRetriggerInterval(this.nativeRef, beat);
        }
        private native void native_setRetriggerInterval(long _nativeRef, Snap beat);

        @Override
        public void setScale(@NonNull Scale scale)
        {
            native_setScale(this.nativeRef, scale);
        }
        private native void native_setScale(long _nativeRef, Scale scale);

        @Override
        public void setSnapToGrid(boolean snap)
        {
            native_setSnapToGrid(this.nativeRef, snap);
        }
        private native void native_setSnapToGrid(long _nativeRef, boolean snap);

        @Override
        public void setStyle(@NonNull ArpeggiatorStyle style)
        {
            native_setStyle(this.nativeRef, style);
        }
        private native void native_setStyle(long _nativeRef, ArpeggiatorStyle style);

        @Override
        public void setSwing(float swing)
        {
            native_setSwing(this.nativeRef, swing);
        }
        private native void native_setSwing(long _nativeRef, float swing);

        @Override
        public void setSync(boolean sync)
        {
            native_setSync(this.nativeRef, sync);
        }
        private native void native_setSync(long _nativeRef, boolean sync);

        @Override
        public void setTempo(double tempo)
        {
            native_setTempo(this.nativeRef, tempo);
        }
        private native void native_setTempo(long _nativeRef, double tempo);

        @Override
        public void setTransposeDistance(int distance)
        {
            native_setTransposeDistance(this.nativeRef, distance);
        }
        private native void native_setTransposeDistance(long _nativeRef, int distance);

        @Override
        public void setTransposeSteps(int steps)
        {
            native_setTransposeSteps(this.nativeRef, steps);
        }
        private native void native_setTransposeSteps(long _nativeRef, int steps);
    }
}

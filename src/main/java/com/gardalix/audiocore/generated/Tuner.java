/*
 * Makes a native tuner usable from Java: the abstract Tuner declares the operations, and CppProxy
 * implements each one by passing its stored native handle and the arguments to a matching private
 * native method. Instances come from the static native create. The proxy keeps no tuner state in
 * Java, so the current tuning, target string, note duration and enabled flag all live on the
 * native side. A getter reads back whatever native code holds after earlier setters. Tuning
 * objects cross the boundary as plain values, and audioInput and audioOutput return the tuner's
 * AudioInput and AudioOutput objects as native code supplies them.
 */
package com.gardalix.audiocore.generated;

import com.snapchat.djinni.NativeObjectManager;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class Tuner {
    /**
     * Sentinel -1. As a compile-time constant it is copied into calling classes when they compile,
     * so a changed value only takes effect once they are recompiled.
     */
    public static final int NO_PITCH = -1;

    /**
     * Also -1, the same value as NO_PITCH, so a bare -1 does not by itself show which sentinel was
     * meant. The same inlining applies here.
     */
    public static final int NO_STRING = -1;

    public abstract AudioInput audioInput();

    public abstract AudioOutput audioOutput();

    public abstract void clearEstimate();

    public abstract DetectedNote getDetectedNote();

    public abstract ArrayList<String> getListOfInstrumentNames();

    public abstract ArrayList<Tuning> getListOfTunings();

    public abstract ArrayList<Tuning> getListOfTuningsForInstrument(String instrumentName);

    public abstract float getNoteDuration();

    public abstract float getSmoothPitchMidi();

    public abstract int getTargetString();

    public abstract Tuning getTuning();

    public abstract boolean isEnabled();

    public abstract boolean isTracking();

    public abstract void reset();

    public abstract void setBypass(boolean bypass);

    public abstract void setEnabled(boolean enable);

    public abstract void setInTuneSoundEnabled(boolean enable);

    /**
     * Takes a duration in seconds as a float; Java does no range check, so zero or negative values
     * reach native code unchanged.
     */
    public abstract void setNoteDuration(float seconds);

    /**
     * Sends the string index and the locked flag together in one call, so native code receives
     * both as a single update.
     */
    public abstract void setTargetString(int string, boolean locked);

    public abstract void setTuning(Tuning tuning);

    /**
     * Native static factory. No method here changes sampleRate or numChannels afterwards, so they
     * are fixed at creation, while the in-tune sound flag can later be changed through
     * setInTuneSoundEnabled.
     */
    public static native Tuner create(int sampleRate, int numChannels, boolean inTuneSoundEnabled);

    /**
     * Native-backed implementation that stores only the handle and forwards every call. It adds no
     * checks, caching or locking of its own, so any thread rules come from the native
     * implementation.
     */
    public static final class CppProxy extends Tuner
    {
        /**
         * Opaque handle, nonzero after construction. Being final, it ties one proxy to one native
         * object for its whole life.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Private, so a proxy can be made only from inside this class or from native code through
         * JNI.
         */
        private CppProxy(long nativeRef)
        {
            // Rejects a zero handle here, so every forwarding method below can pass nativeRef
            // without checking it again.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
            // Registers the proxy and its handle with Djinni's NativeObjectManager, which handles
            // releasing the native object once this proxy is no longer reachable.
            NativeObjectManager.register(this, nativeRef);
        }

        /**
         * Static and keyed by the raw handle, so it can free the native object without a live
         * proxy instance.
         */
        public static native void nativeDestroy(long nativeRef);

        @Override
        public AudioInput audioInput()
        {
            return native_audioInput(this.nativeRef);
        }
        private native AudioInput native_audioInput(long _nativeRef);

        @Override
        public AudioOutput audioOutput()
        {
            return native_audioOutput(this.nativeRef);
        }
        private native AudioOutput native_audioOutput(long _nativeRef);

        @Override
        public void clearEstimate()
        {
            native_clearEstimate(this.nativeRef);
        }
        private native void native_clearEstimate(long _nativeRef);

        @Override
        public DetectedNote getDetectedNote()
        {
            return native_getDetectedNote(this.nativeRef);
        }
        private native DetectedNote native_getDetectedNote(long _nativeRef);

        @Override
        public ArrayList<String> getListOfInstrumentNames()
        {
            return native_getListOfInstrumentNames(this.nativeRef);
        }
        private native ArrayList<String> native_getListOfInstrumentNames(long _nativeRef);

        @Override
        public ArrayList<Tuning> getListOfTunings()
        {
            return native_getListOfTunings(this.nativeRef);
        }
        private native ArrayList<Tuning> native_getListOfTunings(long _nativeRef);

        @Override
        public ArrayList<Tuning> getListOfTuningsForInstrument(String instrumentName)
        {
            // The name is passed as is. What an unknown or null name returns is decided by native
            // code.
            return native_getListOfTuningsForInstrument(this.nativeRef, instrumentName);
        }
        private native ArrayList<Tuning> native_getListOfTuningsForInstrument(long _nativeRef, String instrumentName);

        @Override
        public float getNoteDuration()
        {
            return native_getNoteDuration(this.nativeRef);
        }
        private native float native_getNoteDuration(long _nativeRef);

        @Override
        public float getSmoothPitchMidi()
        {
            return native_getSmoothPitchMidi(this.nativeRef);
        }
        private native float native_getSmoothPitchMidi(long _nativeRef);

        @Override
        public int getTargetString()
        {
            return native_getTargetString(this.nativeRef);
        }
        private native int native_getTargetString(long _nativeRef);

        @Override
        public Tuning getTuning()
        {
            return native_getTuning(this.nativeRef);
        }
        private native Tuning native_getTuning(long _nativeRef);

        @Override
        public boolean isEnabled()
        {
            return native_isEnabled(this.nativeRef);
        }
        private native boolean native_isEnabled(long _nativeRef);

        @Override
        public boolean isTracking()
        {
            return native_isTracking(this.nativeRef);
        }
        private native boolean native_isTracking(long _nativeRef);

        @Override
        public void reset()
        {
            native_reset(this.nativeRef);
        }
        private native void native_reset(long _nativeRef);

        @Override
        public void setBypass(boolean bypass)
        {
            native_setBypass(this.nativeRef, bypass);
        }
        private native void native_setBypass(long _nativeRef, boolean bypass);

        @Override
        public void setEnabled(boolean enable)
        {
            native_setEnabled(this.nativeRef, enable);
        }
        private native void native_setEnabled(long _nativeRef, boolean enable);

        @Override
        public void setInTuneSoundEnabled(boolean enable)
        {
            native_setInTuneSoundEnabled(this.nativeRef, enable);
        }
        private native void native_setInTuneSoundEnabled(long _nativeRef, boolean enable);

        @Override
        public void setNoteDuration(float seconds)
        {
            native_setNoteDuration(this.nativeRef, seconds);
        }
        private native void native_setNoteDuration(long _nativeRef, float seconds);

        @Override
        public void setTargetString(int string, boolean locked)
        {
            native_setTargetString(this.nativeRef, string, locked);
        }
        private native void native_setTargetString(long _nativeRef, int string, boolean locked);

        @Override
        public void setTuning(Tuning tuning)
        {
            // The Tuning is handed over without a Java-side copy of the current tuning, so
            // getTuning always reads it back from native code.
            native_setTuning(this.nativeRef, tuning);
        }
        private native void native_setTuning(long _nativeRef, Tuning tuning);
    }
}

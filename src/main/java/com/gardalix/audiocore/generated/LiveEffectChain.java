/*
 * Defines the Java interface to a native chain of live effects: adding, replacing, removing and
 * reordering LiveEffect entries, counting and bypassing them, presets, transport and whole-chain
 * state, plus the static native factory create. The nested CppProxy is the concrete subclass. It
 * holds one native handle fixed at construction and forwards each call to a private native method
 * of the same name, with that handle as the first argument. Java keeps no copy of the chain, so
 * every query reads native state afresh and no range, null or ordering check happens here.
 */
package com.gardalix.audiocore.generated;

import com.snapchat.djinni.NativeObjectManager;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class LiveEffectChain {
    /**
     * audioInput and audioOutput return the chain's two audio endpoints as separate objects
     * obtained from the native side.
     */
    public abstract AudioInput audioInput();

    public abstract AudioOutput audioOutput();

    /**
     * addEffect and replaceEffect take an effect uid string and a position and return a
     * LiveEffect. The index reaches native code unchecked, so its valid range and what comes back
     * for a bad index are decided there.
     */
    public abstract LiveEffect addEffect(String uid, int index);

    public abstract LiveEffect replaceEffect(String uid, int index);

    /**
     * removeEffect and moveEffectTo identify the effect by its LiveEffect object rather than by
     * index, and report the outcome as a Result.
     */
    public abstract Result removeEffect(LiveEffect effect);

    public abstract Result moveEffectTo(LiveEffect effect, int newIndex);

    public abstract boolean isEmpty();

    public abstract int getNumEffects();

    public abstract LiveEffect getEffectAt(int index);

    public abstract boolean hasAutomation();

    /**
     * The bypass count and the three bypass checks are separate native calls with no Java-side
     * locking between them, so two readings taken in a row may reflect different moments if the
     * chain changes in between.
     */
    public abstract int getNumBypassed();

    public abstract boolean allBypassed();

    public abstract boolean someBypassed();

    public abstract boolean noneBypassed();

    /**
     * setAllBypass applies one flag to the whole chain; this class has no per-effect bypass call.
     */
    public abstract void setAllBypass(boolean bypass);

    public abstract String getPreset();

    public abstract Result setPreset(String preset);

    public abstract void setTransport(Transport transport);

    /**
     * getState and setState use the same ArrayList of EffectData type in both directions; setState
     * reports through Result, while getState returns the list directly.
     */
    public abstract ArrayList<EffectData> getState();

    public abstract Result setState(ArrayList<EffectData> state);

    public static native LiveEffectChain create();

    public static final class CppProxy extends LiveEffectChain
    {
        /**
         * Opaque native handle passed as the first argument to every native_ method; it is final
         * and checked non-zero, so it never changes or becomes zero after construction.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Private, so no other Java class can construct a proxy from a raw handle.
         */
        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected before the field is set or anything is registered, so a
            // half-built proxy is never handed to NativeObjectManager.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
            NativeObjectManager.register(this, nativeRef);
        }

        /**
         * Static and keyed by the raw handle, so it can be called with the long alone, without a
         * proxy instance.
         */
        public static native void nativeDestroy(long nativeRef);
        private native AudioInput native_audioInput(long _nativeRef);

        @Override
        public AudioInput audioInput()
        {
            return native_audioInput(this.nativeRef);
        }

        private native AudioOutput native_audioOutput(long _nativeRef);

        @Override
        public AudioOutput audioOutput()
        {
            return native_audioOutput(this.nativeRef);
        }

        private native LiveEffect native_addEffect(long _nativeRef, String uid, int index);

        @Override
        public LiveEffect addEffect(String uid, int index)
        {
            return native_addEffect(this.nativeRef, uid, index);
        }

        private native LiveEffect native_replaceEffect(long _nativeRef, String uid, int index);

        @Override
        public LiveEffect replaceEffect(String uid, int index)
        {
            return native_replaceEffect(this.nativeRef, uid, index);
        }

        private native Result native_removeEffect(long _nativeRef, LiveEffect effect);

        @Override
        public Result removeEffect(LiveEffect effect)
        {
            return native_removeEffect(this.nativeRef, effect);
        }

        private native Result native_moveEffectTo(long _nativeRef, LiveEffect effect, int newIndex);

        @Override
        public Result moveEffectTo(LiveEffect effect, int newIndex)
        {
            return native_moveEffectTo(this.nativeRef, effect, newIndex);
        }

        private native boolean native_isEmpty(long _nativeRef);

        @Override
        public boolean isEmpty()
        {
            return native_isEmpty(this.nativeRef);
        }

        private native int native_getNumEffects(long _nativeRef);

        @Override
        public int getNumEffects()
        {
            return native_getNumEffects(this.nativeRef);
        }

        private native LiveEffect native_getEffectAt(long _nativeRef, int index);

        @Override
        public LiveEffect getEffectAt(int index)
        {
            return native_getEffectAt(this.nativeRef, index);
        }

        private native boolean native_hasAutomation(long _nativeRef);

        @Override
        public boolean hasAutomation()
        {
            return native_hasAutomation(this.nativeRef);
        }

        private native int native_getNumBypassed(long _nativeRef);

        @Override
        public int getNumBypassed()
        {
            return native_getNumBypassed(this.nativeRef);
        }

        private native boolean native_allBypassed(long _nativeRef);

        @Override
        public boolean allBypassed()
        {
            return native_allBypassed(this.nativeRef);
        }

        private native boolean native_someBypassed(long _nativeRef);

        @Override
        public boolean someBypassed()
        {
            return native_someBypassed(this.nativeRef);
        }

        private native boolean native_noneBypassed(long _nativeRef);

        @Override
        public boolean noneBypassed()
        {
            return native_noneBypassed(this.nativeRef);
        }

        private native void native_setAllBypass(long _nativeRef, boolean bypass);

        @Override
        public void setAllBypass(boolean bypass)
        {
            native_setAllBypass(this.nativeRef, bypass);
        }

        private native String native_getPreset(long _nativeRef);

        @Override
        public String getPreset()
        {
            return native_getPreset(this.nativeRef);
        }

        private native Result native_setPreset(long _nativeRef, String preset);

        @Override
        public Result setPreset(String preset)
        {
            return native_setPreset(this.nativeRef, preset);
        }

        private native void native_setTransport(long _nativeRef, Transport transport);

        @Override
        public void setTransport(Transport transport)
        {
            native_setTransport(this.nativeRef, transport);
        }

        private native ArrayList<EffectData> native_getState(long _nativeRef);

        @Override
        public ArrayList<EffectData> getState()
        {
            return native_getState(this.nativeRef);
        }

        private native Result native_setState(long _nativeRef, ArrayList<EffectData> state);

        @Override
        public Result setState(ArrayList<EffectData> state)
        {
            return native_setState(this.nativeRef, state);
        }
    }
}

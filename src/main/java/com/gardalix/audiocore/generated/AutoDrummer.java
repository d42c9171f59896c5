/*
 * Exposes a drum-pattern engine that lives in native code to Java through Djinni-style bindings.
 * AutoDrummer declares the operations and three static native entry points: create for an
 * instance, and two lookups that turn strings into component IDs and drummer data. CppProxy is the
 * only concrete subclass shown. It keeps just a native handle, and each method passes that handle
 * and its arguments unchanged to a matching private native method. All engine state, such as
 * loaded drummer, swing, tempo and fill status, lives behind the handle and not in Java fields.
 */
package com.gardalix.audiocore.generated;

import com.snapchat.djinni.NativeObjectManager;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Callers normally get an instance from create and data from getDrummerDataFromJSON, then pass
 * that data to loadDrummer.
 */
public abstract class AutoDrummer {
    public abstract void loadDrummer(AutoDrummerData drummerData);

    public abstract void setEnabled(ADComponentID componentID, boolean enabled);

    public abstract void setComplexity(ADComponentID componentID, float complexity);

    public abstract void setLoudness(ADComponentID componentID, float loudness);

    public abstract float getSwing();

    public abstract void setSwing(float swing);

    public abstract void setTempo(double tempo);

    public abstract boolean playFill(String fillName);

    public abstract boolean isFillPlaying();

    public abstract MIDIOutput midiOutput();

    /**
     * This is the only factory shown, because the CppProxy constructor is private and no Java code
     * outside the class can call it.
     */
    public static native AutoDrummer create();

    public static native ADComponentID getComponentIDFromString(String componentID);

    public static native AutoDrummerData getDrummerDataFromJSON(String drummerJSON);

    /**
     * Each override is a one-line forward, so any range checks on complexity, loudness, swing or
     * tempo happen natively or not at all.
     */
    public static final class CppProxy extends AutoDrummer
    {
        /**
         * A handle to the native object, set once in the constructor and sent as the first
         * argument of every native call.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected here, so every later native_* call gets a non-zero handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
            // Registers this proxy with its handle in Djinni's NativeObjectManager; nothing in
            // this class releases the handle itself.
            NativeObjectManager.register(this, nativeRef);
        }

        /**
         * Static and keyed only by the handle, so it can be called for a handle without a live
         * proxy object.
         */
        public static native void nativeDestroy(long nativeRef);

        @Override
        public void loadDrummer(AutoDrummerData drummerData)
        {
            native_loadDrummer(this.nativeRef, drummerData);
        }
        private native void native_loadDrummer(long _nativeRef, AutoDrummerData drummerData);

        @Override
        public void setEnabled(ADComponentID componentID, boolean enabled)
        {
            native_setEnabled(this.nativeRef, componentID, enabled);
        }
        private native void native_setEnabled(long _nativeRef, ADComponentID componentID, boolean enabled);

        @Override
        public void setComplexity(ADComponentID componentID, float complexity)
        {
            native_setComplexity(this.nativeRef, componentID, complexity);
        }
        private native void native_setComplexity(long _nativeRef, ADComponentID componentID, float complexity);

        @Override
        public void setLoudness(ADComponentID componentID, float loudness)
        {
            native_setLoudness(this.nativeRef, componentID, loudness);
        }
        private native void native_setLoudness(long _nativeRef, ADComponentID componentID, float loudness);

        @Override
        public float getSwing()
        {
            return native_getSwing(this.nativeRef);
        }
        private native float native_getSwing(long _nativeRef);

        @Override
        public void setSwing(float swing)
        {
            native_setSwing(this.nativeRef, swing);
        }
        private native void native_setSwing(long _nativeRef, float swing);

        @Override
        public void setTempo(double tempo)
        {
            native_setTempo(this.nativeRef, tempo);
        }
        private native void native_setTempo(long _nativeRef, double tempo);

        @Override
        public boolean playFill(String fillName)
        {
            // The boolean comes straight from native code; Java does not check fillName, so an
            // unknown or null name is handled natively.
            return native_playFill(this.nativeRef, fillName);
        }
        private native boolean native_playFill(long _nativeRef, String fillName);

        @Override
        public boolean isFillPlaying()
        {
            return native_isFillPlaying(this.nativeRef);
        }
        private native boolean native_isFillPlaying(long _nativeRef);

        @Override
        public MIDIOutput midiOutput()
        {
            // Each call asks native code again and returns what it gives; nothing is cached in
            // Java.
            return native_midiOutput(this.nativeRef);
        }
        private native MIDIOutput native_midiOutput(long _nativeRef);
    }
}

/*
 * Exposes a limiter's levels and meters to Java, with native code answering every abstract call
 * through the nested CppProxy. An instance comes from the static native getCleanLimiter, which
 * takes a LiveEffect. The proxy keeps one native handle and forwards each getter and setter with
 * that handle as the first argument. Input and threshold levels are read and written as floats.
 * The four meters come back as CleanLimiterMeterState snapshots, and the two list methods turn
 * lists of dB values into lists computed natively.
 */
package com.gardalix.audiocore.generated;

import com.snapchat.djinni.NativeObjectManager;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class CleanLimiter {

    public abstract float getInputLevel();

    public abstract CleanLimiterMeterState getInputMeterL();

    public abstract CleanLimiterMeterState getInputMeterR();

    /**
     * Takes positions given in dB and returns a list built by native code. The Java side passes
     * the list on unchanged, with no null or length check.
     */
    public abstract ArrayList<Float> getLocsNormForInputLevel(ArrayList<Float> locsInDb);

    public abstract ArrayList<Float> getLocsNormForThresholdLevel(ArrayList<Float> locsThInDb);

    public abstract CleanLimiterMeterState getOutputMeterL();

    public abstract CleanLimiterMeterState getOutputMeterR();

    public abstract float getThresholdLevel();

    public abstract void setInputLevel(float inputLevel);

    public abstract void setThresholdLevel(float thLevel);

    /**
     * Static entry point whose result depends wholly on native code, with the given LiveEffect as
     * its only input.
     */
    public static native CleanLimiter getCleanLimiter(LiveEffect limiterEffect);

    /**
     * Holds the native handle. Every override below is a one-line forward that adds no checks, so
     * any behavior or threading rule is whatever the native side does.
     */
    public static final class CppProxy extends CleanLimiter
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Private, so Java callers cannot build a proxy; instances start from a handle handed in.
         * A zero handle is rejected with RuntimeException before anything is stored or registered,
         * so every proxy that exists wraps a nonzero handle.
         */
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
            // Hands the proxy and its handle to NativeObjectManager, which manages release of the
            // native object. It runs only after nativeRef is set.
            NativeObjectManager.register(this, nativeRef);
        }

        /**
         * Static and keyed only by the handle, so the native object can be freed without a proxy
         * instance.
         */
        public static native void nativeDestroy(long nativeRef);
        private native float native_getInputLevel(long _nativeRef);
        private native CleanLimiterMeterState native_getInputMeterL(long _nativeRef);
        private native CleanLimiterMeterState native_getInputMeterR(long _nativeRef);
        private native ArrayList<Float> native_getLocsNormForInputLevel(long _nativeRef, ArrayList<Float> locsInDb);
        private native ArrayList<Float> native_getLocsNormForThresholdLevel(long _nativeRef, ArrayList<Float> locsThInDb);
        private native CleanLimiterMeterState native_getOutputMeterL(long _nativeRef);
        private native CleanLimiterMeterState native_getOutputMeterR(long _nativeRef);
        private native float native_getThresholdLevel(long _nativeRef);
        private native void native_setInputLevel(long _nativeRef, float inputLevel);
        private native void native_setThresholdLevel(long _nativeRef, float thLevel);

        @Override
        public float getInputLevel()
        {
            return native_getInputLevel(this.nativeRef);
        }

        @Override
        public CleanLimiterMeterState getInputMeterL()
        {
            return native_getInputMeterL(this.nativeRef);
        }

        @Override
        public CleanLimiterMeterState getInputMeterR()
        {
            return native_getInputMeterR(this.nativeRef);
        }

        @Override
        public ArrayList<Float> getLocsNormForInputLevel(ArrayList<Float> locsInDb)
        {
            return native_getLocsNormForInputLevel(this.nativeRef, locsInDb);
        }

        @Override
        public ArrayList<Float> getLocsNormForThresholdLevel(ArrayList<Float> locsThInDb)
        {
            return native_getLocsNormForThresholdLevel(this.nativeRef, locsThInDb);
        }

        @Override
        public CleanLimiterMeterState getOutputMeterL()
        {
            return native_getOutputMeterL(this.nativeRef);
        }

        @Override
        public CleanLimiterMeterState getOutputMeterR()
        {
            return native_getOutputMeterR(this.nativeRef);
        }

        @Override
        public float getThresholdLevel()
        {
            return native_getThresholdLevel(this.nativeRef);
        }

        @Override
        public void setInputLevel(float inputLevel)
        {
            // Nothing is returned, so the only way to see the value now in force is to call
            // getInputLevel afterwards.
            native_setInputLevel(this.nativeRef, inputLevel);
        }

        @Override
        public void setThresholdLevel(float thLevel)
        {
            native_setThresholdLevel(this.nativeRef, thLevel);
        }
    }
}

/*
 * Declares a waveform generator with start, stop and status operations: startGenerating or
 * startGeneration take a file name and a list of double points, isGenerating reports activity,
 * stopGenerating ends it, and getWaveformData returns the values. For the same arguments,
 * startGenerating returns a boolean and startGeneration a Result. create() builds a
 * WaveformGeneratorStandIn in Java, while CppProxy is a separate implementation that forwards each
 * call to native code with its handle.
 */
package com.gardalix.audiocore.generated;

import com.snapchat.djinni.NativeObjectManager;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class WaveformGenerator {
    /**
     * Returns a list of Float lists. samples is passed through without any Java bound check.
     */
    public abstract ArrayList<ArrayList<Float>> getWaveformData(int samples);

    public abstract boolean isGenerating();

    /**
     * Returns only true or false; startGeneration takes the same arguments and returns a Result
     * instead.
     */
    public abstract boolean startGenerating(String filename, ArrayList<Double> points);

    public abstract Result startGeneration(String filename, ArrayList<Double> points);

    public abstract void stopGenerating();

    /**
     * Unlike the other factories here, create() is plain Java. It always returns a
     * WaveformGeneratorStandIn and never a CppProxy, so objects from create() do not use the
     * native methods below.
     */
    public static WaveformGenerator create() {
        return new WaveformGeneratorStandIn();
    }

    public static final class CppProxy extends WaveformGenerator
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Rejects a zero handle so the forwarding methods never pass one to native code.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
            NativeObjectManager.register(this, nativeRef);
        }

        public static native void nativeDestroy(long nativeRef);

        @Override
        public ArrayList<ArrayList<Float>> getWaveformData(int samples)
        {
            return native_getWaveformData(this.nativeRef, samples);
        }
        private native ArrayList<ArrayList<Float>> native_getWaveformData(long _nativeRef, int samples);

        @Override
        public boolean isGenerating()
        {
            return native_isGenerating(this.nativeRef);
        }
        private native boolean native_isGenerating(long _nativeRef);

        @Override
        public boolean startGenerating(String filename, ArrayList<Double> points)
        {
            return native_startGenerating(this.nativeRef, filename, points);
        }
        private native boolean native_startGenerating(long _nativeRef, String filename, ArrayList<Double> points);

        @Override
        public Result startGeneration(String filename, ArrayList<Double> points)
        {
            return native_startGeneration(this.nativeRef, filename, points);
        }
        private native Result native_startGeneration(long _nativeRef, String filename, ArrayList<Double> points);

        @Override
        public void stopGenerating()
        {
            native_stopGenerating(this.nativeRef);
        }
        private native void native_stopGenerating(long _nativeRef);
    }
}

/*
 * Exposes the display and filter side of a native equalizer to Java. getVisualEq obtains an
 * instance for a given LiveEffect, and CppProxy forwards each call to native code with its handle.
 * Callers read counts through getNumFilters and getNumDisplayPoints, read per-filter state and
 * response by index, and push changes with setFilterState, which returns a Result. The
 * list-returning methods give display data computed natively, and two of them compute their output
 * from a list of grid positions supplied by the caller.
 */
package com.gardalix.audiocore.generated;

import com.snapchat.djinni.NativeObjectManager;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class VisualEq {
    /**
     * The caller's list goes to native code as is. Each element is a boxed Float, and no Java code
     * checks for null elements before the call.
     */
    public abstract ArrayList<Float> getAmplitudeGridLocsNorm(ArrayList<Float> gridLocsAmp_dB);

    public abstract ArrayList<Float> getAmplitudeSpectrumLogFreq();

    /**
     * filterNum is passed unchecked, so native code decides which indexes are valid and what an
     * out-of-range index returns.
     */
    public abstract VisualEqFilterState getFilterState(int filterNum);

    public abstract ArrayList<Float> getFrequencyGridLocsNorm(ArrayList<Float> gridLocsFreq);

    /**
     * Takes the same filter index as getFilterState and returns a whole list of Floats for that
     * filter rather than a single value.
     */
    public abstract ArrayList<Float> getFrequencyResponseAmplitude(int filterNum);

    public abstract ArrayList<Float> getLogSpacedFreqsNorm();

    public abstract int getNumDisplayPoints();

    public abstract int getNumFilters();

    /**
     * Java checks nothing here, so zero, negative or odd sizes reach native code, and the void
     * return reports no rejection.
     */
    public abstract void setFftSize(int fftSize);

    /**
     * Unlike setFftSize, this returns the outcome as a Result, so the caller can see whether the
     * index or state was accepted.
     */
    public abstract Result setFilterState(int filterNum, VisualEqFilterState state);

    /**
     * Static native lookup keyed by a LiveEffect, which is passed straight to native code.
     */
    public static native VisualEq getVisualEq(LiveEffect effect);

    /**
     * Holds only the handle, so every call, including plain getters, crosses into native code.
     */
    public static final class CppProxy extends VisualEq
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Zero handles are refused here, so later forwarding never sends one.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
            NativeObjectManager.register(this, nativeRef);
        }

        public static native void nativeDestroy(long nativeRef);

        @Override
        public ArrayList<Float> getAmplitudeGridLocsNorm(ArrayList<Float> gridLocsAmp_dB)
        {
            return native_getAmplitudeGridLocsNorm(this.nativeRef, gridLocsAmp_dB);
        }
        private native ArrayList<Float> native_getAmplitudeGridLocsNorm(long _nativeRef, ArrayList<Float> gridLocsAmp_dB);

        @Override
        public ArrayList<Float> getAmplitudeSpectrumLogFreq()
        {
            return native_getAmplitudeSpectrumLogFreq(this.nativeRef);
        }
        private native ArrayList<Float> native_getAmplitudeSpectrumLogFreq(long _nativeRef);

        @Override
        public VisualEqFilterState getFilterState(int filterNum)
        {
            return native_getFilterState(this.nativeRef, filterNum);
        }
        private native VisualEqFilterState native_getFilterState(long _nativeRef, int filterNum);

        @Override
        public ArrayList<Float> getFrequencyGridLocsNorm(ArrayList<Float> gridLocsFreq)
        {
            return native_getFrequencyGridLocsNorm(this.nativeRef, gridLocsFreq);
        }
        private native ArrayList<Float> native_getFrequencyGridLocsNorm(long _nativeRef, ArrayList<Float> gridLocsFreq);

        @Override
        public ArrayList<Float> getFrequencyResponseAmplitude(int filterNum)
        {
            return native_getFrequencyResponseAmplitude(this.nativeRef, filterNum);
        }
        private native ArrayList<Float> native_getFrequencyResponseAmplitude(long _nativeRef, int filterNum);

        @Override
        public ArrayList<Float> getLogSpacedFreqsNorm()
        {
            return native_getLogSpacedFreqsNorm(this.nativeRef);
        }
        private native ArrayList<Float> native_getLogSpacedFreqsNorm(long _nativeRef);

        @Override
        public int getNumDisplayPoints()
        {
            return native_getNumDisplayPoints(this.nativeRef);
        }
        private native int native_getNumDisplayPoints(long _nativeRef);

        @Override
        public int getNumFilters()
        {
            return native_getNumFilters(this.nativeRef);
        }
        private native int native_getNumFilters(long _nativeRef);

        @Override
        public void setFftSize(int fftSize)
        {
            native_setFftSize(this.nativeRef, fftSize);
        }
        private native void native_setFftSize(long _nativeRef, int fftSize);

        @Override
        public Result setFilterState(int filterNum, VisualEqFilterState state)
        {
            return native_setFilterState(this.nativeRef, filterNum, state);
        }
        private native Result native_setFilterState(long _nativeRef, int filterNum, VisualEqFilterState state);
    }
}

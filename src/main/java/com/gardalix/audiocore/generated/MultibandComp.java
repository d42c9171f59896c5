package com.gardalix.audiocore.generated;

import com.snapchat.djinni.NativeObjectManager;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Interface to control a multiband compressor effect.
 *
 * Represents a multiband compressor with N ranges of frequencies with possibly different compression
 * for each of them.
 */
public abstract class MultibandComp {

    /**
     * The crossover frequencies represent the divides of the spectrum by which to process
     * different portions of the spectrum.
     *
     * Returns the current crossover frequency at index i.
     */
    public abstract float getCrossoverFreq(int i);

    /**
     * Modify the crossover frequency at index i.
     *
     * @param i the index of the crossover
     * @param freq the new frequency value
     */
    public abstract void setCrossoverFreq(int i, float freq);

    /**
     * Converts a list of values to normalized dB locations.
     */
    public abstract ArrayList<Float> getLocsNormDbFromList(ArrayList<Float> freqs);

    /**
     * Converts a list of values to normalized frequency locations.
     */
    public abstract ArrayList<Float> getLocsNormFreqFromList(ArrayList<Float> freqs);

    /**
     * Returns the indices of the crossover frequencies bounding a band.
     *
     * @param bandIndex the index of the band
     */
    public abstract ArrayList<Integer> getBandCrossoverFreqsIdx(int bandIndex);

    /**
     * Returns the number of crossover frequencies.
     */
    public abstract int getNumCrossoverFreq();

    /**
     * Returns the number of bands.
     */
    public abstract int getNumBands();

    /**
     * Returns the parameter slugs of a band.
     */
    public abstract ArrayList<String> getParamSlugsForBand(int bandIndex);

    /** The threshold of a compressor sets the level of signal at which the compressor starts working. */
    public abstract void setThresholdForBand(int bandIndex, float lastQueriedDb);

    /** The threshold of a compressor sets the level of signal at which the compressor starts working. */
    public abstract float getThresholdForBand(int bandIndex);

    /**
     * Whether the given band is soloed.
     */
    public abstract boolean isBandSoloed(int num);

    /**
     * Returns the current compression reduction amount of a band.
     *
     * @param bandIndex the index of the band
     */
    public abstract float getReductionAmount(int bandIndex);

    /**
     * Gets the compressor view of an existing LiveEffect. The static call goes straight to native
     * code, with no Java-side check on the argument.
     */
    public static native MultibandComp getMultibandComp(LiveEffect effect);

    /**
     * Java face of a native compressor. It stores only the native handle, so every getter reads
     * native state and every setter writes to it.
     */
    public static final class CppProxy extends MultibandComp {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            // A zero handle points at no native object, so construction fails here instead of on
            // the first forwarded call.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
            // NativeObjectManager takes over releasing the native object once this proxy is
            // garbage collected, so nothing else should release the handle.
            NativeObjectManager.register(this, nativeRef);
        }

        /**
         * This is static and needs only the handle, so the native object can be released without a
         * live proxy instance.
         */
        public static native void nativeDestroy(long nativeRef);

        @Override
        public float getCrossoverFreq(int i) {
            // The index is passed through without any Java-side bounds check.
            return native_getCrossoverFreq(this.nativeRef, i);
        }
        private native float native_getCrossoverFreq(long _nativeRef, int i);

        @Override
        public void setCrossoverFreq(int i, float freq) {
            native_setCrossoverFreq(this.nativeRef, i, freq);
        }
        private native void native_setCrossoverFreq(long _nativeRef, int i, float freq);

        @Override
        public ArrayList<Float> getLocsNormDbFromList(ArrayList<Float> freqs) {
            return native_getLocsNormDbFromList(this.nativeRef, freqs);
        }
        private native ArrayList<Float> native_getLocsNormDbFromList(long _nativeRef, ArrayList<Float> freqs);

        @Override
        public ArrayList<Float> getLocsNormFreqFromList(ArrayList<Float> freqs) {
            return native_getLocsNormFreqFromList(this.nativeRef, freqs);
        }
        private native ArrayList<Float> native_getLocsNormFreqFromList(long _nativeRef, ArrayList<Float> freqs);

        @Override
        public ArrayList<Integer> getBandCrossoverFreqsIdx(int bandIndex) {
            // Returns a list rather than a fixed pair, so check its size before indexing into it.
            return native_getBandCrossoverFreqsIdx(this.nativeRef, bandIndex);
        }
        private native ArrayList<Integer> native_getBandCrossoverFreqsIdx(long _nativeRef, int bandIndex);

        @Override
        public int getNumCrossoverFreq() {
            return native_getNumCrossoverFreq(this.nativeRef);
        }
        private native int native_getNumCrossoverFreq(long _nativeRef);

        @Override
        public int getNumBands() {
            return native_getNumBands(this.nativeRef);
        }
        private native int native_getNumBands(long _nativeRef);

        @Override
        public ArrayList<String> getParamSlugsForBand(int bandIndex) {
            return native_getParamSlugsForBand(this.nativeRef, bandIndex);
        }
        private native ArrayList<String> native_getParamSlugsForBand(long _nativeRef, int bandIndex);

        @Override
        public void setThresholdForBand(int bandIndex, float lastQueriedDb) {
            // The float is forwarded unchanged, and Java applies no range check to it.
            native_setThresholdForBand(this.nativeRef, bandIndex, lastQueriedDb);
        }
        private native void native_setThresholdForBand(long _nativeRef, int bandIndex, float lastQueriedDb);

        @Override
        public float getThresholdForBand(int bandIndex) {
            return native_getThresholdForBand(this.nativeRef, bandIndex);
        }
        private native float native_getThresholdForBand(long _nativeRef, int bandIndex);

        @Override
        public boolean isBandSoloed(int num) {
            return native_isBandSoloed(this.nativeRef, num);
        }
        private native boolean native_isBandSoloed(long _nativeRef, int num);

        @Override
        public float getReductionAmount(int bandIndex) {
            return native_getReductionAmount(this.nativeRef, bandIndex);
        }
        private native float native_getReductionAmount(long _nativeRef, int bandIndex);
    }
}

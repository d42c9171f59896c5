package com.gardalix.audiocore.generated;

import com.snapchat.djinni.NativeObjectManager;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Resamples a PCM audio stream to a different sample rate.
 * Before using an object of this class, call init() to initialize the resampler.
 * Instances can be re-used by calling init() again.
 * Once the audio stream is finished, reset() clears the residual data that
 * might be left in the internal cache.
 */
public abstract class Resampler {
    /**
     * Call this method before the first call to process().
     * :param inputRate: samples per second for input audio
     * :param outputRate: samples per second for output audio
     * :param numChannels: numChannels for both, input and output buffers
     */
    public abstract void init(int inputRate, int outputRate, int numChannels);

    /**
     * Resamples the next consecutive piece of the input audio stream.
     */
    public abstract byte[] process(byte[] data, int numSamples);

    /**
     * Resets the resampler's cache.
     */
    public abstract void reset();

    /**
     * @return The new resampler instance not initialized.
     */
    public static Resampler create() {
        return new ResamplerStandIn();
    }

    /**
     * Resamples a PCM dump file.
     */
    public static native Result resampleFile(String srcFilePath, String dstFilePath, int inputRate, int outputRate);

    /**
     * Each method forwards to the native resampler. The init-before-process order is not checked
     * in Java.
     */
    public static final class CppProxy extends Resampler
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected, so nativeRef always refers to a native object.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
            NativeObjectManager.register(this, nativeRef);
        }

        public static native void nativeDestroy(long nativeRef);
        private native void native_init(long _nativeRef, int inputRate, int outputRate, int numChannels);
        private native byte[] native_process(long _nativeRef, byte[] data, int numSamples);
        private native void native_reset(long _nativeRef);

        /**
         * Calling init again re-uses this instance for a new stream or a new rate pair.
         */
        public void init(int inputRate, int outputRate, int numChannels)
        {
            native_init(this.nativeRef, inputRate, outputRate, numChannels);
        }

        /**
         * Because data can stay cached between calls, output size per call need not match the rate
         * ratio exactly. For example, 441 samples going from 44100 to 48000 gives about 480, but a
         * single call may return fewer.
         */
        public byte[] process(byte[] data, int numSamples)
        {
            return native_process(this.nativeRef, data, numSamples);
        }

        /**
         * Call this after the last process() of a stream, so cached samples do not leak into the
         * next one.
         */
        public void reset()
        {
            native_reset(this.nativeRef);
        }
    }
}

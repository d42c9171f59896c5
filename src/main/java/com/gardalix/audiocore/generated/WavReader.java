/*
 * Makes a native WAV file reader usable from Java; all calls go through CppProxy, which forwards
 * each one with its native handle. create() makes a reader, and open or openFile attaches a file
 * by path: the first reports only true or false, the second a Result. Getters report sample rate,
 * channel count, bit depth, frame count and duration. getAudio returns samples directly, while
 * read delivers them through an OnChunkRead callback. Because the proxy keeps no file state in
 * Java, what the getters return before a successful open or after close is decided by native code.
 */
package com.gardalix.audiocore.generated;

import com.snapchat.djinni.NativeObjectManager;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class WavReader {
    public abstract void close();

    /**
     * Returns the samples for numFrames frames from startFrame as one list of boxed Floats.
     * Neither argument is checked in Java, and the list length and channel layout depend on native
     * code.
     */
    public abstract ArrayList<Float> getAudio(int startFrame, int numFrames);

    public abstract double getDuration();

    /**
     * Bit depth comes back as a short, the same type WavWriter.openWithFormat takes for its
     * bitDepth.
     */
    public abstract short getNumBits();

    public abstract int getNumChannels();

    public abstract int getNumFrames();

    public abstract int getSampleRate();

    /**
     * Returns only a boolean, so the cause of a failure is not visible here; openFile gives a
     * Result instead.
     */
    public abstract boolean open(String path);

    public abstract Result openFile(String path);

    /**
     * Hands the time range, waveform width, chunk size in milliseconds and the OnChunkRead
     * callback to native code in one call. The callback object is passed on as is, and native code
     * decides whether it runs before read returns.
     */
    public abstract void read(float start, float end, float waveformWidth, int chunkSizeMs, OnChunkRead onChunkRead);

    public static native WavReader create();

    public static final class CppProxy extends WavReader
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Refuses a zero handle so the forwarding methods can use nativeRef directly.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
            NativeObjectManager.register(this, nativeRef);
        }

        /**
         * Static and keyed by the raw handle, so it can free the reader without a live proxy.
         */
        public static native void nativeDestroy(long nativeRef);

        @Override
        public void close()
        {
            native_close(this.nativeRef);
        }
        private native void native_close(long _nativeRef);

        @Override
        public ArrayList<Float> getAudio(int startFrame, int numFrames)
        {
            return native_getAudio(this.nativeRef, startFrame, numFrames);
        }
        private native ArrayList<Float> native_getAudio(long _nativeRef, int startFrame, int numFrames);

        @Override
        public double getDuration()
        {
            return native_getDuration(this.nativeRef);
        }
        private native double native_getDuration(long _nativeRef);

        @Override
        public short getNumBits()
        {
            return native_getNumBits(this.nativeRef);
        }
        private native short native_getNumBits(long _nativeRef);

        @Override
        public int getNumChannels()
        {
            return native_getNumChannels(this.nativeRef);
        }
        private native int native_getNumChannels(long _nativeRef);

        @Override
        public int getNumFrames()
        {
            return native_getNumFrames(this.nativeRef);
        }
        private native int native_getNumFrames(long _nativeRef);

        @Override
        public int getSampleRate()
        {
            return native_getSampleRate(this.nativeRef);
        }
        private native int native_getSampleRate(long _nativeRef);

        @Override
        public boolean open(String path)
        {
            return native_open(this.nativeRef, path);
        }
        private native boolean native_open(long _nativeRef, String path);

        @Override
        public Result openFile(String path)
        {
            return native_openFile(this.nativeRef, path);
        }
        private native Result native_openFile(long _nativeRef, String path);

        @Override
        public void read(float start, float end, float waveformWidth, int chunkSizeMs, OnChunkRead onChunkRead)
        {
            native_read(this.nativeRef, start, end, waveformWidth, chunkSizeMs, onChunkRead);
        }
        private native void native_read(long _nativeRef, float start, float end, float waveformWidth, int chunkSizeMs, OnChunkRead onChunkRead);
    }
}

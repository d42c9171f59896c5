/*
 * Makes a native WAV file writer usable from Java. create() is native; open or openWithFormat
 * names the output file and its format, writeAudio and writeBytes pass data, and close ends use of
 * the writer. The open and write methods return a boolean from native code, and CppProxy forwards
 * each call with its handle while keeping no file state in Java.
 */
package com.gardalix.audiocore.generated;

import com.snapchat.djinni.NativeObjectManager;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class WavWriter {
    public abstract void close();

    /**
     * The short form takes only sample rate and channel count. openWithFormat also takes the bit
     * depth as a short and whether samples are floating point.
     */
    public abstract boolean open(String filename, int sampleRate, int nChannels);

    public abstract boolean openWithFormat(String filename, int sampleRate, int nChannels, short bitDepth, boolean isFloat);

    /**
     * Takes samples as boxed Floats, one object per sample. writeBytes instead takes a primitive
     * byte array, which needs no boxing.
     */
    public abstract boolean writeAudio(ArrayList<Float> audio);

    public abstract boolean writeBytes(byte[] buffer);

    public static native WavWriter create();

    public static final class CppProxy extends WavWriter
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Zero handles are refused at once, so close and the write calls never forward one.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
            // Registration hands release of the native writer to the NativeObjectManager; close
            // only forwards native_close and does not deregister.
            NativeObjectManager.register(this, nativeRef);
        }

        /**
         * Static and keyed by the raw handle, so it can run without a live WavWriter.
         */
        public static native void nativeDestroy(long nativeRef);

        @Override
        public void close()
        {
            native_close(this.nativeRef);
        }
        private native void native_close(long _nativeRef);

        @Override
        public boolean open(String filename, int sampleRate, int nChannels)
        {
            return native_open(this.nativeRef, filename, sampleRate, nChannels);
        }
        private native boolean native_open(long _nativeRef, String filename, int sampleRate, int nChannels);

        @Override
        public boolean openWithFormat(String filename, int sampleRate, int nChannels, short bitDepth, boolean isFloat)
        {
            return native_openWithFormat(this.nativeRef, filename, sampleRate, nChannels, bitDepth, isFloat);
        }
        private native boolean native_openWithFormat(long _nativeRef, String filename, int sampleRate, int nChannels, short bitDepth, boolean isFloat);

        @Override
        public boolean writeAudio(ArrayList<Float> audio)
        {
            return native_writeAudio(this.nativeRef, audio);
        }
        private native boolean native_writeAudio(long _nativeRef, ArrayList<Float> audio);

        @Override
        public boolean writeBytes(byte[] buffer)
        {
            return native_writeBytes(this.nativeRef, buffer);
        }
        private native boolean native_writeBytes(long _nativeRef, byte[] buffer);
    }
}

package com.gardalix.audiocore.generated;

import com.snapchat.djinni.NativeObjectManager;

import java.util.concurrent.atomic.AtomicBoolean;

/** Utility class for generating test WAV files */
public abstract class TestWavGenerator {

    /**
     * Generates a test WAV file with a simple sine wave
     * @param filePath Output path for the WAV file
     * @param sampleRate Sample rate
     * @param durationSeconds Duration in seconds
     * @param frequencyHz Frequency of the sine wave in Hz
     */
    public static native boolean generateSineWave(String filePath, int sampleRate, float durationSeconds, int frequencyHz);

    /**
     * Proxy over a native handle. The constructor is private, so instances come only from native
     * code. NativeObjectManager ties the handle's release to this object's lifetime.
     */
    public static final class CppProxy extends TestWavGenerator
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is refused, so no proxy ever wraps a null native pointer.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
            NativeObjectManager.register(this, nativeRef);
        }
        public static native void nativeDestroy(long nativeRef);
    }
}

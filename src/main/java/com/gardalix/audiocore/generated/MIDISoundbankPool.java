/*
 * Provides static native setup from a sample rate, buffer size and resource path, reporting
 * through Result, and lookup of Soundbank objects by id for MIDISampleSynth.setSoundbank; its
 * CppProxy adds no instance methods.
 */
package com.gardalix.audiocore.generated;

import com.snapchat.djinni.NativeObjectManager;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class MIDISoundbankPool {
    public static native Result initialize(int sampleRate, int bufferSize, String resourcesPath);

    public static native Soundbank getSoundbank(String soundbankId);

    public static final class CppProxy extends MIDISoundbankPool
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
            NativeObjectManager.register(this, nativeRef);
        }

        public static native void nativeDestroy(long nativeRef);
    }
}

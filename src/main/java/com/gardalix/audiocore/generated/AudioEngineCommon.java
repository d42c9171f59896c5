package com.gardalix.audiocore.generated;

import androidx.annotation.NonNull;

import com.snapchat.djinni.NativeObjectManager;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Common audio engine parameters.
 */
public abstract class AudioEngineCommon {

    /**
     * Every parameter here comes from native code, so calls fail until the native library is
     * loaded.
     */
    public static native int numChannels();

    /** Length of the offline audio engine output chunk. */
    public static native int offlineChunkLength();

    /** Minimum bpm */
    public static native int minBpm();

    /** Maximum bpm */
    public static native int maxBpm();

    public static native int ticksPerQuarter();

    /** Minimum region duration as a snap value */
    @NonNull
    public static native Snap minRegionDurSnap();

    /** Minimum region duration in ticks */
    public static native int minRegionDurTicks();

    /**
     * This proxy adds no instance methods, so only the static natives above are reachable.
     */
    public static final class CppProxy extends AudioEngineCommon
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected before registration.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
            NativeObjectManager.register(this, nativeRef);
        }

        public static native void nativeDestroy(long nativeRef);
    }
}

package com.gardalix.audiocore.generated;

import com.snapchat.djinni.NativeObjectManager;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The `LevelMeter` class is used to access level meters in the audio engine.
 * <p>
 * Waveform data is read with `getWaveform` and level metering data with `getMeterLevels`.
 */
public abstract class LevelMeter {
    /**
     * Get n size waveform meter data.
     */
    public abstract ArrayList<Float> getWaveform(int n);

    /**
     * Get the current meter levels.
     */
    public abstract MeterLevels getMeterLevels();

    /** Reset the peak level of the meter. */
    public abstract void resetMeterPeak();


    /**
     * Proxy for a native level meter. Each read is a native call, and nothing is held here between
     * calls.
     */
    public static final class CppProxy extends LevelMeter
    {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;
        private CppProxy(long nativeRef)
        {
            // Zero is rejected, so every later call has a native meter to read.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
            NativeObjectManager.register(this, nativeRef);
        }
        public static native void nativeDestroy(long nativeRef);

        @Override
        public ArrayList<Float> getWaveform(int columns)
        {
            // columns is passed through unchecked, so zero or negative counts reach native code as
            // they are. Elements come back as boxed Float objects.
            return native_getWaveform(this.nativeRef, columns);
        }
        private native ArrayList<Float> native_getWaveform(long _nativeRef, int columns);

        @Override
        public MeterLevels getMeterLevels()
        {
            return native_getMeterLevels(this.nativeRef);
        }
        private native MeterLevels native_getMeterLevels(long _nativeRef);

        @Override
        public void resetMeterPeak()
        {
            native_resetMeterPeak(this.nativeRef);
        }
        private native void native_resetMeterPeak(long _nativeRef);
    }
}

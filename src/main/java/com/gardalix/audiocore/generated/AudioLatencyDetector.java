/*
 * Gives Java access to a native latency measurement routine. The static native create supplies an
 * instance, and CppProxy forwards each abstract method to a private native counterpart using its
 * stored handle. The detector has both an AudioInput and an AudioOutput, which can be connected
 * through AudioOutput.connect like any other input and output. run returns one LatencyMeasurement
 * for a decibel range. runMultipleMeasurements returns a list of them and takes a
 * ProgressListener.
 */
package com.gardalix.audiocore.generated;

import com.snapchat.djinni.NativeObjectManager;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AudioLatencyDetector {
    public abstract AudioInput audioInput();

    public abstract AudioOutput audioOutput();

    public abstract LatencyMeasurement run(float minDecibels, float maxDecibels);

    public abstract ArrayList<LatencyMeasurement> runMultipleMeasurements(int numberOfMeasurements, float minDecibels, ProgressListener progressListener);

    public static native AudioLatencyDetector create();

    public static final class CppProxy extends AudioLatencyDetector
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // This is the same zero-handle guard as the other proxies: construction fails with
            // RuntimeException instead of storing 0.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
            NativeObjectManager.register(this, nativeRef);
        }

        public static native void nativeDestroy(long nativeRef);
        private native AudioInput native_audioInput(long _nativeRef);

        @Override
        public AudioInput audioInput()
        {
            return native_audioInput(this.nativeRef);
        }

        private native AudioOutput native_audioOutput(long _nativeRef);

        @Override
        public AudioOutput audioOutput()
        {
            return native_audioOutput(this.nativeRef);
        }

        private native LatencyMeasurement native_run(long _nativeRef, float minDecibels, float maxDecibels);

        @Override
        public LatencyMeasurement run(float minDecibels, float maxDecibels)
        {
            // minDecibels and maxDecibels are forwarded as given. Java does not check that min is
            // below max.
            return native_run(this.nativeRef, minDecibels, maxDecibels);
        }

        private native ArrayList<LatencyMeasurement> native_runMultipleMeasurements(long _nativeRef, int numberOfMeasurements, float minDecibels, ProgressListener progressListener);

        @Override
        public ArrayList<LatencyMeasurement> runMultipleMeasurements(int numberOfMeasurements, float minDecibels, ProgressListener progressListener)
        {
            // The list comes straight from native code. Java does not check that its size equals
            // numberOfMeasurements, and progressListener is passed on without a null check.
            return native_runMultipleMeasurements(this.nativeRef, numberOfMeasurements, minDecibels, progressListener);
        }
    }
}

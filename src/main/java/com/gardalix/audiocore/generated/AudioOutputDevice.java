/*
 * Java interface of a native audio output device. It owns an AudioInput into which AudioOutput
 * objects can be connected, and it accepts AudioIoEventListener registrations. start, stop,
 * restart and isRunning control and report whether it runs. create builds its object in Java
 * through AudioOutputDeviceStandIn. CppProxy instead forwards each method to a private native
 * counterpart using its handle. getClockSource exposes a ClockSource from the device.
 */
package com.gardalix.audiocore.generated;

import com.snapchat.djinni.NativeObjectManager;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AudioOutputDevice {
    public abstract AudioInput audioInput();

    public abstract void addEventListener(AudioIoEventListener listener);

    public abstract void removeEventListener(AudioIoEventListener listener);

    public abstract AudioDeviceFormat getDeviceFormat();

    public abstract int getHardwareSampleRate();

    public abstract void setLowLatency(boolean enabled);

    public abstract Result start();

    public abstract Result stop();

    public abstract Result restart();

    public abstract boolean isRunning();

    public abstract ClockSource getClockSource();

    /**
     * Unlike the native create factories of AudioInputDevice and the other types, this one is
     * plain Java and returns an AudioOutputDeviceStandIn. sampleRate and numChannels are not
     * validated here.
     */
    public static AudioOutputDevice create(int sampleRate, int numChannels) {
        return new AudioOutputDeviceStandIn(sampleRate, numChannels);
    }

    public static final class CppProxy extends AudioOutputDevice
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Because a zero handle is rejected here, the native_ calls below never receive 0 from
            // this class.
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

        private native void native_addEventListener(long _nativeRef, AudioIoEventListener listener);

        @Override
        public void addEventListener(AudioIoEventListener listener)
        {
            native_addEventListener(this.nativeRef, listener);
        }

        private native void native_removeEventListener(long _nativeRef, AudioIoEventListener listener);

        @Override
        public void removeEventListener(AudioIoEventListener listener)
        {
            native_removeEventListener(this.nativeRef, listener);
        }

        private native AudioDeviceFormat native_getDeviceFormat(long _nativeRef);

        @Override
        public AudioDeviceFormat getDeviceFormat()
        {
            return native_getDeviceFormat(this.nativeRef);
        }

        private native int native_getHardwareSampleRate(long _nativeRef);

        @Override
        public int getHardwareSampleRate()
        {
            return native_getHardwareSampleRate(this.nativeRef);
        }

        private native void native_setLowLatency(long _nativeRef, boolean enabled);

        @Override
        public void setLowLatency(boolean enabled)
        {
            native_setLowLatency(this.nativeRef, enabled);
        }

        private native Result native_start(long _nativeRef);

        @Override
        public Result start()
        {
            // start, stop and restart return the native Result without checks on the Java side, so
            // callers must inspect it to learn whether the call took effect.
            return native_start(this.nativeRef);
        }

        private native Result native_stop(long _nativeRef);

        @Override
        public Result stop()
        {
            return native_stop(this.nativeRef);
        }

        private native Result native_restart(long _nativeRef);

        @Override
        public Result restart()
        {
            return native_restart(this.nativeRef);
        }

        private native boolean native_isRunning(long _nativeRef);

        @Override
        public boolean isRunning()
        {
            // Native code is queried on each call, and Java keeps no cached run flag, so two calls
            // may differ.
            return native_isRunning(this.nativeRef);
        }

        private native ClockSource native_getClockSource(long _nativeRef);

        @Override
        public ClockSource getClockSource()
        {
            // Returns whatever ClockSource native code reports; this proxy keeps no copy.
            return native_getClockSource(this.nativeRef);
        }
    }
}

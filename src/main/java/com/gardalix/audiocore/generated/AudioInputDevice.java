/*
 * Declares the Java interface of an input device that runs in native code. The static native
 * create returns the implementation. CppProxy fills every abstract method by calling a private
 * native method, with its stored handle as the first argument. The device hands out an AudioOutput
 * that can be connected to AudioInput objects. It also takes AudioIoEventListener registrations
 * and reports its format and hardware sample rate. Java holds no state beyond the handle, so the
 * Java layer imposes no call order.
 */
package com.gardalix.audiocore.generated;

import com.snapchat.djinni.NativeObjectManager;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AudioInputDevice {
    public abstract AudioOutput audioOutput();

    /**
     * The listener goes to native code as is. removeEventListener takes the same kind of object,
     * so callers must keep the reference they added in order to remove it.
     */
    public abstract void addEventListener(AudioIoEventListener listener);

    public abstract void removeEventListener(AudioIoEventListener listener);

    public abstract AudioDeviceFormat getDeviceFormat();

    public abstract int getHardwareSampleRate();

    public abstract void setLowLatency(boolean enabled);

    public abstract Result setNumChannels(int channels);

    /**
     * create is native, so native code builds the returned object. Java does no check on channelID
     * or allowAudioDeviceAutoStop before the call.
     */
    public static native AudioInputDevice create(int channelID, boolean allowAudioDeviceAutoStop);

    public static final class CppProxy extends AudioInputDevice
    {
        /**
         * Opaque native handle. It is final and is passed unchanged as the first argument of every
         * native_ call in this proxy.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected before it is stored or registered, so every proxy that
            // exists holds a nonzero handle. The shown Java never calls this private constructor.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
            // Registering with djinni's NativeObjectManager ties the release of the native object
            // to this proxy being collected, so callers do not free it by hand.
            NativeObjectManager.register(this, nativeRef);
        }

        public static native void nativeDestroy(long nativeRef);
        private native AudioOutput native_audioOutput(long _nativeRef);

        @Override
        public AudioOutput audioOutput()
        {
            return native_audioOutput(this.nativeRef);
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

        private native Result native_setNumChannels(long _nativeRef, int channels);

        @Override
        public Result setNumChannels(int channels)
        {
            // The native Result is returned as is. This layer neither checks channels nor throws
            // when the Result reports failure.
            return native_setNumChannels(this.nativeRef, channels);
        }
    }
}

/*
 * Wraps a native recorder and player that the static native create builds from a channel name and
 * a Transport. It has both an AudioInput and an AudioOutput for wiring to other parts. It has
 * flags for arming and monitoring, a file path set through initialize, and regions that are added
 * or changed with RegionData and removed by id or all at once. CppProxy forwards each method to a
 * private native counterpart with its handle. Its RecordPlayerListener has only a setter, unlike
 * the add and remove pairs on the device classes.
 */
package com.gardalix.audiocore.generated;

import com.snapchat.djinni.NativeObjectManager;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AudioRecordPlayer {
    public abstract AudioInput audioInput();

    public abstract AudioOutput audioOutput();

    public abstract void setArmed(boolean enabled);

    public abstract void setMonitoring(boolean enabled);

    public abstract void initialize(String audioFilePath);

    public abstract boolean addRegion(RegionData data, double startTime);

    public abstract boolean deleteRegion(String regionId);

    public abstract boolean changeRegion(RegionData data, double startTime);

    public abstract void deleteAllRegions();

    public abstract void setLatencyFix(int latencyFix);

    public abstract void setRecordPlayerListener(RecordPlayerListener listener);

    /**
     * Both arguments go to native code. Java does not check channelName or transport for null.
     */
    public static native AudioRecordPlayer create(String channelName, Transport transport);

    public static final class CppProxy extends AudioRecordPlayer
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Zero handles are refused, so every forwarded call below carries a nonzero handle.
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

        private native void native_setArmed(long _nativeRef, boolean enabled);

        @Override
        public void setArmed(boolean enabled)
        {
            native_setArmed(this.nativeRef, enabled);
        }

        private native void native_setMonitoring(long _nativeRef, boolean enabled);

        @Override
        public void setMonitoring(boolean enabled)
        {
            native_setMonitoring(this.nativeRef, enabled);
        }

        private native void native_initialize(long _nativeRef, String audioFilePath);

        @Override
        public void initialize(String audioFilePath)
        {
            // The path string is passed unchanged. Java does not check that it exists or is
            // non-null.
            native_initialize(this.nativeRef, audioFilePath);
        }

        private native boolean native_addRegion(long _nativeRef, RegionData data, double startTime);

        @Override
        public boolean addRegion(RegionData data, double startTime)
        {
            // addRegion and changeRegion take the same RegionData and startTime. Their boolean
            // results come from native code unchanged, and Java raises no exception on false.
            return native_addRegion(this.nativeRef, data, startTime);
        }

        private native boolean native_deleteRegion(long _nativeRef, String regionId);

        @Override
        public boolean deleteRegion(String regionId)
        {
            // deleteRegion takes only an id string and returns the native boolean as is.
            // deleteAllRegions, below, returns nothing.
            return native_deleteRegion(this.nativeRef, regionId);
        }

        private native boolean native_changeRegion(long _nativeRef, RegionData data, double startTime);

        @Override
        public boolean changeRegion(RegionData data, double startTime)
        {
            return native_changeRegion(this.nativeRef, data, startTime);
        }

        private native void native_deleteAllRegions(long _nativeRef);

        @Override
        public void deleteAllRegions()
        {
            native_deleteAllRegions(this.nativeRef);
        }

        private native void native_setLatencyFix(long _nativeRef, int latencyFix);

        @Override
        public void setLatencyFix(int latencyFix)
        {
            // latencyFix is an int passed straight through. This layer neither validates its range
            // nor converts units.
            native_setLatencyFix(this.nativeRef, latencyFix);
        }

        private native void native_setRecordPlayerListener(long _nativeRef, RecordPlayerListener listener);

        @Override
        public void setRecordPlayerListener(RecordPlayerListener listener)
        {
            // The proxy keeps no reference to the listener; it is handed to native code on each
            // call.
            native_setRecordPlayerListener(this.nativeRef, listener);
        }
    }
}

/*
 * Declares the Java interface to a native MIDI recorder-player built from a name and a shared
 * Transport. It has a listener, arming, monitoring, quantization, and a set of regions edited by
 * RegionData plus a start time. Its midiInput and midiOutput let it sit between a MIDIInputDevice
 * and a MIDISampleSynth via MIDIOutput.connect. CppProxy forwards every call with its single
 * non-zero handle and keeps no region list in Java.
 */
package com.gardalix.audiocore.generated;

import com.snapchat.djinni.NativeObjectManager;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class MIDIRecordPlayer {
    /**
     * Unlike the other factories in these classes, create takes arguments: a name and a Transport,
     * the type also passed to setTransport on Looper and LiveEffectChain.
     */
    public static native MIDIRecordPlayer create(String name, Transport transportCenter);

    /**
     * Java stores no reference to the listener itself.
     */
    public abstract void setRecordPlayerListener(RecordPlayerListener listener);

    /**
     * initialize takes the soundbank as an identifier string, as Looper.init does.
     */
    public abstract void initialize(String soundbank);

    public abstract void setArmed(boolean armed);

    /**
     * addRegion and changeRegion take the full RegionData plus a start time and return a boolean,
     * whereas deleteRegion identifies the region only by its guid string.
     */
    public abstract boolean addRegion(RegionData region, double startTime);

    public abstract boolean deleteRegion(String regionGuid);

    public abstract boolean changeRegion(RegionData region, double startTime);

    /**
     * deleteAllRegions returns nothing, unlike the single-region methods, so it gives no success
     * flag.
     */
    public abstract void deleteAllRegions();

    public abstract void setQuantization(Snap quantization);

    public abstract void setMonitoring(boolean monitoring);

    /**
     * setRecordQuantization sets two Snap values in one call, one for recording and one for
     * playback, separate from the single-value setQuantization.
     */
    public abstract void setRecordQuantization(Snap recordQuantization, Snap playQuantization);

    public abstract MIDIInput midiInput();

    public abstract MIDIOutput midiOutput();

    public static final class CppProxy extends MIDIRecordPlayer
    {
        /**
         * Native handle, final and checked non-zero in the constructor.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
            NativeObjectManager.register(this, nativeRef);
        }

        /**
         * Static and keyed by the raw handle, not by the proxy.
         */
        public static native void nativeDestroy(long nativeRef);
        private native void native_setRecordPlayerListener(long _nativeRef, RecordPlayerListener listener);

        @Override
        public void setRecordPlayerListener(RecordPlayerListener listener)
        {
            native_setRecordPlayerListener(this.nativeRef, listener);
        }

        private native void native_initialize(long _nativeRef, String soundbank);

        @Override
        public void initialize(String soundbank)
        {
            native_initialize(this.nativeRef, soundbank);
        }

        private native void native_setArmed(long _nativeRef, boolean armed);

        @Override
        public void setArmed(boolean armed)
        {
            native_setArmed(this.nativeRef, armed);
        }

        private native boolean native_addRegion(long _nativeRef, RegionData region, double startTime);

        @Override
        public boolean addRegion(RegionData region, double startTime)
        {
            return native_addRegion(this.nativeRef, region, startTime);
        }

        private native boolean native_deleteRegion(long _nativeRef, String regionGuid);

        @Override
        public boolean deleteRegion(String regionGuid)
        {
            return native_deleteRegion(this.nativeRef, regionGuid);
        }

        private native boolean native_changeRegion(long _nativeRef, RegionData region, double startTime);

        @Override
        public boolean changeRegion(RegionData region, double startTime)
        {
            return native_changeRegion(this.nativeRef, region, startTime);
        }

        private native void native_deleteAllRegions(long _nativeRef);

        @Override
        public void deleteAllRegions()
        {
            native_deleteAllRegions(this.nativeRef);
        }

        private native void native_setQuantization(long _nativeRef, Snap quantization);

        @Override
        public void setQuantization(Snap quantization)
        {
            native_setQuantization(this.nativeRef, quantization);
        }

        private native void native_setMonitoring(long _nativeRef, boolean monitoring);

        @Override
        public void setMonitoring(boolean monitoring)
        {
            native_setMonitoring(this.nativeRef, monitoring);
        }

        private native void native_setRecordQuantization(long _nativeRef, Snap recordQuantization, Snap playQuantization);

        @Override
        public void setRecordQuantization(Snap recordQuantization, Snap playQuantization)
        {
            native_setRecordQuantization(this.nativeRef, recordQuantization, playQuantization);
        }

        private native MIDIInput native_midiInput(long _nativeRef);

        @Override
        public MIDIInput midiInput()
        {
            return native_midiInput(this.nativeRef);
        }

        private native MIDIOutput native_midiOutput(long _nativeRef);

        @Override
        public MIDIOutput midiOutput()
        {
            return native_midiOutput(this.nativeRef);
        }
    }
}

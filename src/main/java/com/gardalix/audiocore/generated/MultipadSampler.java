/*
 * Defines the sampler's Java API as abstract methods and backs it with CppProxy, which holds a
 * native handle and forwards every call to a matching private native method, passing that handle
 * first. Instances come from the static native create, sized by a pad count and a maximum sample
 * duration in whole seconds; createEmptyKitData builds a SamplerKitData that can then be handed to
 * loadKit. Loading, copying, removing, rendering and starting a recording return a Result status,
 * while the setters and stopRecording return nothing. Events come back through the
 * MultipadSamplerListener passed to setListener.
 */
package com.gardalix.audiocore.generated;

import com.snapchat.djinni.NativeObjectManager;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class MultipadSampler {
    /**
     * The three endpoint accessors hand back objects obtained from native code on each call;
     * whether repeated calls return the same object is decided natively.
     */
    public abstract AudioInput audioInput();

    public abstract AudioOutput audioOutput();

    public abstract MIDIInput midiInput();

    /**
     * Both arguments are plain ints passed through unchanged; the outcome comes back as a Result.
     */
    public abstract Result copyPad(int skipAt, int padIndex);

    public abstract void forceStopAllPads();

    /**
     * Returns the pads as a HashMap keyed by Integer, the same map shape that
     * MultipadSamplerListener.onNewState receives.
     */
    public abstract HashMap<Integer, SamplerPad> getAllPads();

    public abstract boolean getAutoOnsetDetection();

    /** Get the flag that determines whether the recorded sample will be filtered for noise */
    public abstract boolean getDenoiseAfterRecording();

    public abstract SamplerKitData getKit();

    public abstract String getKitName();

    public abstract SamplerPad getPadAt(int index);

    /**
     * Takes the sample folder as a path string and returns nothing, so a failure here cannot be
     * seen from the return value.
     */
    public abstract void initialize(String sampleFolderPath);

    public abstract boolean isRecording();

    /**
     * Loads a whole kit description; an empty one can come from createEmptyKitData.
     */
    public abstract Result loadKit(SamplerKitData kit);

    public abstract Result loadSample(String samplePath, int padIndex);

    public abstract Result removePadFrom(int padIndex);

    /**
    * Render the pad's audio to a WAV file at outputPath.
    */
    public abstract Result renderPadToWav(int padIndex, String outputPath);

    public abstract void setAutoOnsetDetection(boolean value);

    /** Set the flag that determines whether the recorded sample will be filtered for noise */
    public abstract void setDenoiseAfterRecording(boolean value);

    public abstract void setKitName(String value);

    /**
     * Hands the listener to native code, which holds it for the callbacks declared in
     * MultipadSamplerListener.
     */
    public abstract void setListener(MultipadSamplerListener value);

    /**
     * Takes a float limit, unlike create, whose maximum sample duration is a whole number of
     * seconds.
     */
    public abstract void setSampleDurationLimit(float newLimit);

    /**
     * Reports through the returned Result; stopRecording has no return value, so whether recording
     * has ended can be checked with isRecording.
     */
    public abstract Result startRecording(int padIndex);

    public abstract void stopRecording();

    /**
     * Being static and native, it needs no existing instance or handle.
     */
    public static native MultipadSampler create(int padCount, int maxSampleDurSecs);

    public static native SamplerKitData createEmptyKitData(String kitName);

    /**
     * Final proxy holding a native handle; each overridden method is a one-line forward to its
     * private native counterpart.
     */
    public static final class CppProxy extends MultipadSampler {
        /**
         * Opaque handle to the native sampler, checked non-zero at construction and never
         * reassigned afterwards.
         */
        private final long nativeRef;

        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Private, so Java code outside this class cannot build a proxy; a zero handle is rejected
         * with a RuntimeException before anything is stored, and a non-zero one is registered with
         * NativeObjectManager together with this proxy.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
            NativeObjectManager.register(this, nativeRef);
        }

        /**
         * Static and taking only the raw handle, so it can be invoked without a proxy instance.
         */
        public static native void nativeDestroy(long nativeRef);

        /**
         * Each native_ method takes the handle explicitly as its first argument; the public
         * override supplies this.nativeRef.
         */
        private native AudioInput native_audioInput(long _nativeRef);

        @Override
        public AudioInput audioInput() {
            return native_audioInput(this.nativeRef);
        }

        private native AudioOutput native_audioOutput(long _nativeRef);

        @Override
        public AudioOutput audioOutput() {
            return native_audioOutput(this.nativeRef);
        }

        private native MIDIInput native_midiInput(long _nativeRef);

        @Override
        public MIDIInput midiInput() {
            return native_midiInput(this.nativeRef);
        }

        private native Result native_copyPad(long _nativeRef, int skipAt, int padIndex);

        @Override
        public Result copyPad(int skipAt, int padIndex) {
            return native_copyPad(this.nativeRef, skipAt, padIndex);
        }

        private native void native_forceStopAllPads(long _nativeRef);

        @Override
        public void forceStopAllPads() {
            native_forceStopAllPads(this.nativeRef);
        }

        private native HashMap<Integer, SamplerPad> native_getAllPads(long _nativeRef);

        @Override
        public HashMap<Integer, SamplerPad> getAllPads() {
            return native_getAllPads(this.nativeRef);
        }

        private native boolean native_getAutoOnsetDetection(long _nativeRef);

        @Override
        public boolean getAutoOnsetDetection() {
            return native_getAutoOnsetDetection(this.nativeRef);
        }

        private native boolean native_getDenoiseAfterRecording(long _nativeRef);

        @Override
        public boolean getDenoiseAfterRecording() {
            return native_getDenoiseAfterRecording(this.nativeRef);
        }

        private native SamplerKitData native_getKit(long _nativeRef);

        @Override
        public SamplerKitData getKit() {
            return native_getKit(this.nativeRef);
        }

        private native String native_getKitName(long _nativeRef);

        @Override
        public String getKitName() {
            return native_getKitName(this.nativeRef);
        }

        private native SamplerPad native_getPadAt(long _nativeRef, int index);

        @Override
        public SamplerPad getPadAt(int index) {
            return native_getPadAt(this.nativeRef, index);
        }

        private native void native_initialize(long _nativeRef, String sampleFolderPath);

        @Override
        public void initialize(String sampleFolderPath) {
            native_initialize(this.nativeRef, sampleFolderPath);
        }

        private native boolean native_isRecording(long _nativeRef);

        @Override
        public boolean isRecording() {
            return native_isRecording(this.nativeRef);
        }

        private native Result native_loadKit(long _nativeRef, SamplerKitData kit);

        @Override
        public Result loadKit(SamplerKitData kit) {
            return native_loadKit(this.nativeRef, kit);
        }

        private native Result native_loadSample(long _nativeRef, String samplePath, int padIndex);

        @Override
        public Result loadSample(String samplePath, int padIndex) {
            return native_loadSample(this.nativeRef, samplePath, padIndex);
        }

        private native Result native_removePadFrom(long _nativeRef, int padIndex);

        @Override
        public Result removePadFrom(int padIndex) {
            return native_removePadFrom(this.nativeRef, padIndex);
        }

        /**
         * Both the pad index and the output path are passed through unchanged; no path check
         * happens on the Java side.
         */
        private native Result native_renderPadToWav(long _nativeRef, int padIndex, String outputPath);

        @Override
        public Result renderPadToWav(int padIndex, String outputPath) {
            return native_renderPadToWav(this.nativeRef, padIndex, outputPath);
        }

        private native void native_setAutoOnsetDetection(long _nativeRef, boolean value);

        @Override
        public void setAutoOnsetDetection(boolean value) {
            native_setAutoOnsetDetection(this.nativeRef, value);
        }

        private native void native_setDenoiseAfterRecording(long _nativeRef, boolean value);

        @Override
        public void setDenoiseAfterRecording(boolean value) {
            native_setDenoiseAfterRecording(this.nativeRef, value);
        }

        private native void native_setKitName(long _nativeRef, String value);

        @Override
        public void setKitName(String value) {
            native_setKitName(this.nativeRef, value);
        }

        private native void native_setListener(long _nativeRef, MultipadSamplerListener value);

        @Override
        public void setListener(MultipadSamplerListener value) {
            native_setListener(this.nativeRef, value);
        }

        private native void native_setSampleDurationLimit(long _nativeRef, float newLimit);

        @Override
        public void setSampleDurationLimit(float newLimit) {
            native_setSampleDurationLimit(this.nativeRef, newLimit);
        }

        private native Result native_startRecording(long _nativeRef, int padIndex);

        @Override
        public Result startRecording(int padIndex) {
            return native_startRecording(this.nativeRef, padIndex);
        }

        private native void native_stopRecording(long _nativeRef);

        @Override
        public void stopRecording() {
            native_stopRecording(this.nativeRef);
        }
    }
}

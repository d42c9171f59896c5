/*
 * Bridges Java to a native mastering engine. Static native methods do stateless work: they report
 * the input gain range, list presets, render a WAV path to an m4a path, and create, check and
 * migrate versioned MasteringData records. The instance methods describe a player that holds one
 * loaded file, with transport, a loop region and live mastering settings. CppProxy implements
 * every instance method by passing its stored native handle to a matching private native method,
 * so all player state lives on the native side.
 */
package com.gardalix.audiocore.generated;

import com.snapchat.djinni.NativeObjectManager;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class MasteringService {
    /**
     * Create a new instance of MasteringService.
     */
    public static native MasteringService create();

    /**
     * The default, minimum and maximum input gain are fetched from native code on each call, and
     * nothing is cached on the Java side.
     */
    public static native float getDefaultInputGain();

    public static native float getMinInputGain();

    public static native float getMaxInputGain();

    /**
     * Returns a bare float, so unlike the render methods it has no Result to carry a failure.
     */
    public static native float computeInputGain(String wavInput);

    public static native ArrayList<String> getMasteringPresets(EffectMetadataManager effectMetadataManager, boolean isMobile);

    /**
     * This render entry point passes the preset and effect profile as separate strings with an
     * explicit short bit depth, instead of one MasteringData record.
     */
    public static native Result applyMasteringToWavDeprecated(String wavInput, AudioCoreWorkDirs workDirs, EffectMetadataManager effectMetadataManager, String masteringPreset, String effectProfile, short bitDepth, ProgressListener progressListener);

    /**
     * Intensity and inputGain are boxed here, so null can be passed for either, while bitrate is a
     * plain int.
     */
    public static native Result applyMasteringDeprecated(String wavInputPath, String m4aOutputPath, EffectMetadataManager effectMetadataManager, String effectProfile, Integer intensity, Float inputGain, int bitrate, ProgressListener callback);

    /**
     * These statics take and return MasteringData records; since the record's fields are final and
     * have no setters, Java code cannot alter a record after construction and callers must use the
     * returned object.
     */
    public static native MasteringData createData(String version);

    public static native MasteringData sanitizeData(MasteringData data);

    public static native boolean isSupported(MasteringData data);

    public static native String getMaxSupportedVersion();

    /**
     * Both migration paths share one signature, a record plus a target version string, and each
     * returns a record.
     */
    public static native MasteringData migrateAutomatically(MasteringData data, String target);

    public static native MasteringData migrateManually(MasteringData data, String target);

    /**
     * Renders a whole file in one call using the settings bundled in masteringData, reports
     * progress through progressListener and returns the outcome as a Result.
     */
    public static native Result applyMasteringData(String wavInputPath, String m4aOutputPath, MasteringData masteringData, EffectMetadataManager effectMetadataManager, int bitrate, ProgressListener progressListener);

    public abstract Result load(String wavFilePath);

    public abstract Result initialize(int bufferSize, EffectMetadataManager effectMetadataManager);

    public abstract AudioOutput audioOutput();

    public abstract void unload();

    public abstract double getCurrentTime();

    public abstract void setCurrentTime(double time);

    public abstract double getDuration();

    public abstract Result play();

    public abstract void pause();

    public abstract boolean isPaused();

    /**
     * The loop region is held as two separate times plus an on/off flag from getCycleState, and
     * each one is read and written on its own.
     */
    public abstract double getCycleStartTime();

    public abstract void setCycleStartTime(double time);

    public abstract double getCycleEndTime();

    public abstract void setCycleEndTime(double time);

    public abstract boolean getCycleState();

    public abstract void setCycleState(boolean state);

    public abstract LiveEffect getMasteringEffect();

    /**
     * setBypass returns void, unlike the other settings setters, so it cannot report a failure
     * through a Result.
     */
    public abstract void setBypass(boolean bypass);

    /**
     * Takes the settings as one record, and the getter below returns a record of the same type.
     */
    public abstract Result setMasteringData(MasteringData data);

    public abstract MasteringData getMasteringData();

    public abstract int getIntensity();

    public abstract String getPreset();

    public abstract Result setPreset(String value);

    public abstract Result setIntensity(int value);

    /**
     * Input gain is exposed in three forms: a raw float, a normalized float and a display string;
     * the raw and normalized values each have their own setter returning Result.
     */
    public abstract float getInputGain();

    public abstract float getInputGainNorm();

    public abstract String getInputGainDisplay();

    public abstract Result setInputGain(float value);

    public abstract Result setInputGainNorm(float normalizedValue);

    /**
     * Proxy implementation for native/C++ access, do not use.
     */
    public static final class CppProxy extends MasteringService {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;
        /**
         * Rejects a zero handle before storing or registering anything, so every constructed proxy
         * holds a non-zero nativeRef.
         */
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
            // Passes this proxy and its handle to NativeObjectManager.register as the last
            // constructor step, after nativeRef is set.
            NativeObjectManager.register(this, nativeRef);
        }

        /**
         * Each private native method takes the handle as an explicit first argument, and the
         * public methods below always supply it from this.nativeRef.
         */
        private native Result native_load(long _nativeRef, String wavFilePath);

        private native Result native_initialize(long _nativeRef, int bufferSize, EffectMetadataManager effectMetadataManager);

        private native AudioOutput native_audioOutput(long _nativeRef);

        private native void native_unload(long _nativeRef);

        private native double native_getCurrentTime(long _nativeRef);

        private native void native_setCurrentTime(long _nativeRef, double time);

        private native double native_getDuration(long _nativeRef);

        private native Result native_play(long _nativeRef);

        private native void native_pause(long _nativeRef);

        private native boolean native_isPaused(long _nativeRef);

        private native double native_getCycleStartTime(long _nativeRef);

        private native void native_setCycleStartTime(long _nativeRef, double time);

        private native double native_getCycleEndTime(long _nativeRef);

        private native void native_setCycleEndTime(long _nativeRef, double time);

        private native boolean native_getCycleState(long _nativeRef);

        private native void native_setCycleState(long _nativeRef, boolean state);

        private native LiveEffect native_getMasteringEffect(long _nativeRef);

        private native void native_setBypass(long _nativeRef, boolean bypass);

        private native Result native_setMasteringData(long _nativeRef, MasteringData data);

        private native MasteringData native_getMasteringData(long _nativeRef);

        private native int native_getIntensity(long _nativeRef);

        private native String native_getPreset(long _nativeRef);

        private native Result native_setPreset(long _nativeRef, String value);

        private native Result native_setIntensity(long _nativeRef, int value);

        private native float native_getInputGain(long _nativeRef);

        private native float native_getInputGainNorm(long _nativeRef);

        private native String native_getInputGainDisplay(long _nativeRef);

        private native Result native_setInputGain(long _nativeRef, float value);

        private native Result native_setInputGainNorm(long _nativeRef, float normalizedValue);

        /**
         * Static and given a raw handle, so it can run without a live proxy instance.
         */
        public static native void nativeDestroy(long nativeRef);

        @Override
        public Result load(String wavFilePath) {
            return native_load(this.nativeRef, wavFilePath);
        }

        public Result initialize(int bufferSize, EffectMetadataManager effectMetadataManager) {
            return native_initialize(this.nativeRef, bufferSize, effectMetadataManager);
        }

        public AudioOutput audioOutput() {
            return native_audioOutput(this.nativeRef);
        }

        public void unload() {
            native_unload(this.nativeRef);
        }

        public double getCurrentTime() {
            return native_getCurrentTime(this.nativeRef);
        }

        public void setCurrentTime(double time) {
            native_setCurrentTime(this.nativeRef, time);
        }

        public double getDuration() {
            return native_getDuration(this.nativeRef);
        }

        public Result play() {
            return native_play(this.nativeRef);
        }

        public void pause() {
            native_pause(this.nativeRef);
        }

        public boolean isPaused() {
            return native_isPaused(this.nativeRef);
        }

        public double getCycleStartTime() {
            return native_getCycleStartTime(this.nativeRef);
        }

        public void setCycleStartTime(double time) {
            native_setCycleStartTime(this.nativeRef, time);
        }

        public double getCycleEndTime() {
            return native_getCycleEndTime(this.nativeRef);
        }

        public void setCycleEndTime(double time) {
            native_setCycleEndTime(this.nativeRef, time);
        }

        public boolean getCycleState() {
            return native_getCycleState(this.nativeRef);
        }

        public void setCycleState(boolean state) {
            native_setCycleState(this.nativeRef, state);
        }

        public LiveEffect getMasteringEffect() {
            return native_getMasteringEffect(this.nativeRef);
        }

        public void setBypass(boolean bypass) {
            native_setBypass(this.nativeRef, bypass);
        }

        /**
         * No checks on the record happen on the Java side before it is passed on.
         */
        public Result setMasteringData(MasteringData data) {
            return native_setMasteringData(this.nativeRef, data);
        }

        public MasteringData getMasteringData() {
            return native_getMasteringData(this.nativeRef);
        }

        public int getIntensity() {
            return native_getIntensity(this.nativeRef);
        }

        public String getPreset() {
            return native_getPreset(this.nativeRef);
        }

        public Result setPreset(String value) {
            return native_setPreset(this.nativeRef, value);
        }

        public Result setIntensity(int value) {
            return native_setIntensity(this.nativeRef, value);
        }

        public float getInputGain() {
            return native_getInputGain(this.nativeRef);
        }

        public float getInputGainNorm() {
            return native_getInputGainNorm(this.nativeRef);
        }

        public String getInputGainDisplay() {
            return native_getInputGainDisplay(this.nativeRef);
        }

        public Result setInputGain(float value) {
            return native_setInputGain(this.nativeRef, value);
        }

        /**
         * Same forwarding as setInputGain but with the normalized value, and the proxy does no
         * clamping or conversion itself.
         */
        public Result setInputGainNorm(float normalizedValue) {
            return native_setInputGainNorm(this.nativeRef, normalizedValue);
        }
    }
}

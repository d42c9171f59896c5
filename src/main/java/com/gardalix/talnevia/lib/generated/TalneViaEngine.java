/*
 * Declares the player engine's Java-facing operations: file loading, play and pause, looping,
 * seeking and scrubbing, pitch, rate and audio mode, markers, export and spectrum reads. The
 * nested CppProxy implements every one by passing its own nativeRef and the arguments to a
 * matching private native method and returning what that method returns. The static helpers
 * forward to static natives with no handle. The Java side keeps no engine state beyond that handle
 * and a destroyed flag, and the listener given to initialize is handed to native code with it.
 */
package com.gardalix.talnevia.lib.generated;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The audio stretch player engine.
 */
public abstract class TalneViaEngine {
    /**
     * initializes the engine and registers the event listener
     */
    public abstract void initialize(int sampleRate, TalneViaEventListener eventListener, int nOutChannels);

    /**
     * unloads the current audio file
     */
    public abstract void unload();

    /**
     * loads the audio file at the given path
     */
    public abstract boolean load(String filePath);

    /**
     * start or resume playback from current location
     */
    public abstract void play();

    /**
     * pause playback but keep current position
     */
    public abstract void pause();

    /**
     * start the audio output device.
     */
    public abstract void startAudioOutput();

    /**
     * enables or disables looping
     */
    public abstract void setLoop(boolean loop);

    /**
     * sets the loop end time
     */
    public abstract void setLoopEnd(double t);

    /**
     * return the loop state
     */
    public abstract boolean getLoop();

    /**
     * sets the loop end to the current time
     */
    public abstract void setLoopEndToCurrentTime();

    /**
     * sets the loop start time
     */
    public abstract void setLoopStart(double t);

    /**
     * sets the loop start to the current time
     */
    public abstract void setLoopStartToCurrentTime();

    /**
     * returns the loop start time
     */
    public abstract double getLoopStart();

    /**
     * sets the current playback time
     */
    public abstract void setCurrentTime(double t);

    /**
     * returns loop end time
     */
    public abstract double getLoopEnd();

    /**
     * sets the pitch shift
     */
    public abstract void setPitchShift(double semitones);

    /**
     * sets the playback rate
     */
    public abstract void setPlaybackRate(double rate);

    /**
     * returns current time
     */
    public abstract double getCurrentTime();

    /**
     * returns current duration
     */
    public abstract double getDuration();

    /**
     * sets a marker
     */
    public abstract void setMarker();

    /**
     * plays a note
     */
    public abstract void playNote(byte note);

    /**
     * returns the current spectrum
     */
    public abstract ArrayList<Float> getSpectrum();

    /**
     * ends seeking
     */
    public abstract void endSeek();

    /**
     * allows or disallows stopping the audio device automatically
     */
    public abstract void setAllowAudioDeviceAutoStop(boolean arg);

    /**
     * returns the current playback end limit
     */
    public abstract double getEndLimit();

    /**
     * returns true if playback is paused
     */
    public abstract boolean isPaused();

    /**
     * returns the playback rate
     */
    public abstract double getPlaybackRate();

    /**
     * returns the pitch shift
     */
    public abstract double getPitchShift();

    /**
     * returns the current audio mode
     */
    public abstract AudioMode getAudioMode();

    /**
     * stops the audio output device
     */
    public abstract void stopAudioOutput();

    /**
     * ends scrubbing
     */
    public abstract void endScrubbing();

    /**
     * sets the audio mode
     */
    public abstract void setAudioMode(AudioMode mode);

    /**
     * starts seeking forward
     */
    public abstract void beginSeekForward();

    /**
     * returns whether forward/back jumps are limited
     */
    public abstract boolean getLimitFwdBackJump();

    /**
     * creates a loop from the snap points
     */
    public abstract void createLoopFromSnapPoints();

    /**
     * returns the maximum playback rate
     */
    public abstract double getMaxPlaybackRate();

    /**
     * starts exporting
     */
    public abstract int startExport();

    /**
     * jumps forward
     */
    public abstract void jumpForward();

    /**
     * clears all markers
     */
    public abstract void clearAllMarkers();

    /**
     * ends exporting
     */
    public abstract void endExport();

    /**
     * limits forward/back jumps
     */
    public abstract void setLimitFwdBackJump(boolean limit);

    /**
     * returns all markers
     */
    public abstract java.util.ArrayList<Double> getAllMarkers();

    /**
     * returns the file name for an export based on the given name
     */
    public abstract String getExportFileName(String baseName);

    /**
     * jumps back
     */
    public abstract void jumpBack();

    /**
     * enables or disables automatic playback on key press
     */
    public abstract void setAutoPlayOnKeyPress(boolean autoPlayKeys);

    /**
     * sets the scrub target time
     */
    public abstract void setScrubTargetTime(double time);

    /**
     * enables or disables lite mode, which limits speed, pitch shift and duration
     */
    public abstract void setLiteMode(boolean liteMode);

    /**
     * returns the maximum pitch shift
     */
    public abstract double getMaxPitchShift();

    /**
     * nFrames goes to native code unchanged, and a negative value is not rejected on the Java
     * side.
     */
    public abstract java.util.ArrayList<Float> getExportedFrames(int nFrames);

    public abstract boolean isExporting();

    /**
     * Takes the same ArrayList<Double> type that getAllMarkers returns, so a list read there can
     * be passed back as is.
     */
    public abstract void setAllMarkers(java.util.ArrayList<Double> markers);

    /**
     * starts seeking backward
     */
    public abstract void beginSeekBackward();

    /**
     * Returns whatever TalneViaEngine the native create produces. Java callers cannot build a
     * CppProxy themselves because its constructor is private.
     */
    public static TalneViaEngine create() {
        return CppProxy.create();
    }

    /**
     * Formatting happens in native code. t and frameRate are forwarded unchanged, and no engine
     * instance is needed.
     */
    public static String timeToString(double t, int frameRate) {
        return CppProxy.timeToString(t, frameRate);
    }

    /**
     * Because this is static, a mode's display name can be read without an engine. The AudioMode
     * enum value itself crosses to native code.
     */
    public static String getAudioModeName(AudioMode mode) {
        return CppProxy.getAudioModeName(mode);
    }

    /**
     * Concrete engine. Each override passes this.nativeRef first so the native function acts on
     * the engine this proxy wraps, and adds no checks or logic of its own.
     */
    public static final class CppProxy extends TalneViaEngine {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * A zero handle is rejected at construction, so every proxy that exists carries a nonzero
         * nativeRef into its native_ calls.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        /**
         * The flag flips atomically and getAndSet returns its old value, so nativeDestroy runs at
         * most once, even when explicit release and the finalizer both get here or two threads
         * race.
         */
        public void _djinni_private_destroy() {
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        /**
         * Finalization falls back to the same guarded release, then defers to Object's finalize.
         */
        @Override
        public void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        /**
         * The static natives take no handle, unlike the instance natives below, which all receive
         * _nativeRef first.
         */
        public static native TalneViaEngine create();

        public static native String timeToString(double t, int frameRate);

        public static native String getAudioModeName(AudioMode mode);

        /**
         * eventListener is passed to native code together with the handle. sampleRate and
         * nOutChannels are forwarded without any range check on the Java side.
         */
        @Override
        public void initialize(int sampleRate, TalneViaEventListener eventListener, int nOutChannels) {
            native_initialize(this.nativeRef, sampleRate, eventListener, nOutChannels);
        }

        private native void native_initialize(long _nativeRef, int sampleRate, TalneViaEventListener eventListener, int nOutChannels);

        @Override
        public void unload() {
            native_unload(this.nativeRef);
        }

        private native void native_unload(long _nativeRef);

        /**
         * The boolean comes straight from native code, and filePath is not checked in Java.
         */
        @Override
        public boolean load(String filePath) {
            return native_load(this.nativeRef, filePath);
        }

        private native boolean native_load(long _nativeRef, String filePath);

        /**
         * play and pause keep no Java state, and isPaused asks native code on every call instead
         * of caching a flag.
         */
        @Override
        public void play() {
            native_play(this.nativeRef);
        }

        private native void native_play(long _nativeRef);

        @Override
        public void pause() {
            native_pause(this.nativeRef);
        }

        private native void native_pause(long _nativeRef);

        @Override
        public void startAudioOutput() {
            native_startAudioOutput(this.nativeRef);
        }

        private native void native_startAudioOutput(long _nativeRef);

        /**
         * The loop flag is held only on the native side, and getLoop reads it back through
         * native_getLoop.
         */
        @Override
        public void setLoop(boolean loop) {
            native_setLoop(this.nativeRef, loop);
        }

        private native void native_setLoop(long _nativeRef, boolean loop);

        /**
         * t is forwarded without being compared against getLoopStart or getDuration on the Java
         * side.
         */
        @Override
        public void setLoopEnd(double t) {
            native_setLoopEnd(this.nativeRef, t);
        }

        private native void native_setLoopEnd(long _nativeRef, double t);

        @Override
        public boolean getLoop() {
            return native_getLoop(this.nativeRef);
        }

        private native boolean native_getLoop(long _nativeRef);

        /**
         * This is one native call, while getCurrentTime followed by setLoopEnd would cross JNI
         * twice and could see the time move in between.
         */
        @Override
        public void setLoopEndToCurrentTime() {
            native_setLoopEndToCurrentTime(this.nativeRef);
        }

        private native void native_setLoopEndToCurrentTime(long _nativeRef);

        /**
         * Like setLoopEnd, the value is not ordered against the loop end here.
         */
        @Override
        public void setLoopStart(double t) {
            native_setLoopStart(this.nativeRef, t);
        }

        private native void native_setLoopStart(long _nativeRef, double t);

        @Override
        public void setLoopStartToCurrentTime() {
            native_setLoopStartToCurrentTime(this.nativeRef);
        }

        private native void native_setLoopStartToCurrentTime(long _nativeRef);

        @Override
        public double getLoopStart() {
            return native_getLoopStart(this.nativeRef);
        }

        private native double native_getLoopStart(long _nativeRef);

        @Override
        public void setCurrentTime(double t) {
            native_setCurrentTime(this.nativeRef, t);
        }

        private native void native_setCurrentTime(long _nativeRef, double t);

        @Override
        public double getLoopEnd() {
            return native_getLoopEnd(this.nativeRef);
        }

        private native double native_getLoopEnd(long _nativeRef);

        /**
         * semitones is a double, so fractional shifts such as 0.5 pass through. getMaxPitchShift
         * reports a maximum from native code, but this method does not compare against it.
         */
        @Override
        public void setPitchShift(double semitones) {
            native_setPitchShift(this.nativeRef, semitones);
        }

        private native void native_setPitchShift(long _nativeRef, double semitones);

        /**
         * rate is forwarded without clamping to getMaxPlaybackRate on the Java side.
         */
        @Override
        public void setPlaybackRate(double rate) {
            native_setPlaybackRate(this.nativeRef, rate);
        }

        private native void native_setPlaybackRate(long _nativeRef, double rate);

        @Override
        public double getCurrentTime() {
            return native_getCurrentTime(this.nativeRef);
        }

        private native double native_getCurrentTime(long _nativeRef);

        @Override
        public double getDuration() {
            return native_getDuration(this.nativeRef);
        }

        private native double native_getDuration(long _nativeRef);

        @Override
        public void setMarker() {
            native_setMarker(this.nativeRef);
        }

        private native void native_setMarker(long _nativeRef);

        /**
         * Java's byte is signed, so only -128 to 127 can be passed. For example, a caller
         * narrowing 200 with a (byte) cast sends -56.
         */
        @Override
        public void playNote(byte note) {
            native_playNote(this.nativeRef, note);
        }

        private native void native_playNote(long _nativeRef, byte note);

        /**
         * Each call crosses JNI and returns a list of boxed Float values produced by native code.
         */
        @Override
        public ArrayList<Float> getSpectrum() {
            return native_getSpectrum(this.nativeRef);
        }

        private native ArrayList<Float> native_getSpectrum(long _nativeRef);

        /**
         * The proxy tracks no seek state, so this call reaches native code whether or not a
         * beginSeek call came first.
         */
        @Override
        public void endSeek() {
            native_endSeek(this.nativeRef);
        }

        private native void native_endSeek(long _nativeRef);

        @Override
        public void setAllowAudioDeviceAutoStop(boolean arg) {
            native_setAllowAudioDeviceAutoStop(this.nativeRef, arg);
        }

        private native void native_setAllowAudioDeviceAutoStop(long _nativeRef, boolean arg);

        /**
         * The limit is read from native code on every call, and nothing is cached here.
         */
        @Override
        public double getEndLimit() {
            return native_getEndLimit(this.nativeRef);
        }

        private native double native_getEndLimit(long _nativeRef);

        @Override
        public boolean isPaused() {
            return native_isPaused(this.nativeRef);
        }

        private native boolean native_isPaused(long _nativeRef);

        @Override
        public double getPlaybackRate() {
            return native_getPlaybackRate(this.nativeRef);
        }

        private native double native_getPlaybackRate(long _nativeRef);

        @Override
        public double getPitchShift() {
            return native_getPitchShift(this.nativeRef);
        }

        private native double native_getPitchShift(long _nativeRef);

        @Override
        public AudioMode getAudioMode() {
            return native_getAudioMode(this.nativeRef);
        }

        private native AudioMode native_getAudioMode(long _nativeRef);

        /**
         * startAudioOutput and stopAudioOutput are separate native calls, and the proxy does not
         * record whether output is running.
         */
        @Override
        public void stopAudioOutput() {
            native_stopAudioOutput(this.nativeRef);
        }

        private native void native_stopAudioOutput(long _nativeRef);

        /**
         * As with endSeek, no scrubbing state is kept in Java.
         */
        @Override
        public void endScrubbing() {
            native_endScrubbing(this.nativeRef);
        }

        private native void native_endScrubbing(long _nativeRef);

        /**
         * mode crosses to native code as the enum object, and getAudioMode returns one the same
         * way.
         */
        @Override
        public void setAudioMode(AudioMode mode) {
            native_setAudioMode(this.nativeRef, mode);
        }

        private native void native_setAudioMode(long _nativeRef, AudioMode mode);

        @Override
        public void beginSeekForward() {
            native_beginSeekForward(this.nativeRef);
        }

        private native void native_beginSeekForward(long _nativeRef);

        @Override
        public boolean getLimitFwdBackJump() {
            return native_getLimitFwdBackJump(this.nativeRef);
        }

        private native boolean native_getLimitFwdBackJump(long _nativeRef);

        @Override
        public void createLoopFromSnapPoints() {
            native_createLoopFromSnapPoints(this.nativeRef);
        }

        private native void native_createLoopFromSnapPoints(long _nativeRef);

        @Override
        public double getMaxPlaybackRate() {
            return native_getMaxPlaybackRate(this.nativeRef);
        }

        private native double native_getMaxPlaybackRate(long _nativeRef);

        /**
         * The int result is defined by native code and returned untouched.
         */
        @Override
        public int startExport() {
            return native_startExport(this.nativeRef);
        }

        private native int native_startExport(long _nativeRef);

        @Override
        public void jumpForward() {
            native_jumpForward(this.nativeRef);
        }

        private native void native_jumpForward(long _nativeRef);

        @Override
        public void clearAllMarkers() {
            native_clearAllMarkers(this.nativeRef);
        }

        private native void native_clearAllMarkers(long _nativeRef);

        @Override
        public void endExport() {
            native_endExport(this.nativeRef);
        }

        private native void native_endExport(long _nativeRef);

        @Override
        public void setLimitFwdBackJump(boolean limit) {
            native_setLimitFwdBackJump(this.nativeRef, limit);
        }

        private native void native_setLimitFwdBackJump(long _nativeRef, boolean limit);

        /**
         * A list comes back from native code on each call, and setAllMarkers accepts the same
         * type.
         */
        @Override
        public ArrayList<Double> getAllMarkers() {
            return native_getAllMarkers(this.nativeRef);
        }

        private native ArrayList<Double> native_getAllMarkers(long _nativeRef);

        /**
         * baseName is forwarded unchanged, and the returned name is whatever native code gives
         * back.
         */
        @Override
        public String getExportFileName(String baseName) {
            return native_getExportFileName(this.nativeRef, baseName);
        }

        private native String native_getExportFileName(long _nativeRef, String baseName);

        @Override
        public void jumpBack() {
            native_jumpBack(this.nativeRef);
        }

        private native void native_jumpBack(long _nativeRef);

        @Override
        public void setAutoPlayOnKeyPress(boolean autoPlayKeys) {
            native_setAutoPlayOnKeyPress(this.nativeRef, autoPlayKeys);
        }

        private native void native_setAutoPlayOnKeyPress(long _nativeRef, boolean autoPlayKeys);

        /**
         * time is forwarded as is, and the Java side makes no link to setCurrentTime.
         */
        @Override
        public void setScrubTargetTime(double time) {
            native_setScrubTargetTime(this.nativeRef, time);
        }

        private native void native_setScrubTargetTime(long _nativeRef, double time);

        /**
         * Only the boolean crosses JNI, and no Java field records the mode.
         */
        @Override
        public void setLiteMode(boolean liteMode) {
            native_setLiteMode(this.nativeRef, liteMode);
        }

        private native void native_setLiteMode(long _nativeRef, boolean liteMode);

        @Override
        public double getMaxPitchShift() {
            return native_getMaxPitchShift(this.nativeRef);
        }

        private native double native_getMaxPitchShift(long _nativeRef);

        /**
         * The length of the returned list comes from native code and is not checked against
         * nFrames here.
         */
        @Override
        public ArrayList<Float> getExportedFrames(int nFrames) {
            return native_getExportedFrames(this.nativeRef, nFrames);
        }

        private native ArrayList<Float> native_getExportedFrames(long _nativeRef, int nFrames);

        /**
         * Nothing is cached in Java, so each call asks native code for the current export state.
         */
        @Override
        public boolean isExporting() {
            return native_isExporting(this.nativeRef);
        }

        private native boolean native_isExporting(long _nativeRef);

        @Override
        public void setAllMarkers(ArrayList<Double> markers) {
            native_setAllMarkers(this.nativeRef, markers);
        }

        private native void native_setAllMarkers(long _nativeRef, ArrayList<Double> markers);

        /**
         * Like the other instance methods, this passes only the handle, with no arguments and no
         * Java-side state involved.
         */
        @Override
        public void beginSeekBackward() {
            native_beginSeekBackward(this.nativeRef);
        }

        private native void native_beginSeekBackward(long _nativeRef);
    }
}

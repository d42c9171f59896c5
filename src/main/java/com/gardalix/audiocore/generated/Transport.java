/*
 * Declares the controls for playback, recording, tempo, meter, key, snapping, cycle range and
 * count-in. It also supplies a CppProxy that implements every method by passing its stored native
 * handle and the arguments to a matching native method. The static create method is native too and
 * returns a Transport built from a ClockSource. The proxy caches no values, so each getter reads
 * from native code on every call. Operations that report an outcome return a Result, and the rest
 * return nothing.
 */
package com.gardalix.audiocore.generated;

import com.snapchat.djinni.NativeObjectManager;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Abstract, so callers program against this type. CppProxy below is one concrete implementation.
 */
public abstract class Transport {
    /** Sends play command to sequencer. */
    public abstract void play();

    /** Sends stop command to sequencer. */
    public abstract void stop();

    /**
     * The outcome comes back as a Result value for the caller to check. The Java side does no
     * range check on tempo before forwarding it.
     */
    public abstract Result setTempo(double tempo);

    public abstract Result setTimeSignature(TimeSignature timeSignature);

    public abstract Result setKeySignature(KeySignature keySignature);

    public abstract KeySignature getKeySignature();

    public abstract void setSnapToGrid(Snap snap);

    public abstract Snap getSnapToGrid();

    /**
     * The tick values here, and the play position and cycle times, are doubles, so fractional
     * positions pass through unchanged.
     */
    public abstract void setMaxSongDuration(double ticks);

    public abstract void setPlayPositionTicks(double ticks);

    public abstract double getPlayPositionTicks();

    /** Moves the playhead back. */
    public abstract void back();

    public abstract void setCycleStartTime(double cycleStart);

    public abstract double getCycleStartTime();

    public abstract void setCycleEndTime(double cycleEnd);

    public abstract double getCycleEndTime();

    /** Enable or Disable cycle. */
    public abstract void setCycleState(boolean enabled);

    public abstract boolean getCycleState();

    /**
     * Count-in bars are a signed byte, so values above 127 cannot be represented.
     */
    public abstract void setNumCountInBars(byte numCountIns);

    public abstract byte getNumCountInBars();

    public abstract Result createDefaultLengthCycle(double barCount);

    public abstract Result destroyCycle();

    /**
     * The auto-stop time is given in seconds, while positions elsewhere in this class are in
     * ticks. secsToTicks and ticksToSecs convert between the two.
     */
    public abstract Result startRecording(double autoStopTimeInSeconds);

    public abstract void stopRecording();

    public abstract boolean isRecording();

    public abstract boolean isPlaying();

    public abstract TimeSignature getTimeSignature();

    public abstract double getTempo();

    public abstract int getTicksPerQ();

    /** Returns number of ticks for current bar length. */
    public abstract double getBarLengthInTicks();

    public abstract float getCountInProgress();

    public abstract byte getCountInPosition();

    public abstract double secsToTicks(double secs);

    public abstract double ticksToSecs(double ticks);

    public abstract double getQuantizedPosition(double startTime);

    /**
     * The listener object itself is handed to native code, which can then invoke its callbacks.
     */
    public abstract void setListener(TransportListener listener);

    public abstract void clearListener();

    /**
     * A static native factory. The ClockSource is passed to native code, which builds and returns
     * the Transport.
     */
    public static native Transport create(ClockSource clockSource);

    /**
     * Wraps a native Transport. Each override below forwards to a private native method and passes
     * this.nativeRef as the first argument.
     */
    public static final class CppProxy extends Transport
    {
        /**
         * The handle of the native object. It is final and checked to be non-zero, so it stays
         * fixed for the proxy's lifetime.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Rejects a zero handle before registering, so no proxy can exist whose calls would
            // pass 0 to native code.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
            // Hands the proxy and its handle to NativeObjectManager, which ties the release of the
            // native object to this Java object's lifetime.
            NativeObjectManager.register(this, nativeRef);
        }
        /**
         * Static, and takes the handle explicitly, so it can run without a live proxy instance.
         */
        public static native void nativeDestroy(long nativeRef);

        @Override
        public void back() {
            // Every override follows this pattern: it calls the matching native_ method with
            // this.nativeRef and the arguments, then returns that method's value unchanged.
            native_back(this.nativeRef);
        }
        private native void native_back(long nativeRef);

        @Override
        public void clearListener() {
            native_clearListener(this.nativeRef);
        }
        private native void native_clearListener(long nativeRef);

        @Override
        public Result createDefaultLengthCycle(double barCount) {
            // barCount is a double, so a fractional bar count reaches native code exactly as
            // given.
            return native_createDefaultLengthCycle(this.nativeRef, barCount);
        }
        private native Result native_createDefaultLengthCycle(long nativeRef, double barCount);

        @Override
        public Result destroyCycle() {
            return native_destroyCycle(this.nativeRef);
        }
        private native Result native_destroyCycle(long nativeRef);

        @Override
        public double getBarLengthInTicks() {
            return native_getBarLengthInTicks(this.nativeRef);
        }
        private native double native_getBarLengthInTicks(long nativeRef);

        @Override
        public byte getCountInPosition() {
            return native_getCountInPosition(this.nativeRef);
        }
        private native byte native_getCountInPosition(long nativeRef);

        @Override
        public float getCountInProgress() {
            return native_getCountInProgress(this.nativeRef);
        }
        private native float native_getCountInProgress(long nativeRef);

        @Override
        public double getCycleEndTime() {
            return native_getCycleEndTime(this.nativeRef);
        }
        private native double native_getCycleEndTime(long nativeRef);

        @Override
        public double getCycleStartTime() {
            return native_getCycleStartTime(this.nativeRef);
        }
        private native double native_getCycleStartTime(long nativeRef);

        @Override
        public boolean getCycleState() {
            return native_getCycleState(this.nativeRef);
        }
        private native boolean native_getCycleState(long nativeRef);

        @Override
        public KeySignature getKeySignature() {
            return native_getKeySignature(this.nativeRef);
        }
        private native KeySignature native_getKeySignature(long nativeRef);

        @Override
        public byte getNumCountInBars() {
            return native_getNumCountInBars(this.nativeRef);
        }
        private native byte native_getNumCountInBars(long nativeRef);

        @Override
        public double getPlayPositionTicks() {
            return native_getPlayPositionTicks(this.nativeRef);
        }
        private native double native_getPlayPositionTicks(long nativeRef);

        @Override
        public double getQuantizedPosition(double startTime) {
            // startTime is forwarded as is. The snapped position comes back from native code as a
            // double.
            return native_getQuantizedPosition(this.nativeRef, startTime);
        }
        private native double native_getQuantizedPosition(long nativeRef, double startTime);

        @Override
        public Snap getSnapToGrid() {
            return native_getSnapToGrid(this.nativeRef);
        }
        private native Snap native_getSnapToGrid(long nativeRef);

        @Override
        public double getTempo() {
            return native_getTempo(this.nativeRef);
        }
        private native double native_getTempo(long nativeRef);

        @Override
        public int getTicksPerQ() {
            return native_getTicksPerQ(this.nativeRef);
        }
        private native int native_getTicksPerQ(long nativeRef);

        @Override
        public TimeSignature getTimeSignature() {
            return native_getTimeSignature(this.nativeRef);
        }
        private native TimeSignature native_getTimeSignature(long nativeRef);

        @Override
        public boolean isPlaying() {
            return native_isPlaying(this.nativeRef);
        }
        private native boolean native_isPlaying(long nativeRef);

        @Override
        public boolean isRecording() {
            return native_isRecording(this.nativeRef);
        }
        private native boolean native_isRecording(long nativeRef);

        @Override
        public void play() {
            native_play(this.nativeRef);
        }
        private native void native_play(long nativeRef);

        @Override
        public double secsToTicks(double secs) {
            return native_secsToTicks(this.nativeRef, secs);
        }
        private native double native_secsToTicks(long nativeRef, double secs);

        @Override
        public void setCycleEndTime(double cycleEnd) {
            native_setCycleEndTime(this.nativeRef, cycleEnd);
        }
        private native void native_setCycleEndTime(long nativeRef, double cycleEnd);

        @Override
        public void setCycleStartTime(double cycleStart) {
            native_setCycleStartTime(this.nativeRef, cycleStart);
        }
        private native void native_setCycleStartTime(long nativeRef, double cycleStart);

        @Override
        public void setCycleState(boolean enabled) {
            native_setCycleState(this.nativeRef, enabled);
        }
        private native void native_setCycleState(long nativeRef, boolean enabled);

        @Override
        public Result setKeySignature(KeySignature keySignature) {
            return native_setKeySignature(this.nativeRef, keySignature);
        }
        private native Result native_setKeySignature(long nativeRef, KeySignature keySignature);

        @Override
        public void setListener(TransportListener listener) {
            // The listener reaches native code unchanged. If it is itself a
            // TransportListener.CppProxy, its callbacks lead back into native code through that
            // proxy's handle.
            native_setListener(this.nativeRef, listener);
        }
        private native void native_setListener(long nativeRef, TransportListener listener);

        @Override
        public void setMaxSongDuration(double ticks) {
            native_setMaxSongDuration(this.nativeRef, ticks);
        }
        private native void native_setMaxSongDuration(long nativeRef, double ticks);

        @Override
        public void setNumCountInBars(byte numCountIns) {
            native_setNumCountInBars(this.nativeRef, numCountIns);
        }
        private native void native_setNumCountInBars(long nativeRef, byte numCountIns);

        @Override
        public void setPlayPositionTicks(double ticks) {
            native_setPlayPositionTicks(this.nativeRef, ticks);
        }
        private native void native_setPlayPositionTicks(long nativeRef, double ticks);

        @Override
        public void setSnapToGrid(Snap snap) {
            native_setSnapToGrid(this.nativeRef, snap);
        }
        private native void native_setSnapToGrid(long nativeRef, Snap snap);

        @Override
        public Result setTempo(double tempo) {
            return native_setTempo(this.nativeRef, tempo);
        }
        private native Result native_setTempo(long nativeRef, double tempo);

        @Override
        public Result setTimeSignature(TimeSignature timeSignature) {
            // The TimeSignature object is passed whole. Its beats and beatUnit are not checked on
            // the Java side.
            return native_setTimeSignature(this.nativeRef, timeSignature);
        }
        private native Result native_setTimeSignature(long nativeRef, TimeSignature timeSignature);

        @Override
        public Result startRecording(double autoStopTimeInSeconds) {
            // The Result from native code is returned unchanged. Recording state can be read back
            // later through isRecording.
            return native_startRecording(this.nativeRef, autoStopTimeInSeconds);
        }
        private native Result native_startRecording(long nativeRef, double autoStopTimeInSeconds);

        @Override
        public void stop() {
            native_stop(this.nativeRef);
        }
        private native void native_stop(long nativeRef);

        @Override
        public void stopRecording() {
            native_stopRecording(this.nativeRef);
        }
        private native void native_stopRecording(long nativeRef);

        @Override
        public double ticksToSecs(double ticks) {
            return native_ticksToSecs(this.nativeRef, ticks);
        }
        private native double native_ticksToSecs(long nativeRef, double ticks);
    }
}

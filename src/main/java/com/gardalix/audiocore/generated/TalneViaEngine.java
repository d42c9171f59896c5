/*
 * Declares the controls of a native playback engine. They cover loading and unloading a file, play
 * and pause, position and duration, pitch and rate, jumps, seeks and scrubbing, a loop with start
 * and end points, markers, export, spectrum reads and channel mode. create returns a
 * TalneViaEngineStandIn built in Java, while CppProxy forwards every instance method to a private
 * native counterpart with its handle. Two static natives format times and AudioMode names without
 * an instance. Calls come in pairs: beginSeekForward or beginSeekBackward with endSeek,
 * setScrubTargetTime with endScrubbing, startExport with endExport, and startAudioOutput with
 * stopAudioOutput.
 */
package com.gardalix.audiocore.generated;

import com.snapchat.djinni.NativeObjectManager;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TalneViaEngine {
    public abstract boolean load(String inputAudioFile);

    public abstract void unload();

    public abstract void play();

    public abstract void pause();

    public abstract boolean isPaused();

    public abstract void playNote(byte note);

    public abstract void setAutoPlayOnKeyPress(boolean autoPlayOnKeyPress);

    public abstract boolean getLimitFwdBackJump();

    public abstract void setLimitFwdBackJump(boolean limitFwdBackJump);

    public abstract void setCurrentTime(double currentTime);

    public abstract double getCurrentTime();

    public abstract double getDuration();

    public abstract double getEndLimit();

    public abstract void setPitchShift(double semitones);

    public abstract double getPitchShift();

    public abstract double getMaxPitchShift();

    public abstract void setPlaybackRate(double rate);

    public abstract double getPlaybackRate();

    public abstract double getMaxPlaybackRate();

    public abstract void jumpBack();

    public abstract void jumpForward();

    public abstract void beginSeekForward();

    public abstract void beginSeekBackward();

    public abstract void endSeek();

    public abstract AudioOutput audioOutput();

    public abstract void setAllowAudioDeviceAutoStop(boolean allow);

    public abstract void startAudioOutput();

    public abstract void stopAudioOutput();

    public abstract void setLoopStart(double value);

    public abstract void setLoopEnd(double value);

    public abstract void setLoopStartToCurrentTime();

    public abstract void setLoopEndToCurrentTime();

    public abstract void setLoop(boolean loop);

    public abstract boolean getLoop();

    public abstract double getLoopStart();

    public abstract double getLoopEnd();

    public abstract void setAllMarkers(ArrayList<Double> markerTimes);

    public abstract ArrayList<Double> getAllMarkers();

    public abstract void clearAllMarkers();

    public abstract void setMarker();

    public abstract void setScrubTargetTime(double scrubPositionSeconds);

    public abstract void endScrubbing();

    public abstract int startExport();

    public abstract void endExport();

    public abstract boolean isExporting();

    public abstract String getExportFileName(String parentDirectory);

    public abstract void setEventListener(TalneViaEventListener eventListener);

    public abstract void initialize(int numChannels, TalneViaEventListener eventListener, int bufferSizeSamples);

    public abstract ArrayList<Float> getSpectrum();

    public abstract void setAudioMode(AudioMode audioMode);

    public abstract AudioMode getAudioMode();

    public abstract void setLiteMode(boolean enabled);

    public abstract void createLoopFromSnapPoints();

    public abstract ArrayList<Float> getExportedFrames(int numFrames);

    /**
     * A plain Java factory returning TalneViaEngineStandIn. No native handle is made here, and the
     * shown Java never constructs a CppProxy.
     */
    public static TalneViaEngine create() {
        return new TalneViaEngineStandIn();
    }

    /**
     * A static native helper that needs no engine instance. The meaning of style values is not
     * defined in this Java code.
     */
    public static native String timeToString(double seconds, int style);

    /**
     * Looks up a name for mode in native code without an engine instance.
     */
    public static native String getAudioModeName(AudioMode mode);

    public static final class CppProxy extends TalneViaEngine
    {
        /**
         * Handle to the native engine. It is final, so one proxy always talks to the same native
         * object.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle aborts construction before register is called, so NativeObjectManager
            // never tracks a zero handle from this class.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
            // Registration with NativeObjectManager ties the release of the native engine to this
            // proxy being collected. The class exposes no instance close method.
            NativeObjectManager.register(this, nativeRef);
        }

        public static native void nativeDestroy(long nativeRef);
        private native boolean native_load(long _nativeRef, String inputAudioFile);

        @Override
        public boolean load(String inputAudioFile)
        {
            // Returns the native success flag. Java does not check that inputAudioFile is non-null
            // or exists.
            return native_load(this.nativeRef, inputAudioFile);
        }

        private native void native_unload(long _nativeRef);

        @Override
        public void unload()
        {
            // unload returns nothing, so a failed unload is not reported through this method.
            native_unload(this.nativeRef);
        }

        private native void native_play(long _nativeRef);

        @Override
        public void play()
        {
            native_play(this.nativeRef);
        }

        private native void native_pause(long _nativeRef);

        @Override
        public void pause()
        {
            native_pause(this.nativeRef);
        }

        private native boolean native_isPaused(long _nativeRef);

        @Override
        public boolean isPaused()
        {
            // play and pause return nothing, so isPaused is the way to confirm which state took
            // effect.
            return native_isPaused(this.nativeRef);
        }

        private native void native_playNote(long _nativeRef, byte note);

        @Override
        public void playNote(byte note)
        {
            // A Java byte is signed, so only -128 to 127 can be passed. No further range check is
            // done here.
            native_playNote(this.nativeRef, note);
        }

        private native void native_setAutoPlayOnKeyPress(long _nativeRef, boolean autoPlayOnKeyPress);

        @Override
        public void setAutoPlayOnKeyPress(boolean autoPlayOnKeyPress)
        {
            native_setAutoPlayOnKeyPress(this.nativeRef, autoPlayOnKeyPress);
        }

        private native boolean native_getLimitFwdBackJump(long _nativeRef);

        @Override
        public boolean getLimitFwdBackJump()
        {
            return native_getLimitFwdBackJump(this.nativeRef);
        }

        private native void native_setLimitFwdBackJump(long _nativeRef, boolean limitFwdBackJump);

        @Override
        public void setLimitFwdBackJump(boolean limitFwdBackJump)
        {
            // The flag is forwarded unchanged and can be read back with getLimitFwdBackJump.
            native_setLimitFwdBackJump(this.nativeRef, limitFwdBackJump);
        }

        private native void native_setCurrentTime(long _nativeRef, double currentTime);

        @Override
        public void setCurrentTime(double currentTime)
        {
            // Java does not clamp currentTime to the span between 0 and getDuration or
            // getEndLimit. Any value is passed through.
            native_setCurrentTime(this.nativeRef, currentTime);
        }

        private native double native_getCurrentTime(long _nativeRef);

        @Override
        public double getCurrentTime()
        {
            return native_getCurrentTime(this.nativeRef);
        }

        private native double native_getDuration(long _nativeRef);

        @Override
        public double getDuration()
        {
            return native_getDuration(this.nativeRef);
        }

        private native double native_getEndLimit(long _nativeRef);

        @Override
        public double getEndLimit()
        {
            return native_getEndLimit(this.nativeRef);
        }

        private native void native_setPitchShift(long _nativeRef, double semitones);

        @Override
        public void setPitchShift(double semitones)
        {
            // semitones is passed without a range check. getMaxPitchShift, also read from native
            // code, gives the value a caller can compare against first.
            native_setPitchShift(this.nativeRef, semitones);
        }

        private native double native_getPitchShift(long _nativeRef);

        @Override
        public double getPitchShift()
        {
            return native_getPitchShift(this.nativeRef);
        }

        private native double native_getMaxPitchShift(long _nativeRef);

        @Override
        public double getMaxPitchShift()
        {
            return native_getMaxPitchShift(this.nativeRef);
        }

        private native void native_setPlaybackRate(long _nativeRef, double rate);

        @Override
        public void setPlaybackRate(double rate)
        {
            // rate goes straight to native code, with no check against getMaxPlaybackRate and none
            // for zero or negative values.
            native_setPlaybackRate(this.nativeRef, rate);
        }

        private native double native_getPlaybackRate(long _nativeRef);

        @Override
        public double getPlaybackRate()
        {
            return native_getPlaybackRate(this.nativeRef);
        }

        private native double native_getMaxPlaybackRate(long _nativeRef);

        @Override
        public double getMaxPlaybackRate()
        {
            return native_getMaxPlaybackRate(this.nativeRef);
        }

        private native void native_jumpBack(long _nativeRef);

        @Override
        public void jumpBack()
        {
            // jumpBack and jumpForward carry no distance argument, so no jump size is passed from
            // Java. setLimitFwdBackJump is the only related switch in this API.
            native_jumpBack(this.nativeRef);
        }

        private native void native_jumpForward(long _nativeRef);

        @Override
        public void jumpForward()
        {
            native_jumpForward(this.nativeRef);
        }

        private native void native_beginSeekForward(long _nativeRef);

        @Override
        public void beginSeekForward()
        {
            // Starts a continuous seek. It ends only through endSeek, since this API has no timed
            // or argument-based stop.
            native_beginSeekForward(this.nativeRef);
        }

        private native void native_beginSeekBackward(long _nativeRef);

        @Override
        public void beginSeekBackward()
        {
            native_beginSeekBackward(this.nativeRef);
        }

        private native void native_endSeek(long _nativeRef);

        @Override
        public void endSeek()
        {
            // endSeek is shared by beginSeekForward and beginSeekBackward and takes no direction.
            native_endSeek(this.nativeRef);
        }

        private native AudioOutput native_audioOutput(long _nativeRef);

        @Override
        public AudioOutput audioOutput()
        {
            // Returns the engine's AudioOutput, which can be connected to an AudioInput, for
            // example the one from AudioOutputDevice.audioInput.
            return native_audioOutput(this.nativeRef);
        }

        private native void native_setAllowAudioDeviceAutoStop(long _nativeRef, boolean allow);

        @Override
        public void setAllowAudioDeviceAutoStop(boolean allow)
        {
            // Shares its name with the allowAudioDeviceAutoStop argument of
            // AudioInputDevice.create, but here it can be changed after construction.
            native_setAllowAudioDeviceAutoStop(this.nativeRef, allow);
        }

        private native void native_startAudioOutput(long _nativeRef);

        @Override
        public void startAudioOutput()
        {
            // startAudioOutput and stopAudioOutput return nothing, so their outcome is not visible
            // to the caller through these methods.
            native_startAudioOutput(this.nativeRef);
        }

        private native void native_stopAudioOutput(long _nativeRef);

        @Override
        public void stopAudioOutput()
        {
            native_stopAudioOutput(this.nativeRef);
        }

        private native void native_setLoopStart(long _nativeRef, double value);

        @Override
        public void setLoopStart(double value)
        {
            native_setLoopStart(this.nativeRef, value);
        }

        private native void native_setLoopEnd(long _nativeRef, double value);

        @Override
        public void setLoopEnd(double value)
        {
            native_setLoopEnd(this.nativeRef, value);
        }

        private native void native_setLoopStartToCurrentTime(long _nativeRef);

        @Override
        public void setLoopStartToCurrentTime()
        {
            // Takes the loop start from the engine's own position. This avoids reading
            // getCurrentTime in Java and passing it back, during which playback could move on.
            native_setLoopStartToCurrentTime(this.nativeRef);
        }

        private native void native_setLoopEndToCurrentTime(long _nativeRef);

        @Override
        public void setLoopEndToCurrentTime()
        {
            native_setLoopEndToCurrentTime(this.nativeRef);
        }

        private native void native_setLoop(long _nativeRef, boolean loop);

        @Override
        public void setLoop(boolean loop)
        {
            // setLoop only switches the flag. The bounds are set through setLoopStart, setLoopEnd
            // or their ToCurrentTime forms and read back with getLoopStart and getLoopEnd.
            native_setLoop(this.nativeRef, loop);
        }

        private native boolean native_getLoop(long _nativeRef);

        @Override
        public boolean getLoop()
        {
            return native_getLoop(this.nativeRef);
        }

        private native double native_getLoopStart(long _nativeRef);

        @Override
        public double getLoopStart()
        {
            return native_getLoopStart(this.nativeRef);
        }

        private native double native_getLoopEnd(long _nativeRef);

        @Override
        public double getLoopEnd()
        {
            return native_getLoopEnd(this.nativeRef);
        }

        private native void native_setAllMarkers(long _nativeRef, ArrayList<Double> markerTimes);

        @Override
        public void setAllMarkers(ArrayList<Double> markerTimes)
        {
            // Java does not sort, deduplicate or remove null entries from markerTimes before
            // handing the list over.
            native_setAllMarkers(this.nativeRef, markerTimes);
        }

        private native ArrayList<Double> native_getAllMarkers(long _nativeRef);

        @Override
        public ArrayList<Double> getAllMarkers()
        {
            // Nothing is cached in Java, so each call returns what native code produces at that
            // moment.
            return native_getAllMarkers(this.nativeRef);
        }

        private native void native_clearAllMarkers(long _nativeRef);

        @Override
        public void clearAllMarkers()
        {
            native_clearAllMarkers(this.nativeRef);
        }

        private native void native_setMarker(long _nativeRef);

        @Override
        public void setMarker()
        {
            // setMarker takes no time, unlike setAllMarkers, so no marker position is passed from
            // Java.
            native_setMarker(this.nativeRef);
        }

        private native void native_setScrubTargetTime(long _nativeRef, double scrubPositionSeconds);

        @Override
        public void setScrubTargetTime(double scrubPositionSeconds)
        {
            // Only a target time is passed per call. endScrubbing closes the scrub, much as
            // endSeek closes a seek.
            native_setScrubTargetTime(this.nativeRef, scrubPositionSeconds);
        }

        private native void native_endScrubbing(long _nativeRef);

        @Override
        public void endScrubbing()
        {
            native_endScrubbing(this.nativeRef);
        }

        private native int native_startExport(long _nativeRef);

        @Override
        public int startExport()
        {
            // The int comes from native code and is not interpreted here. Pair the call with
            // endExport, and use isExporting to ask whether an export is under way.
            return native_startExport(this.nativeRef);
        }

        private native void native_endExport(long _nativeRef);

        @Override
        public void endExport()
        {
            native_endExport(this.nativeRef);
        }

        private native boolean native_isExporting(long _nativeRef);

        @Override
        public boolean isExporting()
        {
            return native_isExporting(this.nativeRef);
        }

        private native String native_getExportFileName(long _nativeRef, String parentDirectory);

        @Override
        public String getExportFileName(String parentDirectory)
        {
            // The String comes from native code. Java checks neither parentDirectory nor the
            // result for null.
            return native_getExportFileName(this.nativeRef, parentDirectory);
        }

        private native void native_setEventListener(long _nativeRef, TalneViaEventListener eventListener);

        @Override
        public void setEventListener(TalneViaEventListener eventListener)
        {
            // setEventListener changes only the listener, while initialize also passes one. A
            // listener can therefore be given at setup and replaced later.
            native_setEventListener(this.nativeRef, eventListener);
        }

        private native void native_initialize(long _nativeRef, int numChannels, TalneViaEventListener eventListener, int bufferSizeSamples);

        @Override
        public void initialize(int numChannels, TalneViaEventListener eventListener, int bufferSizeSamples)
        {
            // Channel count, listener and buffer size in samples go to native code in one call.
            // Java does not validate numChannels or bufferSizeSamples.
            native_initialize(this.nativeRef, numChannels, eventListener, bufferSizeSamples);
        }

        private native ArrayList<Float> native_getSpectrum(long _nativeRef);

        @Override
        public ArrayList<Float> getSpectrum()
        {
            // The values come back as boxed Float objects in an ArrayList. Each entry is a
            // separate object, which costs more memory than a primitive array for long lists.
            return native_getSpectrum(this.nativeRef);
        }

        private native void native_setAudioMode(long _nativeRef, AudioMode audioMode);

        @Override
        public void setAudioMode(AudioMode audioMode)
        {
            // The enum object itself is passed. getAudioMode returns one back, and the static
            // getAudioModeName gives its name.
            native_setAudioMode(this.nativeRef, audioMode);
        }

        private native AudioMode native_getAudioMode(long _nativeRef);

        @Override
        public AudioMode getAudioMode()
        {
            return native_getAudioMode(this.nativeRef);
        }

        private native void native_setLiteMode(long _nativeRef, boolean enabled);

        @Override
        public void setLiteMode(boolean enabled)
        {
            // enabled is forwarded as a plain flag; this proxy has no getter for it.
            native_setLiteMode(this.nativeRef, enabled);
        }

        private native void native_createLoopFromSnapPoints(long _nativeRef);

        @Override
        public void createLoopFromSnapPoints()
        {
            // Takes no arguments, so whatever snap points it uses are held by the native engine
            // and not passed from Java.
            native_createLoopFromSnapPoints(this.nativeRef);
        }

        private native ArrayList<Float> native_getExportedFrames(long _nativeRef, int numFrames);

        @Override
        public ArrayList<Float> getExportedFrames(int numFrames)
        {
            // Java does not check that numFrames is positive or that the returned list has that
            // many entries.
            return native_getExportedFrames(this.nativeRef, numFrames);
        }
    }
}

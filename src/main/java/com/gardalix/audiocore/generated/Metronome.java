/*
 * Exposes a native metronome to Java: transport (play, stop, position), tempo and time signature,
 * per-beat accent states, per-subdivision on/off flags, sound selection and custom sound loading,
 * tap tempo, and its audio output and transport link. Setters that can reject input return Result,
 * while simple toggles and options return void. Its state can also be read and written as one
 * String through getState and setState. CppProxy holds the native handle and forwards every method
 * to a private native counterpart, so the Java object keeps no metronome state of its own.
 */
package com.gardalix.audiocore.generated;

import com.snapchat.djinni.NativeObjectManager;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Creates a music metronome.
 */
public abstract class Metronome {
    /**
     * Beat states use a 0 to 2 scale that matches the comment on getBeatState.
     */
    public static final int BEAT_STATE_DISABLED = 0;
    public static final int BEAT_STATE_UNACCENTED = 1;
    public static final int BEAT_STATE_ACCENTED = 2;

    /**
     * CppProxy's private constructor keeps Java code from building a proxy directly, so this
     * native factory supplies instances.
     */
    public static native Metronome create();

    public abstract String getState();

    /**
     * Takes the state back as a single String and reports acceptance through Result, while
     * getState gives the String form.
     */
    public abstract Result setState(String state);

    public abstract void play();

    public abstract void stop();

    public abstract boolean isPlaying();

    /**
     * The arguments come in this order: accented paths, folder, unaccented paths, subdivision
     * paths. The folder string sits between the lists, and the three lists share one type, so
     * swapping them still compiles.
     */
    public abstract Result loadCustomSounds(ArrayList<String> accentedPaths, String folder, ArrayList<String> unaccentedPaths, ArrayList<String> subdivPaths);

    /**
     * Returns an immutable MetronomePosition record, so callers must ask again to see the position
     * move.
     */
    public abstract MetronomePosition getPosition();

    /**
     * Volume is set without a Result, unlike the tempo and time signature setters.
     */
    public abstract void setVolume(float volume);

    public abstract float getVolume();

    /**
     * The starting beat is an int index set through Result, so an out-of-range beat can be
     * refused.
     */
    public abstract Result setStartingBeat(int beat);

    public abstract int getStartingBeat();

    public abstract Result setTimeSignature(TimeSignature timeSignature);

    public abstract TimeSignature getTimeSignature();

    /**
     * Tempo is set as a double and can be refused through Result, while the use-beat-unit flag
     * beside it is stored separately with its own getter and setter.
     */
    public abstract Result setBpm(double bpm);

    public abstract double getBpm();

    public abstract boolean getUseBeatUnitForBpm();

    public abstract void setUseBeatUnitForBpm(boolean use);

    /**
     * changeBeatState takes only a beat index and returns an int, while setBeatState takes an
     * explicit state and returns Result, so use the latter when the target state must be known.
     */
    public abstract int changeBeatState(int beat);

    public abstract Result setBeatState(int beat, int state);

    /**
     * 0 for disabled, 1 for unaccented, 2 for accented
     */
    public abstract int getBeatState(int beat);

    /**
     * Subdivision flags come as one list of Booleans: toggleBeatSubdivState returns a boolean, and
     * setBeatSubdivStates replaces them from a list and reports through Result.
     */
    public abstract ArrayList<Boolean> getBeatSubdivStates();

    public abstract boolean toggleBeatSubdivState(int subdiv);

    public abstract boolean getBeatSubdivState(int subdiv);

    public abstract Result setBeatSubdivStates(ArrayList<Boolean> subdivStates);

    /**
     * Sound choice is an index next to a count from getNumSounds: setSoundIndex can refuse through
     * Result, while changeSound takes no argument and returns nothing.
     */
    public abstract int getNumSounds();

    public abstract Result setSoundIndex(int soundIndex);

    public abstract int getSoundIndex();

    public abstract String getSoundDisplayName();

    public abstract void changeSound();

    /**
     * The tap-tempo options are whether taps make a sound and whether playback starts
     * automatically, each a plain boolean getter and setter pair.
     */
    public abstract void setTapTempoMakeSound(boolean makeSound);

    public abstract boolean getTapTempoMakeSound();

    public abstract void setTapTempoAutoPlay(boolean autoplay);

    public abstract boolean getTapTempoAutoPlay();

    /**
     * The per-beat subdivision count is set through Result and read back with getSubdivsPerBeat.
     */
    public abstract Result setSubdivsPerBeat(int subdivs);

    public abstract int getSubdivsPerBeat();

    /**
     * The tap-tempo entry points are touch with a bypass flag, release, and tapTempo with a double
     * timeout that returns an int, while getTapCount reads the count separately.
     */
    public abstract void onTempoTouch(boolean useBypass);

    public abstract void onTempoRelease();

    public abstract int tapTempo(double timeout);

    public abstract int getTapCount();

    public abstract String getTempoName();

    /**
     * Sets whether metronome is heard during count-in
     */
    public abstract void setMetronomeOnDuringCountIn(boolean metronomeOnDuringCountIn);

    public abstract AudioOutput audioOutput();

    /**
     * Links this metronome to a Transport object passed in from outside, and since the method
     * returns nothing, no failure is reported.
     */
    public abstract void setTransport(Transport transport);

    /**
     * Proxy implementation for native/C++ access, do not use.
     */
    public static final class CppProxy extends Metronome {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        /**
         * The native handle is fixed at construction and passed on every call, and being final it
         * cannot be swapped later.
         */
        private final long nativeRef;
        private CppProxy(long nativeRef)
        {
            // Refuses a zero handle by throwing before nativeRef is set and before registration
            // with NativeObjectManager.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
            NativeObjectManager.register(this, nativeRef);
        }

        /**
         * Every private native here takes the handle first, followed by the public method's own
         * arguments in the same order.
         */
        private native String native_getState(long _nativeRef);

        private native Result native_setState(long _nativeRef, String state);

        private native void native_play(long _nativeRef);

        private native void native_stop(long _nativeRef);

        private native boolean native_isPlaying(long _nativeRef);

        private native Result native_loadCustomSounds(long _nativeRef, ArrayList<String> accentedPaths, String folder, ArrayList<String> unaccentedPaths, ArrayList<String> subdivPaths);

        private native MetronomePosition native_getPosition(long _nativeRef);

        private native void native_setVolume(long _nativeRef, float volume);

        private native float native_getVolume(long _nativeRef);

        private native Result native_setStartingBeat(long _nativeRef, int beat);

        private native int native_getStartingBeat(long _nativeRef);

        private native Result native_setTimeSignature(long _nativeRef, TimeSignature timeSignature);

        private native TimeSignature native_getTimeSignature(long _nativeRef);

        private native Result native_setBpm(long _nativeRef, double bpm);

        private native double native_getBpm(long _nativeRef);

        private native boolean native_getUseBeatUnitForBpm(long _nativeRef);

        private native void native_setUseBeatUnitForBpm(long _nativeRef, boolean use);

        private native int native_changeBeatState(long _nativeRef, int beat);

        private native Result native_setBeatState(long _nativeRef, int beat, int state);

        private native int native_getBeatState(long _nativeRef, int beat);

        private native ArrayList<Boolean> native_getBeatSubdivStates(long _nativeRef);

        private native boolean native_toggleBeatSubdivState(long _nativeRef, int subdiv);

        private native boolean native_getBeatSubdivState(long _nativeRef, int subdiv);

        private native Result native_setBeatSubdivStates(long _nativeRef, ArrayList<Boolean> subdivStates);

        private native int native_getNumSounds(long _nativeRef);

        private native Result native_setSoundIndex(long _nativeRef, int soundIndex);

        private native int native_getSoundIndex(long _nativeRef);

        private native String native_getSoundDisplayName(long _nativeRef);

        private native void native_changeSound(long _nativeRef);

        private native void native_setTapTempoMakeSound(long _nativeRef, boolean makeSound);

        private native boolean native_getTapTempoMakeSound(long _nativeRef);

        private native void native_setTapTempoAutoPlay(long _nativeRef, boolean autoplay);

        private native boolean native_getTapTempoAutoPlay(long _nativeRef);

        private native Result native_setSubdivsPerBeat(long _nativeRef, int subdivs);

        private native int native_getSubdivsPerBeat(long _nativeRef);

        private native void native_onTempoTouch(long _nativeRef, boolean useBypass);

        private native void native_onTempoRelease(long _nativeRef);

        private native int native_tapTempo(long _nativeRef, double timeout);

        private native int native_getTapCount(long _nativeRef);

        private native String native_getTempoName(long _nativeRef);

        private native void native_setMetronomeOnDuringCountIn(long _nativeRef, boolean metronomeOnDuringCountIn);

        private native AudioOutput native_audioOutput(long _nativeRef);

        private native void native_setTransport(long _nativeRef, Transport transport);

        /**
         * Static and given a raw handle, so it can run with no proxy instance.
         */
        public static native void nativeDestroy(long nativeRef);

        public String getState() {
            return native_getState(this.nativeRef);
        }

        public Result setState(String state) {
            return native_setState(this.nativeRef, state);
        }

        public void play() {
            native_play(this.nativeRef);
        }

        public void stop() {
            native_stop(this.nativeRef);
        }

        public boolean isPlaying() {
            return native_isPlaying(this.nativeRef);
        }

        /**
         * Passes all four arguments through unchanged in their declared order, and no path checks
         * happen on the Java side.
         */
        public Result loadCustomSounds(ArrayList<String> accentedPaths, String folder, ArrayList<String> unaccentedPaths, ArrayList<String> subdivPaths) {
            return native_loadCustomSounds(this.nativeRef, accentedPaths, folder, unaccentedPaths, subdivPaths);
        }

        public MetronomePosition getPosition() {
            return native_getPosition(this.nativeRef);
        }

        public void setVolume(float volume) {
            native_setVolume(this.nativeRef, volume);
        }

        public float getVolume() {
            return native_getVolume(this.nativeRef);
        }

        public Result setStartingBeat(int beat) {
            return native_setStartingBeat(this.nativeRef, beat);
        }

        public int getStartingBeat() {
            return native_getStartingBeat(this.nativeRef);
        }

        public Result setTimeSignature(TimeSignature timeSignature) {
            return native_setTimeSignature(this.nativeRef, timeSignature);
        }

        public TimeSignature getTimeSignature() {
            return native_getTimeSignature(this.nativeRef);
        }

        public Result setBpm(double bpm) {
            return native_setBpm(this.nativeRef, bpm);
        }

        public double getBpm() {
            return native_getBpm(this.nativeRef);
        }

        public boolean getUseBeatUnitForBpm() {
            return native_getUseBeatUnitForBpm(this.nativeRef);
        }

        public void setUseBeatUnitForBpm(boolean use) {
            native_setUseBeatUnitForBpm(this.nativeRef, use);
        }

        /**
         * The returned int comes straight from native code without any mapping here.
         */
        public int changeBeatState(int beat) {
            return native_changeBeatState(this.nativeRef, beat);
        }

        public Result setBeatState(int beat, int state) {
            return native_setBeatState(this.nativeRef, beat, state);
        }

        public int getBeatState(int beat) {
            return native_getBeatState(this.nativeRef, beat);
        }

        public ArrayList<Boolean> getBeatSubdivStates() {
            return native_getBeatSubdivStates(this.nativeRef);
        }

        /**
         * Returns the boolean from native code as-is, with no Java-side copy of the subdivision
         * flags.
         */
        public boolean toggleBeatSubdivState(int subdiv) {
            return native_toggleBeatSubdivState(this.nativeRef, subdiv);
        }

        public boolean getBeatSubdivState(int subdiv) {
            return native_getBeatSubdivState(this.nativeRef, subdiv);
        }

        public Result setBeatSubdivStates(ArrayList<Boolean> subdivStates) {
            return native_setBeatSubdivStates(this.nativeRef, subdivStates);
        }

        public int getNumSounds() {
            return native_getNumSounds(this.nativeRef);
        }

        public Result setSoundIndex(int soundIndex) {
            return native_setSoundIndex(this.nativeRef, soundIndex);
        }

        public int getSoundIndex() {
            return native_getSoundIndex(this.nativeRef);
        }

        public String getSoundDisplayName() {
            return native_getSoundDisplayName(this.nativeRef);
        }

        public void changeSound() {
            native_changeSound(this.nativeRef);
        }

        public void setTapTempoMakeSound(boolean makeSound) {
            native_setTapTempoMakeSound(this.nativeRef, makeSound);
        }

        public boolean getTapTempoMakeSound() {
            return native_getTapTempoMakeSound(this.nativeRef);
        }

        public void setTapTempoAutoPlay(boolean autoplay) {
            native_setTapTempoAutoPlay(this.nativeRef, autoplay);
        }

        public boolean getTapTempoAutoPlay() {
            return native_getTapTempoAutoPlay(this.nativeRef);
        }

        public Result setSubdivsPerBeat(int subdivs) {
            return native_setSubdivsPerBeat(this.nativeRef, subdivs);
        }

        public int getSubdivsPerBeat() {
            return native_getSubdivsPerBeat(this.nativeRef);
        }

        public void onTempoTouch(boolean useBypass) {
            native_onTempoTouch(this.nativeRef, useBypass);
        }

        public void onTempoRelease() {
            native_onTempoRelease(this.nativeRef);
        }

        /**
         * Passes the timeout through unchanged, since the timing of taps is measured in native
         * code and not here.
         */
        public int tapTempo(double timeout) {
            return native_tapTempo(this.nativeRef, timeout);
        }

        public int getTapCount() {
            return native_getTapCount(this.nativeRef);
        }

        public String getTempoName() {
            return native_getTempoName(this.nativeRef);
        }

        public void setMetronomeOnDuringCountIn(boolean metronomeOnDuringCountIn) {
            native_setMetronomeOnDuringCountIn(this.nativeRef, metronomeOnDuringCountIn);
        }

        public AudioOutput audioOutput() {
            return native_audioOutput(this.nativeRef);
        }

        /**
         * Hands the Transport object straight to native code, and this proxy keeps no reference of
         * its own to it.
         */
        public void setTransport(Transport transport) {
            native_setTransport(this.nativeRef, transport);
        }
    }
}

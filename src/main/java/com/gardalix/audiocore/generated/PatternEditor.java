/*
 * Declares the pattern-editing API of the audio engine as an abstract class and backs it with
 * CppProxy, which wraps a native object. Each abstract method in CppProxy forwards to a private
 * native twin, passing the long handle the proxy was built with, so all pattern, selection,
 * clipboard, undo and playback state lives on the native side and the Java side holds only that
 * handle. The three static natives take no handle and need no proxy instance. Most mutators return
 * a Result; queries return primitives or ArrayLists built natively.
 */
package com.gardalix.audiocore.generated;

import com.snapchat.djinni.NativeObjectManager;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Provides an interface for getting and editing pattern data in the audio engine.
 */
public abstract class PatternEditor {
    /**
     * The three codes are the distinct powers of two 1, 2 and 4, so they stay distinguishable even
     * if combined bitwise.
     */
    public static final int FAILED_EDIT_ALREADY_IN_PROGRESS = 4;

    public static final int FAILED_NO_EDIT_IN_PROGRESS = 2;

    public static final int PATTERN_CHANGED = 1;

    /**
     * Index-based, like isPatternEmpty; the valid range is decided natively and any rejection
     * comes back through the returned Result, not an exception thrown here.
     */
    public abstract Result selectPatternByIndex(int index);

    public abstract Result clearSelectedPattern();

    public abstract Result copySelectedPattern();

    public abstract Result pasteIntoSelectedPattern();

    public abstract Result setSelectedPatternLengthInBars(int bars);

    public abstract Result setSwingAmount(int amount);

    /**
     * The touch methods take raw int coordinates; no conversion or bounds check happens in Java
     * before they reach native code.
     */
    public abstract Result touchDown(int x, int y);

    public abstract Result touchMove(int x, int y);

    public abstract Result touchUp(int x, int y);

    public abstract Result touchCancel();

    public abstract Result previewMidi(int midiNote);

    public abstract Result previewNote(int midiNoteIdx);

    public abstract Result start();

    public abstract Result stop();

    /**
     * Unlike start() and stop(), this returns a boolean rather than a Result, so callers get no
     * error code or message from it.
     */
    public abstract boolean toggle();

    public abstract boolean canUndo();

    public abstract boolean canRedo();

    public abstract Result undo();

    public abstract Result redo();

    /**
     * Takes the note as an int index, while getNoteForRow hands back a byte, so a value read back
     * is not necessarily the index passed in here.
     */
    public abstract Result setNoteForRow(int rowIdx, int noteIdx);

    public abstract int getPatternIndexAtPlayhead();

    public abstract int getSwingAmount();

    public abstract boolean getVelocityMode();

    /**
     * Returns void, so a setting the engine refuses cannot be reported through the return value;
     * read getVelocityMode() to confirm.
     */
    public abstract void setVelocityMode(boolean mode);

    public abstract boolean isClipboardEmpty();

    public abstract byte getNoteForRow(int rowIdx);

    public abstract ArrayList<Pattern> getAllPatterns();

    public abstract int getNumPatterns();

    public abstract boolean isPatternEmpty(int idx);

    /**
     * Gives all empty flags in one call, avoiding a separate isPatternEmpty call for each index up
     * to getNumPatterns().
     */
    public abstract ArrayList<Boolean> getEmptyStatusForAllPatterns();

    public abstract Pattern getSelectedPattern();

    public abstract int getSelectedPatternIndex();

    public abstract boolean isSelectedPatternEmpty();

    /**
     * Returns boxed Bytes in an ArrayList, so each element must be unboxed before use as a
     * primitive.
     */
    public abstract ArrayList<Byte> getAvailableNotesForRow(int rowIdx);

    public abstract ArrayList<Byte> getSupportedNotes();

    public abstract boolean isPlaying();

    public abstract int patternPlayheadPosTick();

    public abstract Result setBeatStarterTemplate(int templateIdx);

    /**
     * Static native: runs without a CppProxy or handle and reports through a Result instead of
     * throwing.
     */
    public static native Result checkTrackVersionCompatibility(TrackData trackData, String deviceApiVersion, int versionMin);

    public static native void setClientFeatureSetVersion(int version);

    public static native ArrayList<BeatStarterInfo> getBeatStarterTemplateInfo();

    /**
     * The only concrete implementation shown; its private constructor keeps any other Java class
     * from creating one directly.
     */
    public static final class CppProxy extends PatternEditor
    {
        /**
         * Handle to the native editor; every native_ method below receives it as its first
         * argument, and the constructor guarantees it is non-zero.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is refused before anything is stored or registered, so no proxy ever
            // forwards calls with a zero reference.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
            // Registration comes last, after the handle is validated and stored, so
            // NativeObjectManager only ever tracks proxies that hold a usable handle.
            NativeObjectManager.register(this, nativeRef);
        }

        /**
         * Static and given the handle explicitly, so it can release the native object without
         * needing a live proxy instance.
         */
        public static native void nativeDestroy(long nativeRef);
        /**
         * The native twins are private, so outside code reaches them only through the public
         * overrides, which always supply this proxy's own handle.
         */
        private native Result native_selectPatternByIndex(long _nativeRef, int index);
        private native Result native_clearSelectedPattern(long _nativeRef);
        private native Result native_copySelectedPattern(long _nativeRef);
        private native Result native_pasteIntoSelectedPattern(long _nativeRef);
        private native Result native_setSelectedPatternLengthInBars(long _nativeRef, int bars);
        private native Result native_setSwingAmount(long _nativeRef, int amount);
        private native Result native_touchDown(long _nativeRef, int x, int y);
        private native Result native_touchMove(long _nativeRef, int x, int y);
        private native Result native_touchUp(long _nativeRef, int x, int y);
        private native Result native_touchCancel(long _nativeRef);
        private native Result native_previewMidi(long _nativeRef, int midiNote);
        private native Result native_previewNote(long _nativeRef, int midiNoteIdx);
        private native Result native_start(long _nativeRef);
        private native Result native_stop(long _nativeRef);
        private native boolean native_toggle(long _nativeRef);
        private native boolean native_canUndo(long _nativeRef);
        private native boolean native_canRedo(long _nativeRef);
        private native Result native_undo(long _nativeRef);
        private native Result native_redo(long _nativeRef);
        private native Result native_setNoteForRow(long _nativeRef, int rowIdx, int noteIdx);
        private native int native_getPatternIndexAtPlayhead(long _nativeRef);
        private native int native_getSwingAmount(long _nativeRef);
        private native boolean native_getVelocityMode(long _nativeRef);
        private native void native_setVelocityMode(long _nativeRef, boolean mode);
        private native boolean native_isClipboardEmpty(long _nativeRef);
        private native byte native_getNoteForRow(long _nativeRef, int rowIdx);
        private native ArrayList<Pattern> native_getAllPatterns(long _nativeRef);
        private native int native_getNumPatterns(long _nativeRef);
        private native boolean native_isPatternEmpty(long _nativeRef, int idx);
        private native ArrayList<Boolean> native_getEmptyStatusForAllPatterns(long _nativeRef);
        private native Pattern native_getSelectedPattern(long _nativeRef);
        private native int native_getSelectedPatternIndex(long _nativeRef);
        private native boolean native_isSelectedPatternEmpty(long _nativeRef);
        private native ArrayList<Byte> native_getAvailableNotesForRow(long _nativeRef, int rowIdx);
        private native ArrayList<Byte> native_getSupportedNotes(long _nativeRef);
        private native boolean native_isPlaying(long _nativeRef);
        private native int native_patternPlayheadPosTick(long _nativeRef);
        private native Result native_setBeatStarterTemplate(long _nativeRef, int templateIdx);

        /**
         * Each override from here down makes one native call with this.nativeRef and returns its
         * value unchanged; no argument checks or caching happen in Java.
         */
        public boolean canUndo()
        {
            return native_canUndo(this.nativeRef);
        }

        public boolean canRedo()
        {
            return native_canRedo(this.nativeRef);
        }

        public Result clearSelectedPattern()
        {
            return native_clearSelectedPattern(this.nativeRef);
        }

        public Result copySelectedPattern()
        {
            return native_copySelectedPattern(this.nativeRef);
        }

        public ArrayList<Pattern> getAllPatterns()
        {
            return native_getAllPatterns(this.nativeRef);
        }

        public ArrayList<Boolean> getEmptyStatusForAllPatterns()
        {
            return native_getEmptyStatusForAllPatterns(this.nativeRef);
        }

        public int getSelectedPatternIndex()
        {
            return native_getSelectedPatternIndex(this.nativeRef);
        }

        /**
         * Java byte is signed, so values 0 to 127 read back unchanged; larger unsigned values
         * would appear negative.
         */
        public byte getNoteForRow(int rowIdx)
        {
            return native_getNoteForRow(this.nativeRef, rowIdx);
        }

        public boolean isPlaying()
        {
            return native_isPlaying(this.nativeRef);
        }

        public boolean isPatternEmpty(int idx)
        {
            return native_isPatternEmpty(this.nativeRef, idx);
        }

        public boolean isClipboardEmpty()
        {
            return native_isClipboardEmpty(this.nativeRef);
        }

        public ArrayList<Byte> getAvailableNotesForRow(int rowIdx)
        {
            return native_getAvailableNotesForRow(this.nativeRef, rowIdx);
        }

        public ArrayList<Byte> getSupportedNotes()
        {
            return native_getSupportedNotes(this.nativeRef);
        }

        public Pattern getSelectedPattern()
        {
            return native_getSelectedPattern(this.nativeRef);
        }

        public boolean isSelectedPatternEmpty()
        {
            return native_isSelectedPatternEmpty(this.nativeRef);
        }

        public int getSwingAmount()
        {
            return native_getSwingAmount(this.nativeRef);
        }

        public boolean getVelocityMode()
        {
            return native_getVelocityMode(this.nativeRef);
        }

        public int patternPlayheadPosTick()
        {
            return native_patternPlayheadPosTick(this.nativeRef);
        }

        public Result start()
        {
            return native_start(this.nativeRef);
        }

        public Result stop()
        {
            return native_stop(this.nativeRef);
        }

        public boolean toggle()
        {
            return native_toggle(this.nativeRef);
        }

        public int getNumPatterns()
        {
            return native_getNumPatterns(this.nativeRef);
        }

        public int getPatternIndexAtPlayhead()
        {
            return native_getPatternIndexAtPlayhead(this.nativeRef);
        }

        public Result touchMove(int x, int y)
        {
            return native_touchMove(this.nativeRef, x, y);
        }

        public Result touchUp(int x, int y)
        {
            return native_touchUp(this.nativeRef, x, y);
        }

        public Result previewMidi(int midiNote)
        {
            return native_previewMidi(this.nativeRef, midiNote);
        }

        public Result redo()
        {
            return native_redo(this.nativeRef);
        }

        /**
         * The only void override, so nothing comes back to show whether the mode change was
         * applied.
         */
        public void setVelocityMode(boolean mode)
        {
            native_setVelocityMode(this.nativeRef, mode);
        }

        public Result pasteIntoSelectedPattern()
        {
            return native_pasteIntoSelectedPattern(this.nativeRef);
        }

        public Result setSelectedPatternLengthInBars(int bars)
        {
            return native_setSelectedPatternLengthInBars(this.nativeRef, bars);
        }

        public Result touchDown(int x, int y)
        {
            return native_touchDown(this.nativeRef, x, y);
        }

        public Result touchCancel()
        {
            return native_touchCancel(this.nativeRef);
        }

        public Result undo()
        {
            return native_undo(this.nativeRef);
        }

        public Result previewNote(int midiNoteIdx)
        {
            return native_previewNote(this.nativeRef, midiNoteIdx);
        }

        public Result selectPatternByIndex(int index)
        {
            return native_selectPatternByIndex(this.nativeRef, index);
        }

        public Result setNoteForRow(int rowIdx, int noteIdx)
        {
            return native_setNoteForRow(this.nativeRef, rowIdx, noteIdx);
        }

        public Result setBeatStarterTemplate(int templateIdx)
        {
            return native_setBeatStarterTemplate(this.nativeRef, templateIdx);
        }

        public Result setSwingAmount(int amount)
        {
            return native_setSwingAmount(this.nativeRef, amount);
        }
    }
}

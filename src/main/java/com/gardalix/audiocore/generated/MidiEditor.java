package com.gardalix.audiocore.generated;

import com.snapchat.djinni.NativeObjectManager;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/** MidiEditor, facade for Pianoroll. */
public abstract class MidiEditor {
    /**
     * Add a note at a given position.
     * @param row Row at which to add a note.
     * @param position Position where note will be added.
     * @return Result
     */
    public abstract Result addNote(byte row, int position);

    /**
     * Add a region using the provided region's startTime and endTime.
     * @param region region to add.
     * @return Result
     */
    public abstract Result addRegion(Region region);

    /**
     * Commit changes and quit edit mode.
     * @return Result
     */
    public abstract Result applyChanges();

    /**
     * Check if redo change list is empty.
     * @return bool redo change list is not empty
     */
    public abstract boolean canRedo();

    /**
     * Check if undo change list is empty.
     * @return bool undo change list is not empty
     */
    public abstract boolean canUndo();

    /**
     * Cancel changes: discard last editing session.
     * @return Result
     */
    public abstract Result cancelChanges();

    /**
     * Modify an existing note.
     * @param note modified note.
     * @return Result
     */
    public abstract Result changeNote(Note note);

    /**
     * Modify an existing region.
     * @param region modified region.
     * @return Result
     */
    public abstract Result changeRegion(Region region);

    /** Clear current selection. */
    public abstract void clearSelection();

    /** Returns true if there are no notes on clipboard. */
    public abstract boolean clipboardEmpty();

    /** Store current note selection in clipboard. */
    public abstract void copySelectionToClipboard();

    /**
     * Delete note at given index.
     * @param noteIndex Index of note to delete.
     * @return Result
     */
    public abstract Result deleteNote(int noteIndex);

    /**
     * Delete a region.
     * @param regionId ID of the region to delete.
     * @return Result
     */
    public abstract Result deleteRegion(String regionId);

    /**
     * Delete all selected notes.
     * @return Result
     */
    public abstract Result deleteSelection();

    /**
     * Deselect note at given index.
     * @param noteIndex Index of note to deselect.
     * @return Result
     */
    public abstract Result deselectNote(int noteIndex);

    /**
     * Get MIDI row of median pitch in current note selection
     * @return byte median pitch
     */
    public abstract byte getMedianNotePitch();

    /**
     * Get all notes of a region.
     * @param regionId Region to read notes from.
     * @return list of notes in the region
     */
    public abstract ArrayList<Note> getNotesForRegion(String regionId);

    /**
     * Get notes that fall within given range.
     * @param startTick Tick offset to start search from.
     * @param endTick Tick offset to stop search at.
     * @param lowPitch Minimum pitch of element to collect.
     * @param highPitch Maximum pitch of element to collect.
     */
    public abstract ArrayList<Note> getNotesInRange(int startTick, int endTick, byte lowPitch, byte highPitch);

    /**
     * Get all midi regions for this track.
     * @return list of all midi regions
     */
    public abstract ArrayList<Region> getRegions();

    /**
     * Get midi regions that fall within given range
     * @param startTick Tick offset to start search from.
     * @param endTick Tick offset to stop search at.
     * @return list of regions within the range
     */
    public abstract ArrayList<Region> getRegionsInRange(int startTick, int endTick);

    /**
     * Get indices of selected Notes.
     * @return list of selected note indices
     */
    public abstract ArrayList<Integer> getSelection();

    /**
     * Get velocity of current note selection
     * @return float velocity
     */
    public abstract float getSelectionVelocity();

    /** Humanize selected notes. */
    public abstract Result humanizeSelection();

    /** Set selected notes legato. */
    public abstract Result legatoSelection();

    /** True if note at given index is selected. */
    public abstract boolean noteIsSelected(int noteIndex);

    /**
     * Paste notes in clipboard to a given offset position.
     * @param tick position where pasting will start
     * @param row pitch to paste at
     * @return true if paste was successful
     */
    public abstract boolean paste(int tick, byte row);

    /**
     * Play selected notes
     *
     * @return Result
     */
    public abstract Result playSelection();

    /**
     * Quantize a specific region.
     * @param regionId The region id.
     * @param snap The quantization to apply.
     * @return Result
     */
    public abstract Result quantizeRegion(String regionId, Snap snap);

    /** Quantize selected notes. */
    public abstract Result quantizeSelection(Snap snap);

    /**
     * Randomize selected note velocity values.
     * @return Result
     */
    public abstract Result randomizeSelectionVelocity();

    /**
     * Redo last removed edit from redo change list.
     * @return Result
     */
    public abstract Result redo();

    /** Select all notes. */
    public abstract void selectAll();

    /**
     * Select all notes in region.
     * @param regionId The region id.
     */
    public abstract Result selectAllNotesInRegion(String regionId);

    /**
     * Select note at given index.
     * @param noteIndex Index of note to select.
     * @return Result
     */
    public abstract Result selectNote(int noteIndex);

    /**
     * Select note elements that fall within given range.
     * @param startTick Tick offset to start search from.
     * @param endTick Tick offset to stop search at.
     * @param lowPitch Minimum pitch of element to select.
     * @param highPitch Maximum pitch of element to select.
     */
    public abstract void selectNotesInRange(int startTick, int endTick, byte lowPitch, byte highPitch);

    /** True if no note is selected. */
    public abstract boolean selectionEmpty();

    /**
     * Sets the minimum note duration.
     * @param snap The time duration.
     */
    public abstract void setMinNoteDuration(Snap snap);

    /**
     * Set note listener.
     * To remove a note listener, call this function with a null listener.
     * @param listener Listener for note callbacks.
     * @param trackId the parent track id of the midi notes.
     */
    public abstract void setNoteListener(NoteListener listener, String trackId);

    /**
     * Sets the default quantization.
     * @param snap The quantization to apply.
     */
    public abstract void setQuantization(Snap snap);

    /**
     * Set region listener.
     * To remove a region listener, call this function with a null listener.
     * @param listener Listener for region callbacks.
     */
    public abstract void setRegionListener(RegionListener listener);

    /**
     * Select notes at given indices
     * @param selection indices of notes to select
     * @return Result
     */
    public abstract Result setSelection(ArrayList<Integer> selection);

    /**
     * Set or clear note selection at given index.
     * @param noteIndex Index of note to set selection state on.
     * @param selected New selection state.
     * @return Result
     */
    public abstract Result setSelectionState(int noteIndex, boolean selected);

    /**
     * Set velocity for selected notes
     * @param velocity new velocity value.
     * @param relative set velocity relative to current note value
     * @return Result
     */
    public abstract Result setSelectionVelocity(float velocity, boolean relative);

    /**
     * Start a note at the given row.
     * @param row Row to start note at.
     * @return Result
     */
    public abstract Result startNoteAtRow(byte row);

    /**
     * Start a note at the given row.
     * @param row Row to start note at.
     * @param velocity Velocity to start the note.
     * @return Result
     */
    public abstract Result startNoteAtRowWithVelocity(byte row, byte velocity);

    /** Stop all notes. */
    public abstract Result stopAllNotes();

    /**
     * Stop a note at the given row.
     * @param row Row to stop note at.
     * @return Result
     */
    public abstract Result stopNoteAtRow(byte row);

    /**
     * Sync note & regions with mix.
     * @return bool
     */
    public abstract boolean syncMixData();

    /**
     * Retrieve last edit from undo list.
     * @return Result
     */
    public abstract Result undo();

    /**
     * Java-side handle for a native MidiEditor. It keeps no editing state of its own: every
     * override passes nativeRef to a matching native method and returns that method's value
     * unchanged.
     */
    public static final class CppProxy extends MidiEditor
    {
        /**
         * Address of the native editor. It is set once in the constructor and sent as the first
         * argument of every native_ call, so all calls on one proxy reach the same native object.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Private, so no Java code outside this class can wrap an arbitrary address in a proxy.
         */
        private CppProxy(long nativeRef)
        {
            // Rejects a zero address before anything is stored or registered, so a proxy never
            // exists without a native object behind it.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
            // Runs only after the zero check passes. The manager then holds the address for this
            // proxy, and that decides when nativeDestroy runs, not any explicit call here.
            NativeObjectManager.register(this, nativeRef);
        }

        /**
         * Static and keyed by the raw address, so the native object can be released without a live
         * proxy instance.
         */
        public static native void nativeDestroy(long nativeRef);
        /**
         * No argument is checked, copied or converted on the Java side in any override below.
         * Nulls, negative indices and out-of-range bytes all reach native code as given.
         */
        @Override
        public Result addNote(byte row, int position)
        {
            // row is a signed Java byte. MIDI note numbers 0–127 fit without turning negative; any
            // value above 127 cannot be expressed as a row.
            return native_addNote(this.nativeRef, row, position);
        }
        private native Result native_addNote(long _nativeRef, byte row, int position);

        @Override
        public Result addRegion(Region region)
        {
            // The Region object goes across as is. Its start and end times decide the new region,
            // so callers must set both before calling.
            return native_addRegion(this.nativeRef, region);
        }
        private native Result native_addRegion(long _nativeRef, Region region);

        @Override
        public Result applyChanges()
        {
            // applyChanges and cancelChanges both end the session through the same native object.
            // This class does not stop a caller from calling both.
            return native_applyChanges(this.nativeRef);
        }
        private native Result native_applyChanges(long _nativeRef);

        @Override
        public boolean canRedo()
        {
            // Returns only a flag, so a caller can enable or disable redo in a UI without calling
            // redo and checking its Result.
            return native_canRedo(this.nativeRef);
        }
        private native boolean native_canRedo(long _nativeRef);

        @Override
        public boolean canUndo()
        {
            // Same pattern as canRedo, but for the undo list.
            return native_canUndo(this.nativeRef);
        }
        private native boolean native_canUndo(long _nativeRef);

        @Override
        public Result cancelChanges()
        {
            return native_cancelChanges(this.nativeRef);
        }
        private native Result native_cancelChanges(long _nativeRef);

        @Override
        public Result changeNote(Note note)
        {
            // The note to change is identified from the Note object itself; no separate index is
            // passed.
            return native_changeNote(this.nativeRef, note);
        }
        private native Result native_changeNote(long _nativeRef, Note note);

        @Override
        public Result changeRegion(Region region)
        {
            return native_changeRegion(this.nativeRef, region);
        }
        private native Result native_changeRegion(long _nativeRef, Region region);

        @Override
        public void clearSelection()
        {
            // Returns nothing, so clearing a selection cannot report failure, unlike deselectNote
            // and setSelection.
            native_clearSelection(this.nativeRef);
        }
        private native void native_clearSelection(long _nativeRef);

        @Override
        public boolean clipboardEmpty()
        {
            return native_clipboardEmpty(this.nativeRef);
        }
        private native boolean native_clipboardEmpty(long _nativeRef);

        @Override
        public void copySelectionToClipboard()
        {
            // Returns nothing. Use clipboardEmpty afterwards to find out whether anything was
            // copied.
            native_copySelectionToClipboard(this.nativeRef);
        }
        private native void native_copySelectionToClipboard(long _nativeRef);

        @Override
        public Result deleteNote(int noteIndex)
        {
            // noteIndex is a plain int index. Negative values are forwarded, and the native side's
            // Result is the only report of a bad index.
            return native_deleteNote(this.nativeRef, noteIndex);
        }
        private native Result native_deleteNote(long _nativeRef, int noteIndex);

        @Override
        public Result deleteRegion(String regionId)
        {
            // Regions are addressed by string id here but by index nowhere in this interface,
            // unlike notes.
            return native_deleteRegion(this.nativeRef, regionId);
        }
        private native Result native_deleteRegion(long _nativeRef, String regionId);

        @Override
        public Result deleteSelection()
        {
            return native_deleteSelection(this.nativeRef);
        }
        private native Result native_deleteSelection(long _nativeRef);

        @Override
        public Result deselectNote(int noteIndex)
        {
            return native_deselectNote(this.nativeRef, noteIndex);
        }
        private native Result native_deselectNote(long _nativeRef, int noteIndex);

        @Override
        public byte getMedianNotePitch()
        {
            // Comes back as a signed byte. A pitch in 0–127 reads the same in Java; a caller doing
            // arithmetic on it should still widen it to int.
            return native_getMedianNotePitch(this.nativeRef);
        }
        private native byte native_getMedianNotePitch(long _nativeRef);

        @Override
        public ArrayList<Note> getNotesForRegion(String regionId)
        {
            return native_getNotesForRegion(this.nativeRef, regionId);
        }
        private native ArrayList<Note> native_getNotesForRegion(long _nativeRef, String regionId);

        @Override
        public ArrayList<Note> getNotesInRange(int startTick, int endTick, byte lowPitch, byte highPitch)
        {
            // Both tick bounds are ints and both pitch bounds are signed bytes. With MIDI pitches
            // 0–127 the byte ordering matches pitch ordering.
            return native_getNotesInRange(this.nativeRef, startTick, endTick, lowPitch, highPitch);
        }
        private native ArrayList<Note> native_getNotesInRange(long _nativeRef, int startTick, int endTick, byte lowPitch, byte highPitch);

        @Override
        public ArrayList<Region> getRegions()
        {
            return native_getRegions(this.nativeRef);
        }
        private native ArrayList<Region> native_getRegions(long _nativeRef);

        @Override
        public ArrayList<Region> getRegionsInRange(int startTick, int endTick)
        {
            // Same tick convention as getNotesInRange, without pitch bounds.
            return native_getRegionsInRange(this.nativeRef, startTick, endTick);
        }
        private native ArrayList<Region> native_getRegionsInRange(long _nativeRef, int startTick, int endTick);

        @Override
        public ArrayList<Integer> getSelection()
        {
            // Each element is a note index of the kind selectNote and deselectNote take. The list
            // is boxed, so each read unboxes an Integer.
            return native_getSelection(this.nativeRef);
        }
        private native ArrayList<Integer> native_getSelection(long _nativeRef);

        @Override
        public float getSelectionVelocity()
        {
            // A single float for the whole selection, in the same units that setSelectionVelocity
            // takes.
            return native_getSelectionVelocity(this.nativeRef);
        }
        private native float native_getSelectionVelocity(long _nativeRef);

        @Override
        public Result humanizeSelection()
        {
            // Both transforms act only on the current selection, so select notes first or the call
            // has nothing to change.
            return native_humanizeSelection(this.nativeRef);
        }
        private native Result native_humanizeSelection(long _nativeRef);

        @Override
        public Result legatoSelection()
        {
            return native_legatoSelection(this.nativeRef);
        }
        private native Result native_legatoSelection(long _nativeRef);

        @Override
        public boolean noteIsSelected(int noteIndex)
        {
            // Takes the same index space as selectNote, so one int identifies a note across all
            // the selection calls.
            return native_noteIsSelected(this.nativeRef, noteIndex);
        }
        private native boolean native_noteIsSelected(long _nativeRef, int noteIndex);

        @Override
        public boolean paste(int tick, byte row)
        {
            // Returns a boolean rather than a Result, so a failed paste carries no error detail.
            // Check clipboardEmpty first to tell one cause apart.
            return native_paste(this.nativeRef, tick, row);
        }
        private native boolean native_paste(long _nativeRef, int tick, byte row);

        @Override
        public Result playSelection()
        {
            // Plays through the same native editor that holds the selection, so an empty selection
            // gives nothing to play.
            return native_playSelection(this.nativeRef);
        }
        private native Result native_playSelection(long _nativeRef);

        @Override
        public Result quantizeRegion(String regionId, Snap snap)
        {
            // The Snap argument applies to this call only; setQuantization sets the default
            // separately.
            return native_quantizeRegion(this.nativeRef, regionId, snap);
        }
        private native Result native_quantizeRegion(long _nativeRef, String regionId, Snap snap);

        @Override
        public Result quantizeSelection(Snap snap)
        {
            return native_quantizeSelection(this.nativeRef, snap);
        }
        private native Result native_quantizeSelection(long _nativeRef, Snap snap);

        @Override
        public Result randomizeSelectionVelocity()
        {
            // Acts on the current selection. Calling it twice gives different velocities each
            // time, so results are not reproducible.
            return native_randomizeSelectionVelocity(this.nativeRef);
        }
        private native Result native_randomizeSelectionVelocity(long _nativeRef);

        @Override
        public Result redo()
        {
            return native_redo(this.nativeRef);
        }
        private native Result native_redo(long _nativeRef);

        @Override
        public void selectAll()
        {
            // void, unlike selectAllNotesInRegion, which returns a Result for an unknown region
            // id.
            native_selectAll(this.nativeRef);
        }
        private native void native_selectAll(long _nativeRef);

        @Override
        public Result selectAllNotesInRegion(String regionId)
        {
            return native_selectAllNotesInRegion(this.nativeRef, regionId);
        }
        private native Result native_selectAllNotesInRegion(long _nativeRef, String regionId);

        @Override
        public Result selectNote(int noteIndex)
        {
            return native_selectNote(this.nativeRef, noteIndex);
        }
        private native Result native_selectNote(long _nativeRef, int noteIndex);

        @Override
        public void selectNotesInRange(int startTick, int endTick, byte lowPitch, byte highPitch)
        {
            // Same range arguments as getNotesInRange, but it changes the selection instead of
            // returning the notes.
            native_selectNotesInRange(this.nativeRef, startTick, endTick, lowPitch, highPitch);
        }
        private native void native_selectNotesInRange(long _nativeRef, int startTick, int endTick, byte lowPitch, byte highPitch);

        @Override
        public boolean selectionEmpty()
        {
            return native_selectionEmpty(this.nativeRef);
        }
        private native boolean native_selectionEmpty(long _nativeRef);

        @Override
        public void setMinNoteDuration(Snap snap)
        {
            // Snap gives the duration here, not a tick count.
            native_setMinNoteDuration(this.nativeRef, snap);
        }
        private native void native_setMinNoteDuration(long _nativeRef, Snap snap);

        @Override
        public void setNoteListener(NoteListener listener, String trackId)
        {
            // trackId is forwarded with the listener on every call, including the null call that
            // removes it.
            native_setNoteListener(this.nativeRef, listener, trackId);
        }
        private native void native_setNoteListener(long _nativeRef, NoteListener listener, String trackId);

        @Override
        public void setQuantization(Snap snap)
        {
            native_setQuantization(this.nativeRef, snap);
        }
        private native void native_setQuantization(long _nativeRef, Snap snap);

        @Override
        public void setRegionListener(RegionListener listener)
        {
            // Takes no track id, unlike setNoteListener.
            native_setRegionListener(this.nativeRef, listener);
        }
        private native void native_setRegionListener(long _nativeRef, RegionListener listener);

        @Override
        public Result setSelection(ArrayList<Integer> selection)
        {
            // The list is passed whole. Whether it replaces or adds to the current selection is
            // left to the native side; a null element cannot become an int.
            return native_setSelection(this.nativeRef, selection);
        }
        private native Result native_setSelection(long _nativeRef, ArrayList<Integer> selection);

        @Override
        public Result setSelectionState(int noteIndex, boolean selected)
        {
            // A single call covering both selectNote and deselectNote; the boolean picks the
            // direction.
            return native_setSelectionState(this.nativeRef, noteIndex, selected);
        }
        private native Result native_setSelectionState(long _nativeRef, int noteIndex, boolean selected);

        @Override
        public Result setSelectionVelocity(float velocity, boolean relative)
        {
            // relative decides whether velocity replaces each note's value or is applied to the
            // note's current value.
            return native_setSelectionVelocity(this.nativeRef, velocity, relative);
        }
        private native Result native_setSelectionVelocity(long _nativeRef, float velocity, boolean relative);

        @Override
        public Result startNoteAtRow(byte row)
        {
            return native_startNoteAtRow(this.nativeRef, row);
        }
        private native Result native_startNoteAtRow(long _nativeRef, byte row);

        @Override
        public Result startNoteAtRowWithVelocity(byte row, byte velocity)
        {
            // velocity is also a signed byte, so MIDI velocities 0–127 pass without turning
            // negative.
            return native_startNoteAtRowWithVelocity(this.nativeRef, row, velocity);
        }
        private native Result native_startNoteAtRowWithVelocity(long _nativeRef, byte row, byte velocity);

        @Override
        public Result stopAllNotes()
        {
            // Returns a Result even though it takes no arguments, so a failure to stop notes is
            // still reported.
            return native_stopAllNotes(this.nativeRef);
        }
        private native Result native_stopAllNotes(long _nativeRef);

        @Override
        public Result stopNoteAtRow(byte row)
        {
            // Should pair with an earlier startNoteAtRow on the same row; nothing here tracks
            // which rows were started.
            return native_stopNoteAtRow(this.nativeRef, row);
        }
        private native Result native_stopNoteAtRow(long _nativeRef, byte row);

        @Override
        public boolean syncMixData()
        {
            // Only a boolean comes back, so a failed sync gives no reason.
            return native_syncMixData(this.nativeRef);
        }
        private native boolean native_syncMixData(long _nativeRef);

        @Override
        public Result undo()
        {
            return native_undo(this.nativeRef);
        }
        private native Result native_undo(long _nativeRef);
    }
}

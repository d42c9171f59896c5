package com.gardalix.audiocore.generated;

import java.util.ArrayList;

/** Interface to allow listener callbacks from C++ for note changes */
public abstract class NoteListener {
    /**
     * Each callback carries a batch of notes, which may hold several entries.
     */
    public abstract void onNotesAdded(ArrayList<Note> noteEdits);

    public abstract void onNotesChanged(ArrayList<Note> noteEdits);

    public abstract void onNotesDeleted(ArrayList<Note> noteEdits);
}

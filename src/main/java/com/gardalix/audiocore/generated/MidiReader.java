package com.gardalix.audiocore.generated;

import com.snapchat.djinni.NativeObjectManager;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/** Abstraction to read midi from file. */
public abstract class MidiReader {
    /**
     * Static calls need no reader instance and act only on the given paths. noteCount is a long,
     * unlike the int counts used elsewhere.
     */
    public static native boolean createTestFile(String midiFile, ArrayList<Short> pitches, float quantizeTo, float tempo, long noteCount);

    public static native String dumpMidiFileToString(String midiFile);

    /** Extract a range of ticks from an existing midi file */
    public static native Result getMidiExcerpt(String midiFile, String outputMidiFile, int startTick, int endTick, String region);

    /**
     * Reports status through the Result inside the returned value, while open reports a bad file
     * only through isValid.
     */
    public static native MidiPianoRollResult getPianoRoll(String midiFile);

    /** check if a midi file contains any note events */
    public static native boolean hasNotes(String midiFile);

    /** create a midi file with mapped pitches and velocities from another midi file */
    public static native Result mapNotesAndVelocities(String inputFile, String outputFile, ArrayList<Integer> noteMap, ArrayList<Integer> velocityMap, boolean ignoreNoteOff);

    /** check if a file is a valid MIDI file */
    public static native Result midiFileIsValid(String path);

    /**
     * Opens the midi file at given path for reading.
     * If the midi file is malformed, the returned midi reader instance will be invalid.
     */
    public static native MidiReader open(String path);

    /** Extract data from the midi file to display or import. */
    public static native MidiImportResult prepareMidiFileForImport(String path, boolean prependCount, String name, String destFolder);

    /**
     * Separate from nativeDestroy: closing does not unregister or release the proxy, and the
     * proxy's address stays the same afterwards.
     */
    public abstract void close();

    public abstract String getPath();

    public abstract ArrayList<PianorollElement> getPianorollScore();

    /** Gets number of midi ticks per quarter note. */
    public abstract int getTicksPerQuarter();

    /** Returns true if this is a valid midi file. */
    public abstract boolean isValid();

    /** quantize notes in the file */
    public abstract boolean quantize(String path, Snap gridSize, int tickOffset, double swing);

    /**
     * Same forwarding pattern as MidiEditor.CppProxy; calls go to the native reader at nativeRef.
     */
    public static final class CppProxy extends MidiReader
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero address is refused, so even an invalid reader returned by open has a real
            // native object behind it.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
            // Registration happens only after the zero check, so zero is never handed to the
            // manager.
            NativeObjectManager.register(this, nativeRef);
        }

        public static native void nativeDestroy(long nativeRef);
        @Override
        public void close()
        {
            native_close(this.nativeRef);
        }
        private native void native_close(long _nativeRef);

        @Override
        public String getPath()
        {
            return native_getPath(this.nativeRef);
        }
        private native String native_getPath(long _nativeRef);

        @Override
        public ArrayList<PianorollElement> getPianorollScore()
        {
            return native_getPianorollScore(this.nativeRef);
        }
        private native ArrayList<PianorollElement> native_getPianorollScore(long _nativeRef);

        @Override
        public int getTicksPerQuarter()
        {
            return native_getTicksPerQuarter(this.nativeRef);
        }
        private native int native_getTicksPerQuarter(long _nativeRef);

        @Override
        public boolean isValid()
        {
            return native_isValid(this.nativeRef);
        }
        private native boolean native_isValid(long _nativeRef);

        @Override
        public boolean quantize(String path, Snap gridSize, int tickOffset, double swing)
        {
            // The path argument is sent independently of getPath(); nothing here ties the two
            // together.
            return native_quantize(this.nativeRef, path, gridSize, tickOffset, swing);
        }
        private native boolean native_quantize(long _nativeRef, String path, Snap gridSize, int tickOffset, double swing);
    }
}

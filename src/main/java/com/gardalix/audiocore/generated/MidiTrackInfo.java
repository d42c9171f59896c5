/*
 * Describes one imported MIDI track: its sample id, display name, soundbank slug, program number,
 * percussion flag and length. All are set once in the constructor and exposed through getters.
 */
package com.gardalix.audiocore.generated;

public class MidiTrackInfo {
    final String midiSampleId;
    final String name;
    final String soundbankSlug;
    /**
     * The program is a signed Java byte, so getProgram and toString give values from -128 to 127.
     */
    final byte program;
    final boolean isPercussion;
    /**
     * Length is stored and returned unchanged; this class sets no unit or range for it.
     */
    final int length;
    /**
     * Nothing is validated, so null strings are stored as given and print as null in toString.
     */
    public MidiTrackInfo(
            String midiSampleId,
            String name,
            String soundbankSlug,
            byte program,
            boolean isPercussion,
            int length
    ) {
        this.midiSampleId = midiSampleId;
        this.name = name;
        this.soundbankSlug = soundbankSlug;
        this.program = program;
        this.isPercussion = isPercussion;
        this.length = length;
    }

    public boolean getIsPercussion() {
        return isPercussion;
    }

    public int getLength() {
        return length;
    }

    public String getMidiSampleId() {
        return midiSampleId;
    }

    public String getName() {
        return name;
    }

    public byte getProgram() {
        return program;
    }

    public String getSoundbankSlug() {
        return soundbankSlug;
    }

    /**
     * Fields are printed in declaration order, which differs from the alphabetical order of the
     * getters.
     */
    @Override
    public String toString() {
        return "MidiTrackInfo{" +
                "midiSampleId=" + midiSampleId +
                ",name=" + name +
                ",soundbankSlug=" + soundbankSlug +
                ",program=" + program +
                ",isPercussion=" + isPercussion +
                ",length=" + length +
        "}";
    }
}

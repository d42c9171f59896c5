/*
 * Holds one soundbank's descriptive data in final fields: the constructor stores each of the
 * nineteen arguments unchanged, each getter returns one of them, and toString prints all of them
 * in declaration order. Nothing is validated or defaulted, so any reference field may hold null if
 * the caller passed it. The list fields keep the caller's own ArrayList objects, so later changes
 * to those lists show through the getters and in toString.
 */
package com.gardalix.audiocore.generated;

import java.util.ArrayList;

/** Stores information about soundbank */
public class SoundbankInfo {
    /*package*/ final Result result;
    /*package*/ final String slug;
    /*package*/ final String category;
    /*package*/ final String instrumentSlug;
    /*package*/ final String name;
    /*package*/ final String defaultPreset;
    /*package*/ final byte defaultOctave;
    /*package*/ final boolean isDeprecated;
    /*package*/ final ArrayList<String> userInterfaces;
    /*package*/ final String synth;
    /*package*/ final ArrayList<String> filters;
    /*package*/ final String color;
    /*package*/ final String subTitle;
    /*package*/ final String updatedAt;
    /*package*/ final KeySignature keySig;
    /*package*/ final int bpm;
    /*package*/ final TimeSignature timeSig;
    /*package*/ final ArrayList<String> sampleList;
    /*package*/ final ArrayList<Byte> supportedNotes;

    /**
     * Takes every field by position in declaration order. Several neighbouring parameters share a
     * type, such as runs of String and of ArrayList<String>, so swapping two of them still
     * compiles and quietly stores the values in the wrong fields.
     */
    public SoundbankInfo(
            Result result,
            String slug,
            String category,
            String instrumentSlug,
            String name,
            String defaultPreset,
            byte defaultOctave,
            boolean isDeprecated,
            ArrayList<String> userInterfaces,
            String synth,
            ArrayList<String> filters,
            String color,
            String subTitle,
            String updatedAt,
            KeySignature keySig,
            int bpm,
            TimeSignature timeSig,
            ArrayList<String> sampleList,
            ArrayList<Byte> supportedNotes) {
        // Each assignment stores the reference as passed, with no copying, so this object and the
        // caller share the same ArrayList instances.
        this.result = result;
        this.slug = slug;
        this.category = category;
        this.instrumentSlug = instrumentSlug;
        this.name = name;
        this.defaultPreset = defaultPreset;
        // defaultOctave is a signed byte, so its range is -128 to 127, and any narrowing from an
        // int happens at the call site.
        this.defaultOctave = defaultOctave;
        this.isDeprecated = isDeprecated;
        this.userInterfaces = userInterfaces;
        this.synth = synth;
        this.filters = filters;
        this.color = color;
        this.subTitle = subTitle;
        this.updatedAt = updatedAt;
        this.keySig = keySig;
        this.bpm = bpm;
        this.timeSig = timeSig;
        this.sampleList = sampleList;
        this.supportedNotes = supportedNotes;
    }

    public int getBpm() {
        return bpm;
    }

    public String getCategory() {
        return category;
    }

    public String getColor() {
        return color;
    }

    public byte getDefaultOctave() {
        return defaultOctave;
    }

    public String getDefaultPreset() {
        return defaultPreset;
    }

    /**
     * Returns the stored list itself, not a copy. Adding or removing elements through it changes
     * what later getter calls and toString see, even though the field is final.
     */
    public ArrayList<String> getFilters() {
        return filters;
    }

    public String getInstrumentSlug() {
        return instrumentSlug;
    }

    public boolean getIsDeprecated() {
        return isDeprecated;
    }

    public KeySignature getKeySig() {
        return keySig;
    }

    public String getName() {
        return name;
    }

    public Result getResult() {
        return result;
    }

    public ArrayList<String> getSampleList() {
        return sampleList;
    }

    public String getSlug() {
        return slug;
    }

    public String getSubTitle() {
        return subTitle;
    }

    /**
     * The elements are boxed Byte values. Unboxing a null element into a byte throws
     * NullPointerException.
     */
    public ArrayList<Byte> getSupportedNotes() {
        return supportedNotes;
    }

    public String getSynth() {
        return synth;
    }

    public TimeSignature getTimeSig() {
        return timeSig;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public ArrayList<String> getUserInterfaces() {
        return userInterfaces;
    }

    @Override
    public String toString() {
        // Builds the text by string concatenation. Null references print as "null", and lists
        // print through ArrayList.toString, for example filters=[a, b]. The octave is widened to
        // int so it prints as a decimal number, for example defaultOctave=4.
        return "SoundbankInfo{"
                + "result=" + result + ","
                + "slug=" + slug + ","
                + "category=" + category + ","
                + "instrumentSlug=" + instrumentSlug + ","
                + "name=" + name + ","
                + "defaultPreset=" + defaultPreset + ","
                + "defaultOctave=" + ((int) defaultOctave) + ","
                + "isDeprecated=" + isDeprecated + ","
                + "userInterfaces=" + userInterfaces + ","
                + "synth=" + synth + ","
                + "filters=" + filters + ","
                + "color=" + color + ","
                + "subTitle=" + subTitle + ","
                + "updatedAt=" + updatedAt + ","
                + "keySig=" + keySig + ","
                + "bpm=" + bpm + ","
                + "timeSig=" + timeSig + ","
                + "sampleList=" + sampleList + ","
                + "supportedNotes=" + supportedNotes
                + "}";
    }
}

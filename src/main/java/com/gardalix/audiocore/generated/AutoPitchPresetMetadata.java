/*
 * Immutable record of an auto-pitch preset: its slug, its display name and its AutoPitchData are
 * set once by the constructor. Getters return them as stored, and toString joins all three.
 */
package com.gardalix.audiocore.generated;

/** Describes an auto-pitch preset. */
public class AutoPitchPresetMetadata {
    /*package*/ final String slug;
    /*package*/ final String name;
    /*package*/ final AutoPitchData data;

    public AutoPitchPresetMetadata(
            String slug,
            String name,
            AutoPitchData data) {
        this.slug = slug;
        this.name = name;
        this.data = data;
    }

    public AutoPitchData getData() {
        return data;
    }

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }

    @Override
    public String toString() {
        // Prints the fields in declaration order, using each one's own toString.
        return "AutoPitchPresetMetadata{" +
                "slug=" + slug +
                "," + "name=" + name +
                "," + "data=" + data +
        "}";
    }
}

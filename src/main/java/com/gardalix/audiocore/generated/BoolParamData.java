/*
 * Holds a boolean param's slug and one value, for storing or sending the param's state.
 */
package com.gardalix.audiocore.generated;

public class BoolParamData {

    /*package*/ final String slug;

    /*package*/ final boolean value;

    /**
     * Stores both values with no check on the slug.
     */
    public BoolParamData(
            String slug,
            boolean value) {
        this.slug = slug;
        this.value = value;
    }

    public String getSlug() {
        return slug;
    }

    public boolean getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "BoolParamData{" +
                "slug=" + slug +
                ",value=" + value +
                "}";
    }
}

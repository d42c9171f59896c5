package com.gardalix.audiocore.generated;

/**
 * The enum parameter info: slug and selected value.
 */
public class EnumParamData {
    /** key on which we reference parameters */
    final String slug;
    /** enum value used to reference this choice */
    final String value;
    public EnumParamData(
            String slug,
            String value) {
        this.slug = slug;
        this.value = value;
    }
    public String getSlug() {
        return this.slug;
    }
    public String getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        // Fields are joined with commas and no spaces, e.g. slug "mix" and value "wet" give
        // EnumParamData{slug=mix,value=wet}. A null field prints as null.
        return "EnumParamData{" +
                "slug=" + slug +
                "," + "value=" + value +
        "}";
    }

}

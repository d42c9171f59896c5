/*
 * Describes a boolean param: its slug, name, visibility, whether it can be automated, its default
 * value and its description. BoolParam.getMetadata returns one of these.
 */
package com.gardalix.audiocore.generated;

public class BoolParamMetadata {

    /*package*/ final String slug;

    /*package*/ final String name;

    /*package*/ final boolean visible;

    /*package*/ final boolean automatable;

    /*package*/ final boolean defaultVal;

    /*package*/ final String desc;

    /**
     * Each argument is stored once in a final field; there are no setters, so the object never
     * changes after it is built.
     */
    public BoolParamMetadata(
            String slug,
            String name,
            boolean visible,
            boolean automatable,
            boolean defaultVal,
            String desc) {
        this.slug = slug;
        this.name = name;
        this.visible = visible;
        this.automatable = automatable;
        this.defaultVal = defaultVal;
        this.desc = desc;
    }

    public boolean getAutomatable() {
        return automatable;
    }

    public boolean getDefaultVal() {
        return defaultVal;
    }

    public String getDesc() {
        return desc;
    }

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }

    public boolean getVisible() {
        return visible;
    }

    /**
     * Fields print in constructor order, and a null name or desc prints "null".
     */
    @Override
    public String toString() {
        return "BoolParamMetadata{" +
                "slug=" + slug +
                ",name=" + name +
                ",visible=" + visible +
                ",automatable=" + automatable +
                ",defaultVal=" + defaultVal +
                ",desc=" + desc +
                "}";
    }
}

package com.gardalix.audiocore.generated;

import java.util.ArrayList;

/** Parameter metadata. */
public class EnumParamMetadata {
    /** key on which we reference parameters */
    final String slug;
    /** human-readable name, used for display */
    final String name;
    /** whether the parameter is visible */
    final boolean visible;
    /** whether the parameter can be automated */
    final boolean automatable;
    /** which enum value to use as the default */
    final String defaultVal;
    /** array of choices */
    final ArrayList<EnumChoice> choices;
    /** name of the enum type */
    final String enumType;
    /** human-readable description of the parameter */
    final String desc;
    /**
     * Values are stored exactly as passed. Nothing is checked, and choices keeps the caller's list
     * instead of a copy.
     */
    public EnumParamMetadata(
            String slug,
            String name,
            boolean visible,
            boolean automatable,
            String defaultVal,
            ArrayList<EnumChoice> choices,
            String enumType,
            String desc) {
        this.slug = slug;
        this.name = name;
        this.visible = visible;
        this.automatable = automatable;
        this.defaultVal = defaultVal;
        this.choices = choices;
        this.enumType = enumType;
        this.desc = desc;
    }
    public String getSlug() {
        return this.slug;
    }
    public String getName() {
        return this.name;
    }
    public boolean getVisible() {
        return this.visible;
    }
    public boolean getAutomatable() {
        return this.automatable;
    }
    public String getDefaultVal() {
        return this.defaultVal;
    }
    /**
     * Returns the stored list itself, so changes made through it show up in this metadata and in
     * any other holder of that list.
     */
    public ArrayList<EnumChoice> getChoices() {
        return this.choices;
    }
    public String getEnumType() {
        return this.enumType;
    }
    public String getDesc() {
        return this.desc;
    }

    @Override
    public String toString() {
        // choices is printed through ArrayList.toString, so each EnumChoice appears in its own
        // toString form inside square brackets.
        return "EnumParamMetadata{" +
                "slug=" + slug +
                "," + "name=" + name +
                "," + "visible=" + visible +
                "," + "automatable=" + automatable +
                "," + "defaultVal=" + defaultVal +
                "," + "choices=" + choices +
                "," + "enumType=" + enumType +
                "," + "desc=" + desc +
        "}";
    }

}

/*
 * Holds one named choice: slug, name, description and activeParams, a map from strings to
 * Booleans. The map is stored and returned by reference. A lookup for a key not in the map returns
 * null, which throws NullPointerException if unboxed into a boolean.
 */
package com.gardalix.audiocore.generated;

import java.util.HashMap;

public class EnumChoice {
    final String slug;
    final String name;
    final String desc;
    final HashMap<String, Boolean> activeParams;

    public EnumChoice(String slug, String name, String desc, HashMap<String, Boolean> activeParams) {
        this.slug = slug;
        this.name = name;
        this.desc = desc;
        this.activeParams = activeParams;
    }

    public HashMap<String, Boolean> getActiveParams() {
        return activeParams;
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

    @Override
    public String toString() {
        return "EnumChoice{" +
                "slug=" + slug + "," +
                "name=" + name + "," +
                "desc=" + desc + "," +
                "activeParams=" + activeParams +
                "}";
    }
}

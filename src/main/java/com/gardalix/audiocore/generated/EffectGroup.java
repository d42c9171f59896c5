/*
 * Names a group by slug and display name and lists its members as strings. EffectMetadataManager
 * returns these for both effect groups and preset groups. The list is kept and returned by
 * reference, so changes to it are shared.
 */
package com.gardalix.audiocore.generated;

import java.util.ArrayList;

public class EffectGroup {

    final String slug;
    final String name;
    final ArrayList<String> effects;

    public EffectGroup(String slug, String name, ArrayList<String> effects) {
        this.slug = slug;
        this.name = name;
        this.effects = effects;
    }

    public ArrayList<String> getEffects() {
        return effects;
    }

    public String getName() {
        return name;
    }

    public String getSlug() {
        return slug;
    }

    @Override
    public String toString() {
        return "EffectGroup{" +
                "slug=" + slug + "," +
                "name=" + name + "," +
                "effects=" + effects +
                "}";
    }
}

/*
 * Immutable description of an effect preset: strings for identity and display, a list of pack
 * names, a list of EffectData forming the chain, and a flag marking it new.
 */
package com.gardalix.audiocore.generated;

import java.util.ArrayList;

/**
 * Describes an audio effect preset
 */
public class PresetMetadata {
    /*package*/ final String slug;
    /*package*/ final String name;
    /*package*/ final String desc;
    /*package*/ final String picture;
    /*package*/ final ArrayList<String> packs;
    /*package*/ final ArrayList<EffectData> effectChain;
    /*package*/ final boolean isNew;

    /**
     * The lists are stored by reference, not copied, so later changes the caller makes to packs or
     * effectChain show up in this object; final fixes only the references.
     */
    public PresetMetadata(
            String slug,
            String name,
            String desc,
            String picture,
            ArrayList<String> packs,
            ArrayList<EffectData> effectChain,
            boolean isNew) {
        this.slug = slug;
        this.name = name;
        this.desc = desc;
        this.picture = picture;
        this.packs = packs;
        this.effectChain = effectChain;
        this.isNew = isNew;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Returns the stored list itself, so adding or removing elements through it changes this
     * preset for every holder.
     */
    public ArrayList<EffectData> getEffectChain() {
        return effectChain;
    }

    public boolean getIsNew() {
        return isNew;
    }

    public String getName() {
        return name;
    }

    public ArrayList<String> getPacks() {
        return packs;
    }

    public String getPicture() {
        return picture;
    }

    public String getSlug() {
        return slug;
    }

    /**
     * The lists print through ArrayList.toString, which calls toString on each EffectData, so
     * output length grows with the chain.
     */
    @Override
    public String toString() {
        return "PresetMetadata{" +
                "slug=" + slug +
                ",name=" + name +
                ",desc=" + desc +
                ",picture=" + picture +
                ",packs=" + packs +
                ",effectChain=" + effectChain +
                ",isNew=" + isNew +
                "}";
    }
}

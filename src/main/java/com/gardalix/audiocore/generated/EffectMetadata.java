/*
 * Describes one effect as EffectMetadataManager.getMetadataForEffect returns it. It holds identity
 * and text, visibility and membership flags, a type string, a list of strings, per-kind parameter
 * metadata, a preview image reference with its size, a PedalDisplay and a new flag. A single
 * sixteen-argument constructor sets every final field, and every field has a getter. The class
 * holds no logic and validates nothing.
 */
package com.gardalix.audiocore.generated;

import java.util.ArrayList;

public class EffectMetadata {

    final String slug;
    final String name;
    final String subtitle;
    final String desc;
    final boolean visible;
    final boolean isMembershipOnly;
    final String type;
    /**
     * paramList holds plain strings, while the three lists below hold metadata split by kind.
     * Nothing here ties their contents or order together.
     */
    final ArrayList<String> paramList;
    final ArrayList<FloatParamMetadata> floatParams;
    final ArrayList<EnumParamMetadata> enumParams;
    final ArrayList<BoolParamMetadata> boolParams;
    final String previewImageUrl;
    /**
     * Height is declared before width, and the constructor takes them in that order, so the two
     * int arguments go height first. Swapping them still compiles without error.
     */
    final int previewImageHeight;
    final int previewImageWidth;
    final PedalDisplay pedalUI;
    final boolean isNew;

    /**
     * Stores every argument as given, with no null or range check. List arguments are kept by
     * reference, so changing them after construction changes this object too.
     */
    public EffectMetadata(String slug, String name, String subtitle, String desc, boolean visible, boolean isMembershipOnly, String type, ArrayList<String> paramList, ArrayList<FloatParamMetadata> floatParams, ArrayList<EnumParamMetadata> enumParams, ArrayList<BoolParamMetadata> boolParams, String previewImageUrl, int previewImageHeight, int previewImageWidth, PedalDisplay pedalUI, boolean isNew) {
        this.slug = slug;
        this.name = name;
        this.subtitle = subtitle;
        this.desc = desc;
        this.visible = visible;
        this.isMembershipOnly = isMembershipOnly;
        this.type = type;
        this.paramList = paramList;
        this.floatParams = floatParams;
        this.enumParams = enumParams;
        this.boolParams = boolParams;
        this.previewImageUrl = previewImageUrl;
        this.previewImageHeight = previewImageHeight;
        this.previewImageWidth = previewImageWidth;
        this.pedalUI = pedalUI;
        this.isNew = isNew;
    }

    public ArrayList<BoolParamMetadata> getBoolParams() {
        return boolParams;
    }

    public String getDesc() {
        return desc;
    }

    public ArrayList<EnumParamMetadata> getEnumParams() {
        return enumParams;
    }

    public ArrayList<FloatParamMetadata> getFloatParams() {
        return floatParams;
    }

    public boolean getIsMembershipOnly() {
        return isMembershipOnly;
    }

    public boolean getIsNew() {
        return isNew;
    }

    public String getName() {
        return name;
    }

    public ArrayList<String> getParamList() {
        return paramList;
    }

    public PedalDisplay getPedalUI() {
        return pedalUI;
    }

    public int getPreviewImageHeight() {
        return previewImageHeight;
    }

    public String getPreviewImageUrl() {
        return previewImageUrl;
    }

    public int getPreviewImageWidth() {
        return previewImageWidth;
    }

    public String getSlug() {
        return slug;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getType() {
        return type;
    }

    public boolean getVisible() {
        return visible;
    }

    @Override
    public String toString() {
        // Prints all sixteen fields in declaration order; nulls show as null, and lists use their
        // own toString.
        return "EffectMetadata{" +
                "slug=" + slug + "," +
                "name=" + name + "," +
                "subtitle=" + subtitle + "," +
                "desc=" + desc + "," +
                "visible=" + visible + "," +
                "isMembershipOnly=" + isMembershipOnly + "," +
                "type=" + type + "," +
                "paramList=" + paramList + "," +
                "floatParams=" + floatParams + "," +
                "enumParams=" + enumParams + "," +
                "boolParams=" + boolParams + "," +
                "previewImageUrl=" + previewImageUrl + "," +
                "previewImageHeight=" + previewImageHeight + "," +
                "previewImageWidth=" + previewImageWidth + "," +
                "pedalUI=" + pedalUI + "," +
                "isNew=" + isNew +
                "}";
    }
}

/*
 * Bundles one effect's state in the form EffectMetadataManager takes and returns in chains:
 * compared, checked for support, and converted to and from JSON. Parameters are split by kind into
 * three lists, and uniqueId sits beside the slug.
 */
package com.gardalix.audiocore.generated;

import java.util.ArrayList;

/**
 * One effect record: its ID (slug), ON/OFF state (bypass) and parameter values.
 */
public class EffectData {
    final String slug;
    final boolean bypass;
    final ArrayList<FloatParamData> floatParams;
    final ArrayList<EnumParamData> enumParams;
    final ArrayList<BoolParamData> boolParams;
    final String uniqueId;

    /**
     * Stores the three lists by reference, and the getters hand out that same list. Later changes
     * to a caller's list show through this object, so final guards only the reference, not the
     * contents.
     */
    public EffectData(String slug, boolean bypass, ArrayList<FloatParamData> floatParams, ArrayList<EnumParamData> enumParams, ArrayList<BoolParamData> boolParams, String uniqueId) {
        this.slug = slug;
        this.bypass = bypass;
        this.floatParams = floatParams;
        this.enumParams = enumParams;
        this.boolParams = boolParams;
        this.uniqueId = uniqueId;
    }

    public ArrayList<BoolParamData> getBoolParams() {
        return boolParams;
    }

    public boolean getBypass() {
        return bypass;
    }

    public ArrayList<EnumParamData> getEnumParams() {
        return enumParams;
    }

    public ArrayList<FloatParamData> getFloatParams() {
        return floatParams;
    }

    public String getSlug() {
        return slug;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    @Override
    public String toString() {
        // Each list prints through its own toString, so the element classes decide how parameters
        // appear in the output.
        return new StringBuilder().append("EffectData{").append("slug=").append(slug).append(",").append("bypass=").append(bypass).append(",").append("floatParams=").append(floatParams).append(",").append("enumParams=").append(enumParams).append(",").append("boolParams=").append(boolParams).append(",").append("uniqueId=").append(uniqueId).append("}").toString();
    }
}

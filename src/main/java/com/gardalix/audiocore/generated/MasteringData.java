/*
 * Holds one immutable set of mastering settings: a version string, preset, dry sample id,
 * intensity, input gain and bypass flag. The constructor sets them once and the getters read them
 * back.
 */
package com.gardalix.audiocore.generated;

public class MasteringData {
    /**
     * Specifies the current version of the mastering data
     */
    final String version;

    final String preset;

    final String drySampleId;

    /**
     * Intensity, input gain and bypass are boxed types, so each may be null, and callers that
     * unbox them into int, float or boolean must check first.
     */
    final Integer intensity;

    /**
     * Defines the effect's input gain
     */
    final Float inputGain;

    /**
     * Defines whether processing should be bypassed
     */
    final Boolean bypass;

    public MasteringData(
            String version,
            String preset,
            String drySampleId,
            Integer intensity,
            Float inputGain,
            Boolean bypass) {
        this.version = version;
        this.preset = preset;
        this.drySampleId = drySampleId;
        this.intensity = intensity;
        this.inputGain = inputGain;
        this.bypass = bypass;
    }

    public Boolean getBypass() {
        return bypass;
    }

    public String getDrySampleId() {
        return drySampleId;
    }

    public Float getInputGain() {
        return inputGain;
    }

    public Integer getIntensity() {
        return intensity;
    }

    public String getPreset() {
        return preset;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public String toString() {
        // Joins the fields with commas and no spaces and prints null for unset values, e.g.
        // MasteringData{version=v,preset=null,...,bypass=true}.
        return "MasteringData{" +
                "version=" + version +
                "," + "preset=" + preset +
                "," + "drySampleId=" + drySampleId +
                "," + "intensity=" + intensity +
                "," + "inputGain=" + inputGain +
                "," + "bypass=" + bypass +
        "}";
    }
}

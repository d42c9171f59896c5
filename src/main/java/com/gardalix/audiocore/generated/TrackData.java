/*
 * Carries the whole state of one track in final fields set once by the constructor: kind,
 * identity, mix controls, content lists and edit flags. The getters return the stored values
 * directly, and toString prints all twenty-one fields in declaration order. Nothing is checked, so
 * every reference field keeps whatever the caller supplied, including null.
 */
package com.gardalix.audiocore.generated;

import java.util.ArrayList;

public class TrackData {
    /*package*/ final TrackType type;
    /*package*/ final String id;
    /*package*/ final String name;
    /*package*/ final String preset;
    /*package*/ final ArrayList<EffectData> effectChain;
    /*package*/ final int order;
    /*package*/ final FloatParamData volume;
    /*package*/ final FloatParamData pan;
    /*package*/ final boolean isMuted;
    /*package*/ final boolean isSolo;
    /*package*/ final String soundbank;
    /*package*/ final String loopPack;
    /*package*/ final ArrayList<RegionData> regions;
    /*package*/ final AuxData aux;
    /*package*/ final AutoPitchData autoPitch;
    /*package*/ final boolean isFrozen;
    /*package*/ final String trackSampleId;
    /*package*/ final SamplerKitData samplerKit;
    /*package*/ final ArrayList<PatternData> patterns;
    /*package*/ final boolean selected;
    /*package*/ final boolean canEdit;

    /**
     * Twenty-one positional parameters. The pairs volume and pan, isMuted and isSolo, selected and
     * canEdit, and the String run soundbank, loopPack can each be swapped without a compile error,
     * so callers must keep this exact order.
     */
    public TrackData(
            TrackType type,
            String id,
            String name,
            String preset,
            ArrayList<EffectData> effectChain,
            int order,
            FloatParamData volume,
            FloatParamData pan,
            boolean isMuted,
            boolean isSolo,
            String soundbank,
            String loopPack,
            ArrayList<RegionData> regions,
            AuxData aux,
            AutoPitchData autoPitch,
            boolean isFrozen,
            String trackSampleId,
            SamplerKitData samplerKit,
            ArrayList<PatternData> patterns,
            boolean selected,
            boolean canEdit) {
        this.type = type;
        this.id = id;
        this.name = name;
        this.preset = preset;
        // The effect, region and pattern lists are stored by reference, not copied.
        this.effectChain = effectChain;
        // order is a plain int with no range check, so negative or duplicate values are kept as
        // given.
        this.order = order;
        this.volume = volume;
        this.pan = pan;
        // The flags are primitive booleans, so they are never null and default to nothing but what
        // the caller passes.
        this.isMuted = isMuted;
        this.isSolo = isSolo;
        this.soundbank = soundbank;
        this.loopPack = loopPack;
        this.regions = regions;
        this.aux = aux;
        this.autoPitch = autoPitch;
        this.isFrozen = isFrozen;
        this.trackSampleId = trackSampleId;
        this.samplerKit = samplerKit;
        this.patterns = patterns;
        this.selected = selected;
        this.canEdit = canEdit;
    }

    public AutoPitchData getAutoPitch() {
        return autoPitch;
    }

    public AuxData getAux() {
        return aux;
    }

    public boolean getCanEdit() {
        return canEdit;
    }

    /**
     * Returns the caller's original list. Changing its contents changes this track's data for
     * every holder of the list.
     */
    public ArrayList<EffectData> getEffectChain() {
        return effectChain;
    }

    public String getId() {
        return id;
    }

    public boolean getIsFrozen() {
        return isFrozen;
    }

    public boolean getIsMuted() {
        return isMuted;
    }

    public boolean getIsSolo() {
        return isSolo;
    }

    public String getLoopPack() {
        return loopPack;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    public FloatParamData getPan() {
        return pan;
    }

    public ArrayList<PatternData> getPatterns() {
        return patterns;
    }

    public String getPreset() {
        return preset;
    }

    public ArrayList<RegionData> getRegions() {
        return regions;
    }

    public SamplerKitData getSamplerKit() {
        return samplerKit;
    }

    public boolean getSelected() {
        return selected;
    }

    public String getSoundbank() {
        return soundbank;
    }

    public String getTrackSampleId() {
        return trackSampleId;
    }

    public TrackType getType() {
        return type;
    }

    public FloatParamData getVolume() {
        return volume;
    }

    @Override
    public String toString() {
        // Nested objects such as volume, pan and aux print through their own toString. Null
        // references print as "null".
        return "TrackData{"
                + "type=" + type + ","
                + "id=" + id + ","
                + "name=" + name + ","
                + "preset=" + preset + ","
                + "effectChain=" + effectChain + ","
                + "order=" + order + ","
                + "volume=" + volume + ","
                + "pan=" + pan + ","
                + "isMuted=" + isMuted + ","
                + "isSolo=" + isSolo + ","
                + "soundbank=" + soundbank + ","
                + "loopPack=" + loopPack + ","
                + "regions=" + regions + ","
                + "aux=" + aux + ","
                + "autoPitch=" + autoPitch + ","
                + "isFrozen=" + isFrozen + ","
                + "trackSampleId=" + trackSampleId + ","
                + "samplerKit=" + samplerKit + ","
                + "patterns=" + patterns + ","
                + "selected=" + selected + ","
                + "canEdit=" + canEdit
                + "}";
    }
}

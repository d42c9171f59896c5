/*
 * Describes changes to one track, named by trackId: three flags, region lists split into added,
 * deleted and modified, plus patterns, volume, pan, auto-pitch and the effect chain. The flags are
 * boxed Boolean rather than boolean, so each can also hold null, unlike the primitive flags in
 * TrackData. Like the other records here, it stores its arguments unchecked and exposes them
 * through getters and toString.
 */
package com.gardalix.audiocore.generated;

import java.util.ArrayList;

public class TrackDataChangeSet {
    /*package*/ final String trackId;
    /*package*/ final Boolean isMuted;
    /*package*/ final Boolean isSolo;
    /*package*/ final Boolean isFrozen;
    /*package*/ final ArrayList<RegionData> addedRegions;
    /*package*/ final ArrayList<RegionData> deletedRegions;
    /*package*/ final ArrayList<RegionData> modifiedRegions;
    /*package*/ final ArrayList<PatternData> patterns;
    /*package*/ final FloatParamData volume;
    /*package*/ final FloatParamData pan;
    /*package*/ final AutoPitchData autoPitch;
    /*package*/ final ArrayList<EffectData> effectChain;

    /**
     * Parameter order matters. The three Boolean flags, and the three RegionData lists, each form
     * a run of the same type, so a swap inside a run still compiles.
     */
    public TrackDataChangeSet(
            String trackId,
            Boolean isMuted,
            Boolean isSolo,
            Boolean isFrozen,
            ArrayList<RegionData> addedRegions,
            ArrayList<RegionData> deletedRegions,
            ArrayList<RegionData> modifiedRegions,
            ArrayList<PatternData> patterns,
            FloatParamData volume,
            FloatParamData pan,
            AutoPitchData autoPitch,
            ArrayList<EffectData> effectChain) {
        this.trackId = trackId;
        this.isMuted = isMuted;
        this.isSolo = isSolo;
        this.isFrozen = isFrozen;
        this.addedRegions = addedRegions;
        this.deletedRegions = deletedRegions;
        this.modifiedRegions = modifiedRegions;
        this.patterns = patterns;
        this.volume = volume;
        this.pan = pan;
        this.autoPitch = autoPitch;
        this.effectChain = effectChain;
    }

    public ArrayList<RegionData> getAddedRegions() {
        return addedRegions;
    }

    public AutoPitchData getAutoPitch() {
        return autoPitch;
    }

    public ArrayList<RegionData> getDeletedRegions() {
        return deletedRegions;
    }

    public ArrayList<EffectData> getEffectChain() {
        return effectChain;
    }

    /**
     * Returns the boxed value. Assigning it to a boolean unboxes it and throws
     * NullPointerException when it is null; the same applies to getIsMuted and getIsSolo.
     */
    public Boolean getIsFrozen() {
        return isFrozen;
    }

    public Boolean getIsMuted() {
        return isMuted;
    }

    public Boolean getIsSolo() {
        return isSolo;
    }

    /**
     * The region lists are the caller's own ArrayList instances, not copies.
     */
    public ArrayList<RegionData> getModifiedRegions() {
        return modifiedRegions;
    }

    public FloatParamData getPan() {
        return pan;
    }

    public ArrayList<PatternData> getPatterns() {
        return patterns;
    }

    public String getTrackId() {
        return trackId;
    }

    public FloatParamData getVolume() {
        return volume;
    }

    @Override
    public String toString() {
        // Null flags and lists print as "null", for example isMuted=null.
        return "TrackDataChangeSet{"
                + "trackId=" + trackId + ","
                + "isMuted=" + isMuted + ","
                + "isSolo=" + isSolo + ","
                + "isFrozen=" + isFrozen + ","
                + "addedRegions=" + addedRegions + ","
                + "deletedRegions=" + deletedRegions + ","
                + "modifiedRegions=" + modifiedRegions + ","
                + "patterns=" + patterns + ","
                + "volume=" + volume + ","
                + "pan=" + pan + ","
                + "autoPitch=" + autoPitch + ","
                + "effectChain=" + effectChain
                + "}";
    }
}

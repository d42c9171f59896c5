/*
 * Holds one set of pitch-correction settings: bypass, response time, target notes, slug, tonic,
 * scale, version, optional mix and algorithm. AutoPitch creates, sanitizes, checks and migrates
 * these values.
 */
package com.gardalix.audiocore.generated;

import java.util.ArrayList;

public class AutoPitchData {

    /*package*/ final boolean bypass;

    /*package*/ final float responseTime;

    /*package*/ final ArrayList<Integer> targetNotes;

    /*package*/ final String slug;

    /*package*/ final Tonic tonic;

    /*package*/ final Scale scale;

    /*package*/ final String version;

    /*package*/ final Float mix;

    /*package*/ final String algorithm;

    /**
     * Copies nothing and checks nothing. targetNotes is kept as the caller's list, and any field
     * of reference type may be null.
     */
    public AutoPitchData(
            boolean bypass,
            float responseTime,
            ArrayList<Integer> targetNotes,
            String slug,
            Tonic tonic,
            Scale scale,
            String version,
            Float mix,
            String algorithm) {
        this.bypass = bypass;
        this.responseTime = responseTime;
        this.targetNotes = targetNotes;
        this.slug = slug;
        this.tonic = tonic;
        this.scale = scale;
        this.version = version;
        this.mix = mix;
        this.algorithm = algorithm;
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public boolean getBypass() {
        return bypass;
    }

    /**
     * mix is a boxed Float, unlike responseTime, so this can return null; unboxing it into a float
     * without a check would throw NullPointerException.
     */
    public Float getMix() {
        return mix;
    }

    public float getResponseTime() {
        return responseTime;
    }

    public Scale getScale() {
        return scale;
    }

    public String getSlug() {
        return slug;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public ArrayList<Integer> getTargetNotes() {
        return targetNotes;
    }

    public Tonic getTonic() {
        return tonic;
    }

    public String getVersion() {
        return version;
    }

    /**
     * The order of toString fields follows the constructor parameters, and a null mix or tonic
     * prints "null".
     */
    @Override
    public String toString() {
        return "AutoPitchData{" +
                "bypass=" + bypass +
                ",responseTime=" + responseTime +
                ",targetNotes=" + targetNotes +
                ",slug=" + slug +
                ",tonic=" + tonic +
                ",scale=" + scale +
                ",version=" + version +
                ",mix=" + mix +
                ",algorithm=" + algorithm +
                "}";
    }
}

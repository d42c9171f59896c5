/*
 * Immutable value holding five directory path strings, one each for samples, records, cache,
 * resources and soundbanks. They are set once in the constructor and read through getters, and
 * toString lists all five.
 */
package com.gardalix.audiocore.generated;

import androidx.annotation.NonNull;

/** Directories for internal usage of AudioCore */
public class AudioCoreWorkDirs {

    /** work directory for samples */
    final String samples;

    /** work directory for records */
    final String record;

    /** work directory for cache */
    final String cache;

    /** work directory for resources */
    final String resources;

    /** work directory for soundbanks */
    final String soundbanks;

    /**
     * Paths are stored as given, and none is checked or created here; the parameter order is
     * samples, record, cache, resources, soundbanks, unlike the alphabetical getter order, and
     * since all five are Strings a swapped argument still compiles.
     */
    public AudioCoreWorkDirs(
            @NonNull String samples,
            @NonNull String record,
            @NonNull String cache,
            @NonNull String resources,
            @NonNull String soundbanks
    ) {
        this.samples = samples;
        this.record = record;
        this.cache = cache;
        this.resources = resources;
        this.soundbanks = soundbanks;
    }

    @NonNull
    public String getCache() {
        return cache;
    }

    @NonNull
    public String getRecord() {
        return record;
    }

    @NonNull
    public String getResources() {
        return resources;
    }

    @NonNull
    public String getSamples() {
        return samples;
    }

    @NonNull
    public String getSoundbanks() {
        return soundbanks;
    }

    @Override
    public String toString() {
        return "AudioCoreWorkDirs{" +
                "samples=" + samples + "," +
                "record=" + record + "," +
                "cache=" + cache + "," +
                "resources=" + resources + "," +
                "soundbanks=" + soundbanks +
        "}";
    }

}

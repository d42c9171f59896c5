/*
 * Groups static native entry points for pitch-correction data. They list supported slugs and
 * preset groups for a version, report the highest version, create, sanitize and migrate
 * AutoPitchData, and look up preset metadata. Every data operation takes and returns AutoPitchData
 * values, so any change comes back as a new value.
 */
package com.gardalix.audiocore.generated;

import com.snapchat.djinni.NativeObjectManager;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Declares no instance methods, so a CppProxy instance gives no behavior beyond holding its
 * handle.
 */
public abstract class AutoPitch {

    public static native ArrayList<String> getSupportedSlugs(String version);

    public static native ArrayList<EffectGroup> getPresetGroupsAndPresets(String version);

    public static native String getMaxSupportedVersion();

    public static native AutoPitchData createData(String slug, KeySignature keySignature);

    public static native AutoPitchData sanitizeData(AutoPitchData autoPitchData, KeySignature keySignature);

    public static native boolean isSupported(AutoPitchData autoPitchData);

    public static native AutoPitchData migrateAutomatically(AutoPitchData autoPitchData, String toVersion);

    public static native AutoPitchData migrateManually(AutoPitchData autoPitchData, String toVersion);

    public static native AutoPitchPresetMetadata getPresetMetadata(String version, String presetSlug);

    public static final class CppProxy extends AutoPitch
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle fails here before it is registered.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
            NativeObjectManager.register(this, nativeRef);
        }

        public static native void nativeDestroy(long nativeRef);
    }
}

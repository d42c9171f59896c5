/*
 * Fronts a native effect and preset catalog. The abstract class declares the catalog operations,
 * and the static natives create instances and convert effect chains to and from JSON. CppProxy
 * forwards every instance call to native code with its stored handle. Metadata is loaded through
 * initializeFromPath, initializeFromString, addMetadataForOneEffect or resetToDefaultMetadata,
 * each reporting through a returned Result. All catalog state lives on the native side behind the
 * handle, so calls made through one proxy share it.
 */
package com.gardalix.audiocore.generated;

import com.snapchat.djinni.NativeObjectManager;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class EffectMetadataManager {

    /**
     * Adds metadata for a single effect from a string and reports the outcome as a Result rather
     * than a boolean.
     */
    public abstract Result addMetadataForOneEffect(String json);

    /**
     * Compares two chains in native code. EffectData defines no equals, so Java's own List.equals
     * on these lists would compare entries by identity only.
     */
    public abstract boolean effectChainsEqual(ArrayList<EffectData> chainA, ArrayList<EffectData> chainB);

    /**
     * Takes the same kind of flag as createWithOptions, but applies it to a manager that already
     * exists.
     */
    public abstract void exposeInvisibleEffects(boolean expose);

    public abstract ArrayList<String> getAvailableEffects();

    public abstract ArrayList<String> getAvailablePresets();

    public abstract ArrayList<EffectGroup> getEffectGroups();

    public abstract int getMaxEffectsPerChain();

    public abstract EffectMetadata getMetadataForEffect(String slug);

    public abstract PresetMetadata getMetadataForPreset(String slug);

    public abstract int getNumEffects();

    public abstract int getNumPresets();

    public abstract ArrayList<EffectGroup> getPresetGroups();

    /**
     * Passes a track type string to native code and returns the list of strings it picks for that
     * type.
     */
    public abstract ArrayList<String> getRecommendedPresetsForTrackType(String trackType);

    public abstract String getVersion();

    public abstract Result initializeFromPath(String filePath);

    public abstract Result initializeFromString(String filePath);

    public abstract boolean isEffectAvailable(String slug);

    public abstract boolean isEffectChainSupported(ArrayList<EffectData> chain);

    public abstract boolean isEffectDeprecated(String slug);

    public abstract boolean isPresetAvailable(String slug);

    public abstract boolean isPresetDeprecated(String slug);

    public abstract Result resetToDefaultMetadata();

    public abstract Result setEffectGroups(String filename);

    /**
     * The proxy's constructor is private, so Java code outside it cannot build one; instances
     * reach callers through these two factories.
     */
    public static native EffectMetadataManager create();

    public static native EffectMetadataManager createWithOptions(boolean exposeInvisibleEffects);

    /**
     * Static conversions that need no manager instance: effectDataToJson turns a chain into a
     * string, and jsonToEffectData builds a list of EffectData from one.
     */
    public static native String effectDataToJson(ArrayList<EffectData> effects);

    public static native ArrayList<EffectData> jsonToEffectData(String json);

    public static final class CppProxy extends EffectMetadataManager
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Rejects a zero handle before storing or registering it, so each proxy that exists wraps
         * a nonzero handle.
         */
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
            NativeObjectManager.register(this, nativeRef);
        }

        /**
         * Static, so a handle can be freed without a proxy instance.
         */
        public static native void nativeDestroy(long nativeRef);
        private native Result native_addMetadataForOneEffect(long _nativeRef, String json);
        private native boolean native_effectChainsEqual(long _nativeRef, ArrayList<EffectData> chainA, ArrayList<EffectData> chainB);
        private native void native_exposeInvisibleEffects(long _nativeRef, boolean expose);
        private native ArrayList<String> native_getAvailableEffects(long _nativeRef);
        private native ArrayList<String> native_getAvailablePresets(long _nativeRef);
        private native ArrayList<EffectGroup> native_getEffectGroups(long _nativeRef);
        private native int native_getMaxEffectsPerChain(long _nativeRef);
        private native EffectMetadata native_getMetadataForEffect(long _nativeRef, String slug);
        private native PresetMetadata native_getMetadataForPreset(long _nativeRef, String slug);
        private native int native_getNumEffects(long _nativeRef);
        private native int native_getNumPresets(long _nativeRef);
        private native ArrayList<EffectGroup> native_getPresetGroups(long _nativeRef);

        /**
         * This override and all that follow pass this.nativeRef first and the caller's arguments
         * unchanged, and return the native result as is. No Java-side checks are made.
         */
        @Override
        public Result addMetadataForOneEffect(String json)
        {
            return native_addMetadataForOneEffect(this.nativeRef, json);
        }
        @Override
        public boolean effectChainsEqual(ArrayList<EffectData> chainA, ArrayList<EffectData> chainB)
        {
            return native_effectChainsEqual(this.nativeRef, chainA, chainB);
        }
        @Override
        public void exposeInvisibleEffects(boolean expose)
        {
            native_exposeInvisibleEffects(this.nativeRef, expose);
        }
        @Override
        public ArrayList<String> getAvailableEffects()
        {
            return native_getAvailableEffects(this.nativeRef);
        }
        @Override
        public ArrayList<String> getAvailablePresets()
        {
            return native_getAvailablePresets(this.nativeRef);
        }
        @Override
        public ArrayList<EffectGroup> getEffectGroups()
        {
            return native_getEffectGroups(this.nativeRef);
        }
        @Override
        public int getMaxEffectsPerChain()
        {
            return native_getMaxEffectsPerChain(this.nativeRef);
        }
        @Override
        public EffectMetadata getMetadataForEffect(String slug)
        {
            return native_getMetadataForEffect(this.nativeRef, slug);
        }
        @Override
        public PresetMetadata getMetadataForPreset(String slug)
        {
            return native_getMetadataForPreset(this.nativeRef, slug);
        }
        @Override
        public int getNumEffects()
        {
            return native_getNumEffects(this.nativeRef);
        }
        @Override
        public int getNumPresets()
        {
            return native_getNumPresets(this.nativeRef);
        }
        @Override
        public ArrayList<EffectGroup> getPresetGroups()
        {
            return native_getPresetGroups(this.nativeRef);
        }

    /**
     * From here on, each override is followed by its own native declaration rather than grouped
     * above. Member order has no effect in Java, so new methods may follow either layout.
     */
    @Override
        public ArrayList<String> getRecommendedPresetsForTrackType(String trackType)
        {
            return native_getRecommendedPresetsForTrackType(this.nativeRef, trackType);
        }
        private native ArrayList<String> native_getRecommendedPresetsForTrackType(long _nativeRef, String trackType);
        @Override
        public String getVersion()
        {
            return native_getVersion(this.nativeRef);
        }
        private native String native_getVersion(long _nativeRef);
        @Override
        public Result initializeFromPath(String filePath)
        {
            return native_initializeFromPath(this.nativeRef, filePath);
        }
        private native Result native_initializeFromPath(long _nativeRef, String filePath);
        @Override
        public Result initializeFromString(String json)
        {
            return native_initializeFromString(this.nativeRef, json);
        }
        private native Result native_initializeFromString(long _nativeRef, String json);
        @Override
        public boolean isEffectAvailable(String slug)
        {
            return native_isEffectAvailable(this.nativeRef, slug);
        }
        private native boolean native_isEffectAvailable(long _nativeRef, String slug);
        /**
         * Passes the whole list in one call, so checking a chain costs one native crossing rather
         * than one per effect.
         */
        @Override
        public boolean isEffectChainSupported(ArrayList<EffectData> chain)
        {
            return native_isEffectChainSupported(this.nativeRef, chain);
        }
        private native boolean native_isEffectChainSupported(long _nativeRef, ArrayList<EffectData> chain);
        @Override
        public boolean isEffectDeprecated(String slug)
        {
            return native_isEffectDeprecated(this.nativeRef, slug);
        }
        private native boolean native_isEffectDeprecated(long _nativeRef, String slug);
        @Override
        public boolean isPresetAvailable(String slug)
        {
            return native_isPresetAvailable(this.nativeRef, slug);
        }
        private native boolean native_isPresetAvailable(long _nativeRef, String slug);
        @Override
        public boolean isPresetDeprecated(String slug)
        {
            return native_isPresetDeprecated(this.nativeRef, slug);
        }
        private native boolean native_isPresetDeprecated(long _nativeRef, String slug);
        /**
         * Returns a Result, as the initialize methods and addMetadataForOneEffect do, so all of
         * them can be checked the same way.
         */
        @Override
        public Result resetToDefaultMetadata()
        {
            return native_resetToDefaultMetadata(this.nativeRef);
        }
        private native Result native_resetToDefaultMetadata(long _nativeRef);
        @Override
        public Result setEffectGroups(String json)
        {
            return native_setEffectGroups(this.nativeRef, json);
        }
        private native Result native_setEffectGroups(long _nativeRef, String json);
    }
}

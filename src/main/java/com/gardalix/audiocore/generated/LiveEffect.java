package com.gardalix.audiocore.generated;

import com.snapchat.djinni.NativeObjectManager;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A real-time audio effect with boolean, float and enum parameters.
 */
public abstract class LiveEffect {
    /**
     * This setting is static and not tied to any one effect. Check the returned Result to know
     * whether the manager was accepted.
     */
    public static native Result setEffectMetadataManager(EffectMetadataManager manager);

    public static native EffectMetadataManager getEffectMetadataManager();

    /**
     * Performs a self test of the LiveEffect suite.
     */
    public static native Result runSelfTest(int sampleRate);

    /**
     * Global switch to enable or disable deglitching when any param is updated.
     *
     * @param enable Sets the enabled state.
     */
    public static native void setDeglitchIfAnyParamUpdated(boolean enable);

    /**
     * Unique slug used to reference the effect.
     */
    public abstract String getSlug();

    /**
     * A human readable name for the effect.
     */
    public abstract String getName();

    /**
     * Description of what the effect does.
     */
    public abstract String getDescription();

    /** Subtitle of the effect. */
    public abstract String getSubtitle();

    /**
     * True if the effect is implemented.
     */
    public abstract boolean isImplemented();

    /**
     * The state of the effect (params and their values).
     * <p>
     * It can be restored via setState().
     */
    public abstract EffectData getState();

    /**
     * True if the effect is bypassed.
     */
    public abstract boolean isBypassed();

    /**
     * Returns the slugs of the params in the LiveEffect.
     */
    public abstract ArrayList<String> getParamList();

    /**
     * True if the effect has any parameter with automation data.
     */
    public abstract boolean hasAutomation();

    /** Unique identifier of the LiveEffect object. */
    public abstract String getUniqueId();

    /** Get the list of boolean parameters that are used to control the effect. */
    public abstract ArrayList<BoolParam> getBoolParams();

    /** Get the list of float parameters that are used to control the effect. */
    public abstract ArrayList<FloatParam> getFloatParams();

    /** Get the list of enum parameters that are used to control the effect. */
    public abstract ArrayList<EnumParam> getEnumParams();

    /**
     * Set the state of the effect (params and their values).
     * <p>
     * Use getState() and setState() to store and restore the effect state.
     */
    public abstract void setState(EffectData state);

    /**
     * Bypass the LiveEffect.
     */
    public abstract void setBypass(boolean enable);

    /**
     * Reset parameters of the LiveEffect to their initial values.
     */
    public abstract void resetAllParams();


    /**
     * Proxy for a native effect. getState and setState carry params and their values as
     * EffectData, so a state read here can be stored and later passed back to setState to restore
     * it.
     */
    public static final class CppProxy extends LiveEffect
    {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;
        private CppProxy(long nativeRef)
        {
            // A zero nativeRef is rejected. Instances are made only by native code, since the
            // constructor is private.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
            // Registration makes NativeObjectManager responsible for freeing the native effect, so
            // this class never calls nativeDestroy itself.
            NativeObjectManager.register(this, nativeRef);
        }
        public static native void nativeDestroy(long nativeRef);

        @Override
        public String getSlug()
        {
            return native_getSlug(this.nativeRef);
        }
        private native String native_getSlug(long _nativeRef);

        @Override
        public String getName()
        {
            return native_getName(this.nativeRef);
        }
        private native String native_getName(long _nativeRef);

        @Override
        public String getDescription()
        {
            return native_getDescription(this.nativeRef);
        }
        private native String native_getDescription(long _nativeRef);

        @Override
        public String getSubtitle()
        {
            return native_getSubtitle(this.nativeRef);
        }
        private native String native_getSubtitle(long _nativeRef);

        @Override
        public boolean isImplemented()
        {
            return native_isImplemented(this.nativeRef);
        }
        private native boolean native_isImplemented(long _nativeRef);

        @Override
        public EffectData getState()
        {
            return native_getState(this.nativeRef);
        }
        private native EffectData native_getState(long _nativeRef);

        @Override
        public boolean isBypassed()
        {
            return native_isBypassed(this.nativeRef);
        }
        private native boolean native_isBypassed(long _nativeRef);

        @Override
        public ArrayList<String> getParamList()
        {
            // Returns slugs only. The parameter objects themselves come from getBoolParams,
            // getFloatParams and getEnumParams.
            return native_getParamList(this.nativeRef);
        }
        private native ArrayList<String> native_getParamList(long _nativeRef);

        @Override
        public boolean hasAutomation()
        {
            return native_hasAutomation(this.nativeRef);
        }
        private native boolean native_hasAutomation(long _nativeRef);

        @Override
        public String getUniqueId()
        {
            return native_getUniqueId(this.nativeRef);
        }
        private native String native_getUniqueId(long _nativeRef);

        /**
         * Each of the three parameter getters is a separate native call that returns the
         * parameters of one type only.
         */
        @Override
        public ArrayList<BoolParam> getBoolParams()
        {
            return native_getBoolParams(this.nativeRef);
        }
        private native ArrayList<BoolParam> native_getBoolParams(long _nativeRef);

        @Override
        public ArrayList<FloatParam> getFloatParams()
        {
            return native_getFloatParams(this.nativeRef);
        }
        private native ArrayList<FloatParam> native_getFloatParams(long _nativeRef);

        @Override
        public ArrayList<EnumParam> getEnumParams()
        {
            return native_getEnumParams(this.nativeRef);
        }
        private native ArrayList<EnumParam> native_getEnumParams(long _nativeRef);

        @Override
        public void setState(EffectData state)
        {
            // Pass EffectData from getState to restore params and values. Nothing on the Java side
            // checks that it matches this effect.
            native_setState(this.nativeRef, state);
        }
        private native void native_setState(long _nativeRef, EffectData state);

        @Override
        public void setBypass(boolean bypassed)
        {
            // bypassed is true to bypass the effect, and isBypassed reads the flag back from the
            // native effect.
            native_setBypass(this.nativeRef, bypassed);
        }
        private native void native_setBypass(long _nativeRef, boolean bypassed);

        @Override
        public void resetAllParams()
        {
            // Resets every parameter at once. For a single parameter, EnumParam and FloatParam
            // offer resetToDefault.
            native_resetAllParams(this.nativeRef);
        }
        private native void native_resetAllParams(long _nativeRef);
    }
}

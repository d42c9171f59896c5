package com.gardalix.audiocore.generated;

import com.snapchat.djinni.NativeObjectManager;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Class for working with enum parameters.
 * <p>
 * Enum parameters identify the value from a list of available choices by a string.
 */
public abstract class EnumParam {
    /**
     * Get enum parameter name.
     */
    public abstract String name();

    /**
     * Get enum parameter description.
     */
    public abstract String description();

    /**
     * Get enum parameter unique slug name.
     */
    public abstract String slug();

    /**
     * Get enum parameter type name.
     */
    public abstract String getEnumType();

    /**
     * True if this enum parameter is active.
     */
    public abstract boolean isActive();

    /**
     * Get current string value.
     */
    public abstract String get();

    /**
     * Set from string value.
     */
    public abstract Result set(String val);

    /**
     * Get current value string, ready for user display.
     */
    public abstract String getDisplayValue();

    /**
     * Reset to default value.
     */
    public abstract void resetToDefault();

    /**
     * True if this enum parameter is automated.
     */
    public abstract boolean isAutomated();

    /**
     * Get list of enum choices.
     */
    public abstract ArrayList<EnumChoice> getChoices();

    /**
     * Get enum parameter metadata.
     */
    public abstract EnumParamMetadata getMetadata();

    /**
     * Get normalized value.
     */
    public abstract double getNorm();

    /**
     * Set from normalized value, and returns the resulting normalized value.
     */
    public abstract double setNorm(double val);


    /**
     * Java-side handle to an enum parameter that lives in native code. Every method passes
     * nativeRef to the matching native method and returns its result unchanged. The proxy keeps no
     * other state.
     */
    public static final class CppProxy extends EnumParam
    {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;
        /**
         * Instances are built only from native code, since the constructor is private. A zero
         * handle is rejected, so no proxy exists without a native object behind it.
         */
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
            // Once registered, NativeObjectManager owns the release of the native object, so
            // nothing in this class frees nativeRef directly.
            NativeObjectManager.register(this, nativeRef);
        }
        public static native void nativeDestroy(long nativeRef);

        @Override
        public String name()
        {
            return native_name(this.nativeRef);
        }
        private native String native_name(long _nativeRef);

        @Override
        public String description()
        {
            return native_description(this.nativeRef);
        }
        private native String native_description(long _nativeRef);

        @Override
        public String slug()
        {
            return native_slug(this.nativeRef);
        }
        private native String native_slug(long _nativeRef);

        @Override
        public String getEnumType()
        {
            return native_getEnumType(this.nativeRef);
        }
        private native String native_getEnumType(long _nativeRef);

        @Override
        public boolean isActive()
        {
            return native_isActive(this.nativeRef);
        }
        private native boolean native_isActive(long _nativeRef);

        @Override
        public String get()
        {
            return native_get(this.nativeRef);
        }
        private native String native_get(long _nativeRef);

        @Override
        public Result set(String val)
        {
            // The Java side adds no check of val. Success or failure of the string assignment is
            // reported in the returned Result.
            return native_set(this.nativeRef, val);
        }
        private native Result native_set(long _nativeRef, String val);

        @Override
        public String getDisplayValue()
        {
            return native_getDisplayValue(this.nativeRef);
        }
        private native String native_getDisplayValue(long _nativeRef);

        @Override
        public void resetToDefault()
        {
            native_resetToDefault(this.nativeRef);
        }
        private native void native_resetToDefault(long _nativeRef);

        @Override
        public boolean isAutomated()
        {
            return native_isAutomated(this.nativeRef);
        }
        private native boolean native_isAutomated(long _nativeRef);

        @Override
        public ArrayList<EnumChoice> getChoices()
        {
            return native_getChoices(this.nativeRef);
        }
        private native ArrayList<EnumChoice> native_getChoices(long _nativeRef);

        @Override
        public EnumParamMetadata getMetadata()
        {
            return native_getMetadata(this.nativeRef);
        }
        private native EnumParamMetadata native_getMetadata(long _nativeRef);

        @Override
        public double getNorm()
        {
            return native_getNorm(this.nativeRef);
        }
        private native double native_getNorm(long _nativeRef);

        @Override
        public double setNorm(double val)
        {
            // The returned normalized value is what was applied. Read it rather than assuming val
            // was stored as passed.
            return native_setNorm(this.nativeRef, val);
        }
        private native double native_setNorm(long _nativeRef, double val);
    }
}

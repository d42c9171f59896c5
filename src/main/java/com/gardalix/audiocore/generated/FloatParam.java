package com.gardalix.audiocore.generated;

import com.snapchat.djinni.NativeObjectManager;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Class for working with float parameters.
 * <p>
 * Various different methods are available to get and set values: display value, normalised value,
 * and actual value.
 */
public abstract class FloatParam {
    /**
     * Get float parameter name.
     */
    public abstract String name();

    /**
     * Get float parameter description.
     */
    public abstract String description();

    /**
     * Get float parameter unique slug name.
     */
    public abstract String slug();

    /**
     * True if this float parameter is active.
     */
    public abstract boolean isActive();

    /**
     * Get current float value.
     */
    public abstract double get();

    /**
     * Get current value as a string.
     */
    public abstract String getValueString();

    /**
     * Get the normalised value.
     */
    public abstract double getNorm();

    /**
     * Get current value string for UI purposes.
     */
    public abstract String getDisplayValue();

    /**
     * Get the unit string for display.
     */
    public abstract String getDisplayUnit();

    /**
     * Set float parameter value.
     */
    public abstract Result set(double val);

    /**
     * Set float parameter value using a value string.
     */
    public abstract Result setValueString(String valStr);

    /**
     * Set from normalized value, and return the resulting normalized value
     */
    public abstract double setNorm(double val);

    /**
     * Reset to default value.
     */
    public abstract void resetToDefault();

    /**
     * True if this float parameter uses a decimal point.
     */
    public abstract boolean useDecimalPoint();

    /**
     * True if this float parameter is automated.
     */
    public abstract boolean isAutomated();

    /**
     * Get float value automation data.
     */
    public abstract ArrayList<FloatParamAutomationData> getAutomationCurve();

    /**
     * Set float value automation data.
     */
    public abstract void setAutomationCurve(ArrayList<FloatParamAutomationData> curve);

    /**
     * Get float parameter metadata.
     */
    public abstract FloatParamMetadata getMetadata();


    /**
     * Proxy for a native float parameter. The value is exposed three ways: get/set work in actual
     * units, getNorm/setNorm in normalised form, and getValueString/getDisplayValue as text. All
     * reads and writes go to the native object, and nothing is cached here.
     */
    public static final class CppProxy extends FloatParam
    {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;
        /**
         * Called only from native code. A nativeRef of zero is rejected before registration, so a
         * half-built proxy is never handed to NativeObjectManager.
         */
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
            // From here on, NativeObjectManager is responsible for releasing the native parameter.
            // Do not keep nativeRef beyond the life of this object.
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
        public boolean isActive()
        {
            return native_isActive(this.nativeRef);
        }
        private native boolean native_isActive(long _nativeRef);

        @Override
        public double get()
        {
            return native_get(this.nativeRef);
        }
        private native double native_get(long _nativeRef);

        @Override
        public String getValueString()
        {
            return native_getValueString(this.nativeRef);
        }
        private native String native_getValueString(long _nativeRef);

        @Override
        public double getNorm()
        {
            return native_getNorm(this.nativeRef);
        }
        private native double native_getNorm(long _nativeRef);

        @Override
        public String getDisplayValue()
        {
            // Display text can use a different range and unit than get(), since the metadata keeps
            // them separately. Pair it with getDisplayUnit rather than the plain unit.
            return native_getDisplayValue(this.nativeRef);
        }
        private native String native_getDisplayValue(long _nativeRef);

        @Override
        public String getDisplayUnit()
        {
            return native_getDisplayUnit(this.nativeRef);
        }
        private native String native_getDisplayUnit(long _nativeRef);

        @Override
        public Result set(double val)
        {
            // Success or failure comes back as a Result. Check it, because the Java side does not
            // test val against the metadata range.
            return native_set(this.nativeRef, val);
        }
        private native Result native_set(long _nativeRef, double val);

        @Override
        public Result setValueString(String val)
        {
            // Parsing happens in native code, and its outcome comes back in the Result.
            return native_setValueString(this.nativeRef, val);
        }
        private native Result native_setValueString(long _nativeRef, String val);

        @Override
        public double setNorm(double valNorm)
        {
            // Returns the normalised value in effect afterwards. Use it instead of valNorm when
            // updating a control.
            return native_setNorm(this.nativeRef, valNorm);
        }
        private native double native_setNorm(long _nativeRef, double valNorm);

        @Override
        public void resetToDefault()
        {
            native_resetToDefault(this.nativeRef);
        }
        private native void native_resetToDefault(long _nativeRef);

        @Override
        public boolean useDecimalPoint()
        {
            return native_useDecimalPoint(this.nativeRef);
        }
        private native boolean native_useDecimalPoint(long _nativeRef);

        @Override
        public boolean isAutomated()
        {
            return native_isAutomated(this.nativeRef);
        }
        private native boolean native_isAutomated(long _nativeRef);

        @Override
        public ArrayList<FloatParamAutomationData> getAutomationCurve()
        {
            return native_getAutomationCurve(this.nativeRef);
        }
        private native ArrayList<FloatParamAutomationData> native_getAutomationCurve(long _nativeRef);

        @Override
        public void setAutomationCurve(ArrayList<FloatParamAutomationData> curve)
        {
            // The curve is passed as one list per call. getAutomationCurve reads it back in the
            // same FloatParamAutomationData form.
            native_setAutomationCurve(this.nativeRef, curve);
        }
        private native void native_setAutomationCurve(long _nativeRef, ArrayList<FloatParamAutomationData> curve);

        @Override
        public FloatParamMetadata getMetadata()
        {
            return native_getMetadata(this.nativeRef);
        }
        private native FloatParamMetadata native_getMetadata(long _nativeRef);
    }
}

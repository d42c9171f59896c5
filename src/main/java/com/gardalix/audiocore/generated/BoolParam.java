/*
 * Wraps one native boolean param. Its methods read identity and metadata, read and write the
 * value, reset it to its default, and report whether it is automated or active. CppProxy stores
 * only a native handle and sends every call to a private native method with that handle, so the
 * value and its default live on the native side.
 */
package com.gardalix.audiocore.generated;

import com.snapchat.djinni.NativeObjectManager;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BoolParam {

    public abstract String slug();

    public abstract String name();

    public abstract String description();

    public abstract boolean isAutomated();

    public abstract BoolParamMetadata getMetadata();

    public abstract boolean get();

    /**
     * Returns a Result from native code rather than throwing, so callers must look at the return
     * value to learn how a write went.
     */
    public abstract Result set(boolean val);

    public abstract void resetToDefault();

    public abstract boolean isActive();

    /**
     * This proxy is the one shown implementation, and no method caches anything, so get after set
     * always reads the value again from native code.
     */
    public static final class CppProxy extends BoolParam
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle makes the constructor throw before the handle is stored or registered.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
            // Registers the handle with Djinni's NativeObjectManager; the destroyed flag above is
            // not read by any method shown here.
            NativeObjectManager.register(this, nativeRef);
        }

        public static native void nativeDestroy(long nativeRef);

        @Override
        public String slug()
        {
            return native_slug(this.nativeRef);
        }
        private native String native_slug(long _nativeRef);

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
        public boolean isAutomated()
        {
            return native_isAutomated(this.nativeRef);
        }
        private native boolean native_isAutomated(long _nativeRef);

        @Override
        public BoolParamMetadata getMetadata()
        {
            return native_getMetadata(this.nativeRef);
        }
        private native BoolParamMetadata native_getMetadata(long _nativeRef);

        @Override
        public boolean get()
        {
            return native_get(this.nativeRef);
        }
        private native boolean native_get(long _nativeRef);

        @Override
        public Result set(boolean val)
        {
            // The value is passed unchanged; accepting or rejecting it is done natively and
            // reported in the Result.
            return native_set(this.nativeRef, val);
        }
        private native Result native_set(long _nativeRef, boolean val);

        @Override
        public void resetToDefault()
        {
            // Resets to the default kept by the native object, which getMetadata's defaultVal also
            // reports.
            native_resetToDefault(this.nativeRef);
        }
        private native void native_resetToDefault(long _nativeRef);

        @Override
        public boolean isActive()
        {
            return native_isActive(this.nativeRef);
        }
        private native boolean native_isActive(long _nativeRef);
    }
}

/*
 * Sets and reads one locale string through static native calls, so no instance is needed; the
 * nested CppProxy only wraps a non-zero native handle, registers it with NativeObjectManager and
 * offers no instance methods.
 */
package com.gardalix.audiocore.generated;

import com.snapchat.djinni.NativeObjectManager;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class Localisation {
    public static native void setLocale(String locale);

    public static native String getLocale();

    public static final class CppProxy extends Localisation
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
            NativeObjectManager.register(this, nativeRef);
        }

        public static native void nativeDestroy(long nativeRef);
    }
}

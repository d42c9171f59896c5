/*
 * Declares static native entry points for exercising error paths in native code, each named for
 * the failure it triggers. Only checkExceptionHandling takes a flag and returns a value, a Result.
 * CppProxy stores a nonzero handle but adds no instance methods, so callers use the statics
 * directly.
 */
package com.gardalix.audiocore.generated;

import com.snapchat.djinni.NativeObjectManager;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class DebugErrors {

    public static native Result checkExceptionHandling(boolean tryBreakingExceptionHandling);

    public static native void triggerAssert();

    public static native void triggerFatalAssert();

    public static native void triggerMemoryCorruption();

    public static native void triggerNativeException();

    public static native void triggerSegfault();

    public static native void triggerWeakAssert();

    public static final class CppProxy extends DebugErrors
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

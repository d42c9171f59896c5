/*
 * Lets callers provoke failures on the native side to test error handling. Each public static
 * method passes its argument, if any, straight to the same-named static native method of the
 * nested CppProxy and returns what that method returns. CppProxy also holds the handle and
 * once-only release members used by the other proxies, though DebugErrors declares no instance
 * methods for it to forward.
 */
package com.gardalix.talnevia.lib.generated;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Debug utility to help testing error handling
 */
public abstract class DebugErrors {
    public static void triggerWeakAssert() {
        CppProxy.triggerWeakAssert();
    }

    public static void triggerAssert() {
        CppProxy.triggerAssert();
    }

    public static void triggerFatalAssert() {
        CppProxy.triggerFatalAssert();
    }

    public static void triggerSegfault() {
        CppProxy.triggerSegfault();
    }

    public static void triggerMemoryCorruption() {
        CppProxy.triggerMemoryCorruption();
    }

    /**
     * isNativeThread is forwarded unchanged, and the Result comes back from native code untouched.
     */
    public static Result checkExceptionHandling(boolean isNativeThread) {
        return CppProxy.checkExceptionHandling(isNativeThread);
    }

    public static void triggerNativeException() {
        CppProxy.triggerNativeException();
    }

    public static final class CppProxy extends DebugErrors {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);

        public void _djinni_private_destroy() {
            // getAndSet returns the old flag and sets it in one atomic step, so nativeDestroy runs
            // at most once, even on repeated or concurrent calls.
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        /**
         * The finalizer reuses that guarded release, so a proxy never released explicitly still
         * reaches nativeDestroy once.
         */
        @Override
        public void finalize() throws Throwable {
            _djinni_private_destroy();
            super.finalize();
        }

        public static native void triggerWeakAssert();

        public static native void triggerAssert();

        public static native void triggerFatalAssert();

        public static native void triggerSegfault();

        public static native void triggerMemoryCorruption();

        public static native Result checkExceptionHandling(boolean isNativeThread);

        public static native void triggerNativeException();
    }
}

/*
 * Offers two static native operations on a soundbank located by a files directory and a name.
 * getSoundbankInfo returns its info, and verify returns a Result; verify also takes an expected
 * version number, an MD5 string and a deep flag.
 */
package com.gardalix.audiocore.generated;

public abstract class Soundbank {
    public static native SoundbankInfo getSoundbankInfo(String filesDirectoryPath, String soundbankName);

    public static native Result verify(String filesDirectoryPath, String soundbankName, int soundbankVersion, String soundbankMd5, boolean deep);

    public static final class CppProxy extends Soundbank
    {
        private final long nativeRef;
        private final java.util.concurrent.atomic.AtomicBoolean destroyed = new java.util.concurrent.atomic.AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle throws before anything is stored, so a proxy never exists with a zero
            // handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
            com.snapchat.djinni.NativeObjectManager.register(this, nativeRef);
        }
        public static native void nativeDestroy(long nativeRef);
    }
}

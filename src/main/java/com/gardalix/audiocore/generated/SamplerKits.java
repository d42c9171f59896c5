/*
 * Groups static native operations on SamplerKitData: reading a kit from a file path or a JSON
 * string, writing it to JSON or to a file, and validating it against an assets folder path.
 * CppProxy only wraps a native handle and offers no instance operations.
 */
package com.gardalix.audiocore.generated;

public abstract class SamplerKits {
    public static native SamplerKitData fromFile(String filePath);

    public static native SamplerKitData fromJson(String json);

    public static native Result validateSamplerKit(SamplerKitData skd, String assetsFolderPath);

    public static native String toJson(SamplerKitData skd);

    public static native boolean toFile(SamplerKitData skd, String filePath);

    public static final class CppProxy extends SamplerKits
    {
        private final long nativeRef;
        private final java.util.concurrent.atomic.AtomicBoolean destroyed = new java.util.concurrent.atomic.AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
            com.snapchat.djinni.NativeObjectManager.register(this, nativeRef);
        }
        public static native void nativeDestroy(long nativeRef);
    }
}

package com.gardalix.audiocore.generated;

/**
 * Runs a series of selftests for the components of this library.
 */
public abstract class SelfTest {
    /**
     * Engine Self Test helper function
     *
     * @param pMetadataManager - previously loaded metadata manager.
     * @param pWorkDirs - previously initialized audio core working directories helper.
     * @param mode self test mode flags
     */
    public static native Result runEngineSelfTest(EffectMetadataManager pMetadataManager, AudioCoreWorkDirs pWorkDirs, int mode);

    /**
     * Only the static runEngineSelfTest is used; this proxy carries just a handle.
     */
    public static final class CppProxy extends SelfTest
    {
        private final long nativeRef;
        private final java.util.concurrent.atomic.AtomicBoolean destroyed = new java.util.concurrent.atomic.AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle would point at no native object, so it is rejected before
            // registration.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
            // Ties the native object's release to this proxy through djinni's NativeObjectManager.
            com.snapchat.djinni.NativeObjectManager.register(this, nativeRef);
        }
        public static native void nativeDestroy(long nativeRef);
    }
}

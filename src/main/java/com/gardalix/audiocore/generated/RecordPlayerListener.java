package com.gardalix.audiocore.generated;

import com.snapchat.djinni.NativeObjectManager;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Listens to the events of a recording.
 */
public abstract class RecordPlayerListener {
    /**
     * Success is 0, and every failure is negative. -100 means a recording stopped for lack of
     * space, while the -2xx codes mean it failed before or while starting.
     */
    public static final int RECORDING_SUCCESS = 0;

    public static final int RECORDING_ABORTED_NO_SPACE = -100;

    /**
     * recording failed as the recorder isn't initialized
     */
    public static final int RECORDING_FAILED_NOT_INITIALIZED = -201;

    /**
     * recording failed as the recorder wasn't ready
     */
    public static final int RECORDING_FAILED_NOT_READY = -202;

    /**
     * recording failed as there is not enough disk space
     */
    public static final int RECORDING_FAILED_NO_SPACE = -203;

    /**
     * Called once the recording is finished.
     */
    public abstract void onNewRecordingFinished(ArrayList<RegionData> regions, Result result);

    public static final class CppProxy extends RecordPlayerListener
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
        private native void native_onNewRecordingFinished(long _nativeRef, ArrayList<RegionData> regions, Result result);

        /**
         * The regions list and the Result are handed over together, so read the Result before
         * using the regions.
         */
        public void onNewRecordingFinished(ArrayList<RegionData> regions, Result result)
        {
            native_onNewRecordingFinished(this.nativeRef, regions, result);
        }
    }
}

/*
 * Wraps a native audio codec behind three instance operations: reading file info, converting a
 * whole file, and converting only up to a maximum duration. create() is the native factory.
 * CppProxy forwards each call, with its stored handle, to a private native twin. Negative integer
 * constants define the error and warning codes.
 */
package com.gardalix.audiocore.generated;

import com.snapchat.djinni.NativeObjectManager;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class MediaCodec {
    /**
     * Errors occupy -1 to -3 and warnings -1000 to -1002, so the two groups never share a value,
     * but a code's sign alone does not tell them apart.
     */
    public static final int ERR_DEC_OPEN = -1;
    public static final int ERR_ENC_OPEN = -2;
    public static final int ERR_CONVERT = -3;
    public static final int WARN_CORRUPTED_PACKETS = -1000;
    public static final int WARN_MULTICHANNEL = -1001;
    public static final int WARN_TRUNCATED = -1002;

    public abstract AudioFileInfo getFileInfo(String inputPath);

    public abstract Result convertAudio(String inputPath, String outputPath, int bitrate, ProgressListener progress);

    /**
     * Takes the same arguments as convertAudio plus maxDurationSec, a float number of seconds
     * placed before the progress listener.
     */
    public abstract Result convertAudioRange(String inputPath, String outputPath, int bitrate, float maxDurationSec, ProgressListener progress);

    public static native MediaCodec create();

    /**
     * Proxy implementation for native/C++ access, do not use.
     */
    public static final class CppProxy extends MediaCodec {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;
        private CppProxy(long nativeRef)
        {
            // A zero handle is refused before the proxy registers itself with NativeObjectManager.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
            NativeObjectManager.register(this, nativeRef);
        }

        private native AudioFileInfo native_getFileInfo(long _nativeRef, String inputPath);

        private native Result native_convertAudio(long _nativeRef, String inputPath, String outputPath, int bitrate, ProgressListener progress);

        private native Result native_convertAudioRange(long _nativeRef, String inputPath, String outputPath, int bitrate, float maxDurationSec, ProgressListener progress);

        public static native void nativeDestroy(long nativeRef);

        public AudioFileInfo getFileInfo(String inputPath) {
            return native_getFileInfo(this.nativeRef, inputPath);
        }

        public Result convertAudio(String inputPath, String outputPath, int bitrate, ProgressListener progress) {
            return native_convertAudio(this.nativeRef, inputPath, outputPath, bitrate, progress);
        }

        public Result convertAudioRange(String inputPath, String outputPath, int bitrate, float maxDurationSec, ProgressListener progress) {
            return native_convertAudioRange(this.nativeRef, inputPath, outputPath, bitrate, maxDurationSec, progress);
        }
    }
}

/*
 * Groups native audio file utilities as static methods: converting between M4A and WAV for one
 * file or in batches, denoising a WAV file, and checking that M4A or WAV files are valid.
 * Single-file operations take paths and a ProgressListener and return one Result. The batch
 * operations take a list of file time strings plus a channel count and an overwrite flag, and
 * return a list of Result.
 */
package com.gardalix.audiocore.generated;

import com.snapchat.djinni.NativeObjectManager;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class WavUtils {
    /**
     * The paths, channel count and overwrite flag are single values covering the whole call;
     * file_times is the only list argument.
     */
    public static native ArrayList<Result> batchConvertM4aToWav(String input_m4a_path, String output_wav_path, int num_channels, ArrayList<String> file_times, boolean overwrite);

    public static native ArrayList<Result> batchConvertWavToM4a(String input_wav_path, String output_m4a_path, int num_channels, ArrayList<String> file_times, boolean overwrite);

    public static native Result convertToM4a(String input_wav_path, String output_m4a_path, int num_channels, ProgressListener proglist);

    public static native Result convertToWav(String input_path, String output_wav_path, int num_channels, ProgressListener proglist);

    public static native Result denoise(String input_wav_path, String output_wav_path, ProgressListener proglist);

    public static native Result m4aIsValid(String input_path);

    /**
     * Takes the channel count the file is expected to have, so a well-formed file with a different
     * count can still be reported in the Result.
     */
    public static native Result wavIsValid(String input_wav_path, int expected_channels);

    /**
     * Has nothing to forward, because every operation is static. It keeps only the handle check
     * and registration.
     */
    public static final class CppProxy extends WavUtils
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

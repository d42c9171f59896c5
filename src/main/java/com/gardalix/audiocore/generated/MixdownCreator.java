package com.gardalix.audiocore.generated;

import com.snapchat.djinni.NativeObjectManager;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/** Mixdown creator to render mix tracks to audio. */
public abstract class MixdownCreator {
    /**
     * Create safe file names for tracks to export.
     * @param trackNames names of the tracks.
     * @return list of file names.
     */
    public static native ArrayList<String> getSafeTrackExportFileNames(ArrayList<String> trackNames);

    /**
     * renderMixToMidi, exports a single midi file from all mix midi tracks.
     * @param mix the mix to be exported
     * @param midiDir directory in which midi files can be stored
     * @param destTrackPath path to the export directory
     * @param trackName name of the exported track
     * @return Result
     */
    public static native Result renderMixToMidi(MixData mix, String midiDir, String destTrackPath, String trackName);

    /**
     * renderMixToWav, exports the mix to a wav file.
     * @param mix the mix to be exported.
     * @param workDirs working directories.
     * @param effectManager effect metadata manager.
     * @param destPath path to the export destination
     * @param sampleRate sample rate
     * @param bitsPerSample bit depth
     * @param desiredMaxLevel desired maximum level
     * @param listener progress listener
     * @param normalize true if tracks should be normalized
     * @param dither true if samples should be dithered when reducing bit depth
     * @return MixdownResult
     */
    public static native MixdownResult renderMixToWav(MixData mix, AudioCoreWorkDirs workDirs, EffectMetadataManager effectManager, String destPath, int sampleRate, short bitsPerSample, double desiredMaxLevel, ProgressListener listener, boolean normalize, boolean dither);

    /**
     * Same argument order as renderTrackToMidi; only the first String after mix is a track id.
     */
    public static native Result renderRegionToMidi(MixData mix, String trackId, String midiDir, String destTrackPath, String trackName);

    /**
     * regionId takes the place of trackId; the remaining arguments match renderTrackToWav in order
     * and meaning.
     */
    public static native MixdownResult renderRegionToWav(MixData mix, String regionId, AudioCoreWorkDirs workDirs, EffectMetadataManager effectManager, String destPath, int sampleRate, short bitsPerSample, double desiredMaxLevel, ProgressListener listener, boolean normalize, boolean dither);

    /**
     * Same leading arguments as renderTrackToWav, plus four trailing flags passed straight through
     * without any checks here.
     */
    public static native MixdownResult renderTrackStemToWav(MixData mix, String trackId, AudioCoreWorkDirs workDirs, EffectMetadataManager effectManager, String destPath, int sampleRate, short bitsPerSample, double desiredMaxLevel, ProgressListener listener, boolean normalize, boolean dither, boolean preMasterFx, boolean includeCc, boolean includeResources, boolean sample16);

    public static native Result renderTrackToMidi(MixData mix, String trackId, String midiDir, String destTrackPath, String trackName);

    /**
     * renderTrackToWav, exports a single mix track to a wav file.
     * @param mix the mix to be exported.
     * @param trackId the id of a track that should be independently exported.
     * @param workDirs working directories.
     * @param effectManager effect metadata manager.
     * @param destPath path to the export destination
     * @param sampleRate sample rate
     * @param bitsPerSample bit depth
     * @param desiredMaxLevel desired maximum level
     * @param listener progress listener
     * @param normalize true if tracks should be normalized
     * @param dither true if samples should be dithered when reducing bit depth
     * @return MixdownResult
     */
    public static native MixdownResult renderTrackToWav(MixData mix, String trackId, AudioCoreWorkDirs workDirs, EffectMetadataManager effectManager, String destPath, int sampleRate, short bitsPerSample, double desiredMaxLevel, ProgressListener listener, boolean normalize, boolean dither);

    /**
     * Has no instance methods because every MixdownCreator operation is static. In the
     * RENDER_RESULT constants that follow, 0 and above mean the render succeeded, and negative
     * values mean it failed.
     */
    public static final class CppProxy extends MixdownCreator
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Same zero-address guard as the other proxies, applied before registration.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
            NativeObjectManager.register(this, nativeRef);
        }

        public static native void nativeDestroy(long nativeRef);
    }

    /** Rendering was successful. */
    public static final int RENDER_RESULT_NORMAL = 0;
    /** Rendering was successful but some sample(s) on the mix were clipped. */
    public static final int RENDER_RESULT_CLIPPED = 1;
    /** Rendering was successful but the volume was normalized down. */
    public static final int RENDER_RESULT_NORM_DOWN = 2;
    /** Rendering was successful but the volume was normalized up. */
    public static final int RENDER_RESULT_NORM_UP = 3;
    /** Rendering failed. */
    public static final int RENDER_RESULT_FAILED = -1;
    /** Could not set the mix. */
    public static final int RENDER_RESULT_COULD_NOT_SET_MIX = -2;
    /** Could not create file. */
    public static final int RENDER_RESULT_COULD_NOT_CREATE_FILE = -3;
    /** Not enough disk space. */
    public static final int RENDER_RESULT_NOT_ENOUGH_DISK_SPACE = -4;
    /** Disk write operation failed. */
    public static final int RENDER_RESULT_DISK_WRITE_FAILED = -5;
}

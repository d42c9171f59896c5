/*
 * Exposes two static native routines, WAV-to-MIDI conversion and a lookup of project settings for
 * importing an audio track; CppProxy declares no instance methods, so nothing is forwarded through
 * its handle.
 */
package com.gardalix.audiocore.generated;

import com.snapchat.djinni.NativeObjectManager;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class MusicAnalysis {
    /**
     * The options int is passed to native code unchanged and the outcome returns as a Result.
     */
    public static native Result convertWavToMidi(String relativeWavFilepath, String outputFilepath, int options);

    public static native ArrayList<ImportAudioProjectSettings> getProjectSettingsForAudioTrackImport(String relativeAudioFilepath);

    public static final class CppProxy extends MusicAnalysis {
        private final long nativeRef;

        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
            NativeObjectManager.register(this, nativeRef);
        }

        public static native void nativeDestroy(long nativeRef);
    }
}

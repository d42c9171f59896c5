/*
 * Holds shared pieces of the audio IO controller: a single-thread scheduler whose worker comes
 * from ControllerThreadFactory, duration constants for route-change delay, debounce, error
 * tolerance and start delay, a daemon-thread helper, and a mapping from the generated
 * AudioDeviceFormat to AudioIoFormat. The static initializer creates the executor when the class
 * loads, and that executor lives for the rest of the process.
 */
package com.gardalix.audio.io.controller;

import E0.UnsupportedStateException;

import G7.Duration2;
import G7.DurationUnit;

import H7.AudioIoScheduler;
import H7.ExecutorAudioIoScheduler;

import com.gardalix.audio.io.controller.api.AudioIoApi;
import com.gardalix.audio.io.controller.api.AudioIoFormat;
import com.gardalix.audiocore.generated.AudioApi;
import com.gardalix.audiocore.generated.AudioDeviceFormat;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.util.compat.AppHelpers;

import x7.Intrinsics;

public final class AudioIoDevicesControllerCoreKt {
    private static final AudioIoScheduler AudioIO;
    static final long ROUTE_CHANGE_DELAY;
    static final long ROUTE_CHANGE_DEBOUNCE;
    static final long ERROR_ROUTE_TOLERANCE;
    static final long START_DELAY_MS;

    static {
        // With a single thread, scheduled work runs one task at a time in submission order, so
        // tasks on AudioIO never overlap.
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor(new ControllerThreadFactory());
        Intrinsics.checkNotNullExpressionValue(newSingleThreadExecutor, "newSingleThreadExecutor(...)");
        AudioIO = new ExecutorAudioIoScheduler(newSingleThreadExecutor);
        int initMarker = Duration2.initMarker;
        // Each constant is stored as the long that durationOfInt returns for the given amount and
        // unit.
        ROUTE_CHANGE_DELAY = AppHelpers.durationOfInt(500, DurationUnit.MILLISECONDS);
        ROUTE_CHANGE_DEBOUNCE = AppHelpers.durationOfInt(100, DurationUnit.MILLISECONDS);
        ERROR_ROUTE_TOLERANCE = AppHelpers.durationOfInt(5, DurationUnit.SECONDS);
        START_DELAY_MS = AppHelpers.durationOfInt(20, DurationUnit.MILLISECONDS);
    }

    private static final Thread createDaemonThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        // A daemon thread does not keep the JVM alive when only daemon threads remain.
        thread.setDaemon(true);
        return thread;
    }

    /**
     * Public entry point to the private helper.
     */
    public static Thread newDaemonThread(Runnable runnable) {
        return createDaemonThread(runnable);
    }

    public static final AudioIoScheduler getAudioIO() {
        return AudioIO;
    }

    private static final AudioIoApi toAudioIoApi(AudioApi audioApi) {
        // Any AudioApi constant beyond the three listed throws UnsupportedStateException.
        switch (audioApi) {
            case UNSPECIFIED:
                return AudioIoApi.Unspecified;
            case OPENSL:
                return AudioIoApi.OpenSL;
            case AAUDIO:
                return AudioIoApi.AAudio;
            default:
                throw new UnsupportedStateException(0);
        }
    }

    /**
     * The second format must be non-null and supplies sample rate, frames per buffer, bits, buffer
     * count, its channel count and the API. The first may be null and supplies only the fifth and
     * seventh arguments. For example, a null first format with a two-channel second format gives
     * 0, 2 and false for the three channel and latency arguments.
     */
    static final AudioIoFormat toIoFormat(AudioDeviceFormat audioDeviceFormat, AudioDeviceFormat format) {
        // A null API from the format fails the check on the next line before the mapping runs.
        AudioApi audioApi = format.getAudioApi();
        Intrinsics.checkNotNullExpressionValue(audioApi, "getAudioApi(...)");
        AudioIoApi api = toAudioIoApi(audioApi);
        return new AudioIoFormat(format.getSampleRate(), format.getFramesPerBuffer(), format.getNBits(), format.getNBuffers(), audioDeviceFormat != null ? audioDeviceFormat.getNChannels() : 0, format.getNChannels(), audioDeviceFormat != null ? audioDeviceFormat.getLowLatency() : false, api);
    }
}

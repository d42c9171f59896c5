/*
 * Builds an AudioIoDevicesController by handing AudioIoDevicesControllerCore the caller's scope,
 * output device, settings, optional input device and name. It adds an AudioFocus and an
 * AudioRouteProvider taken from the injected providers on each call, plus the ElapsedTimeSource
 * shared by every controller it builds.
 */
package com.gardalix.audio.io.controller

import com.gardalix.audio.io.controller.api.AudioFocus
import com.gardalix.audio.io.controller.api.AudioIoDevicesController
import com.gardalix.audio.io.controller.api.AudioRouteProvider
import com.gardalix.audio.io.controller.api.AudioSettings
import com.gardalix.audiocore.generated.AudioInputDevice
import com.gardalix.audiocore.generated.AudioOutputDevice
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope

/**
 * Creates [AudioIoDevicesController] instances
 */
class AudioIoControllerCreator(
    private val focuses: Provider<AudioFocus>,
    private val routes: Provider<AudioRouteProvider>,
    private val dateTimeProvider: ElapsedTimeSource,
) {

    /**
     * device defaults to null, but name comes after it and has no default, so a caller that omits
     * device must pass name as a named argument.
     */
    @Suppress("LongParameterList")
    fun create(
        scope: CoroutineScope,
        output: AudioOutputDevice,
        settings: AudioSettings,
        device: AudioInputDevice? = null,
        name: String
    ): AudioIoDevicesController {
        return AudioIoDevicesControllerCore(
            core = output,
            audioFocus = focuses.get(),
            routing = routes.get(),
            settings = settings,
            scope = scope,
            inputDevice = device,
            platformName = name,
            dateTimeProvider = dateTimeProvider,
        )
    }

}

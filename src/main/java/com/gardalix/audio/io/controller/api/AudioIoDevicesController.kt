package com.gardalix.audio.io.controller.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface AudioIoDevicesController {

    /**
     * entries is built once from the constants, so adding or reordering a constant changes it too.
     */
    enum class State {
        Stopped,
        Starting,
        Started,
        Stopping,
    }

    fun start()

    fun restart()

    fun stop()

    fun dispose()

    val state: StateFlow<State>

    val format: StateFlow<AudioIoFormat?>

    val ioRoute: StateFlow<AudioRoute?>

    val errors: Flow<String>

    val focus: Flow<AudioFocus.State>

    val isSafeModeOn: StateFlow<Boolean>

    fun setSafeMode(safeMode: Boolean)
}

/*
 * Declares a controller for audio input/output devices. Start, restart, stop and dispose drive a
 * four-step lifecycle that is exposed as a state flow. Separate flows report the current format,
 * route, error messages, focus and safe mode.
 */
package com.gardalix.audio.io.controller.api;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public interface AudioIoDevicesController {

    enum State {
        Stopped,
        Starting,
        Started,
        Stopping;

        private static final EnumEntries<State> ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries<State> getEntries() { return ENTRIES; }
    }

    void start();

    void restart();

    void stop();

    void dispose();

    StateFlow<State> getState();

    StateFlow<AudioIoFormat> getFormat();

    StateFlow<AudioRoute> getIoRoute();

    Flow<String> getErrors();

    Flow<AudioFocus.State> getFocus();

    StateFlow<Boolean> isSafeModeOn();

    void setSafeMode(boolean flag);
}

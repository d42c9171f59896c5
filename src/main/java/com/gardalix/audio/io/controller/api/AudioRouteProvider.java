/*
 * Publishes the current audio route as a state flow, with register and unregister bracketing it.
 */
package com.gardalix.audio.io.controller.api;

import kotlinx.coroutines.flow.StateFlow;

public interface AudioRouteProvider {
    StateFlow<AudioRoute> getAudioRoute();

    void register();

    void unregister();
}

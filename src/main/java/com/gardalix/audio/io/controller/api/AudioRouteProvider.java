package com.gardalix.audio.io.controller.api;

import K7.n0_2;

public interface AudioRouteProvider {
    n0_2 getAudioRoute();

    /**
     * Paired with unregister(); the interface itself keeps no count of registrations.
     */
    void register();

    void unregister();
}

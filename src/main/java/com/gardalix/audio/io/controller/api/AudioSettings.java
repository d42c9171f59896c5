/*
 * Exposes a writable safe-mode flag plus read-only low-latency and input-channel defaults.
 */
package com.gardalix.audio.io.controller.api;

public interface AudioSettings {

    boolean getSafeMode();

    void setSafeMode(boolean flag);

    boolean getLowLatencyInput();

    int getDefaultInChans();
}

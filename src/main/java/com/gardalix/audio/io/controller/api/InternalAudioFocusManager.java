/*
 * Lets a listener request or abandon focus and be told through a callback whether it was granted.
 */
package com.gardalix.audio.io.controller.api;

public interface InternalAudioFocusManager {

    interface Listener {
        void onInternalFocusChange(boolean granted);
    }

    void request(Listener listener);

    void abandon(Listener listener);
}

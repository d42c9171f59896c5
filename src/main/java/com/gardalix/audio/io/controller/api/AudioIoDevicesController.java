package com.gardalix.audio.io.controller.api;

import K7.i_2;
import K7.n0_2;

import app.util.compat.a_2;

public interface AudioIoDevicesController {

    /**
     * getEntries() is built once from values(), so adding or reordering a constant changes it too.
     */
    enum State {
        Stopped,
        Starting,
        Started,
        Stopping;

        private static final q7.a_2 ENTRIES = a_2.n(values());

        public static q7.a_2 getEntries() { return ENTRIES; }
    }

    void start();

    void restart();

    void stop();

    void dispose();

    n0_2 getState();

    n0_2 getFormat();

    n0_2 getIoRoute();

    i_2 getErrors();

    i_2 getFocus();

    n0_2 isSafeModeOn();

    void setSafeMode(boolean flag);
}

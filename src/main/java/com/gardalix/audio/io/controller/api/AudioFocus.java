package com.gardalix.audio.io.controller.api;

import K7.i_2;

import app.util.compat.a_2;

public interface AudioFocus {

    enum State {
        Abandoned,
        Obtained,
        Gained,
        Lost;

        private static final q7.a_2 ENTRIES = a_2.n(values());

        public static q7.a_2 getEntries() { return ENTRIES; }

        /**
         * Gained and Obtained count as granted; Abandoned and Lost do not, so new states must be
         * added here if they grant focus.
         */
        public final boolean isGranted() {
            return this == Gained || this == Obtained;
        }
    }

    void acquire();

    void abandon();

    i_2 getFocus();
}

/*
 * Declares a focus contract: callers acquire or abandon focus and observe its state as a flow,
 * where isGranted counts both Gained and Obtained as holding focus.
 */
package com.gardalix.audio.io.controller.api;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlinx.coroutines.flow.Flow;

public interface AudioFocus {

    enum State {
        Abandoned,
        Obtained,
        Gained,
        Lost;

        private static final EnumEntries<State> ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries<State> getEntries() { return ENTRIES; }

        public final boolean isGranted() {
            return this == Gained || this == Obtained;
        }
    }

    void acquire();

    void abandon();

    Flow<State> getFocus();
}

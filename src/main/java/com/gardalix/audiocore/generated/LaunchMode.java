package com.gardalix.audiocore.generated;

/** Flag specifying how to launch atoms. */
public enum LaunchMode {
    /** Trigger launch mode. */
    TRIGGER,
    /** Gate launch mode. */
    GATE,
    /** Toggle launch mode. */
    TOGGLE
}

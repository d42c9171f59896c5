package com.gardalix.talnevia.lib.generated;

/**
 * Event listener to be implemented by the client.
 */
public abstract class TalneViaEventListener {
    /**
     * called when a lite mode limit is reached
     */
    public abstract void onLiteLimitReached(LiteLimitType what);

    /**
     * called when the play/pause status changes
     */
    public abstract void onPlayStateChanged();

    /**
     * called when the current time changes
     */
    public abstract void onTimeChanged();
}

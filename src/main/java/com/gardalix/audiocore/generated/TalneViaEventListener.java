/*
 * Declares three callbacks: time change, play-state change, and reaching a LiteLimitType limit; a
 * subclass supplies their code.
 */
package com.gardalix.audiocore.generated;

public abstract class TalneViaEventListener {
    public abstract void onTimeChanged();

    public abstract void onPlayStateChanged();

    public abstract void onLiteLimitReached(LiteLimitType limitType);
}

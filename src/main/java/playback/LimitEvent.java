package playback;

/** A lite-mode limit that the engine reached (see StretchEventListener.onLiteLimitReached). */
public enum LimitEvent {
    SPEED,
    PITCH_SHIFT,
    DURATION
}

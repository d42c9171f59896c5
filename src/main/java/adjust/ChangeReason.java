package adjust;

/** Why a stepper value changed: a plus/minus tap or hold, a swipe, or a reset by double tap. */
public enum ChangeReason {
    BUTTON,
    DRAG,
    RESET
}

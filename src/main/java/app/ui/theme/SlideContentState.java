package app.ui.theme;

import x.d0_2;

/**
 * Pairs the B.t_2 scope with the d0_2 state that kind 0 of ThemeDispatchLambda reads.
 */
public final class SlideContentState {
    public final B.t_2 constraints;
    public final d0_2 state;

    public SlideContentState(B.t_2 constraints, d0_2 state) {
        this.constraints = constraints;
        this.state = state;
    }
}

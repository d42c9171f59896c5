package app.ui.theme;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.State;

/**
 * Pairs the BoxWithConstraints scope with the slide progress state that kind 0 of
 * ThemeDispatchLambda reads.
 */
public final class SlideContentState {
    public final BoxWithConstraintsScope constraints;
    public final State state;

    public SlideContentState(BoxWithConstraintsScope constraints, State state) {
        this.constraints = constraints;
        this.state = state;
    }
}

package text.layout;

import O.Y_2;

import O.P0_2;

import z0.F_2;

import kotlin.Unit;

/**
 * kind picks one of two behaviours and is fixed at construction.
 */
public final class DrawContentHandler implements w7.c_2 {

    public final int kind;
    public final Y_2 state;

    public DrawContentHandler(Y_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    // Kind 0 draws the content only while the state is true; any other kind stores the given value in the state.
    @Override
    public final Object b(Object obj) {
        switch (this.kind) {
            case 0: {
                F_2 drawScope = (F_2) obj;
                P0_2 visibleState = this.state;
                // In kind 0 a null state skips drawing. The default branch has no null check.
                if (visibleState != null && ((Boolean) visibleState.getValue()).booleanValue()) {
                    drawScope.c();
                }
                return Unit.INSTANCE;
            }
            default: {
                this.state.setValue(obj);
                return Unit.INSTANCE;
            }
        }
    }
}

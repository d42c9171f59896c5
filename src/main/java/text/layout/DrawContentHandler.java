/*
 * A one-argument function whose role over a shared MutableState is fixed by kind at construction,
 * so one instance can gate drawing on the state while another over the same state changes it;
 * every call returns Unit.
 */
package text.layout;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.State;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import kotlin.Unit;

public final class DrawContentHandler implements kotlin.jvm.functions.Function1 {

    public final int kind;
    public final MutableState state;

    public DrawContentHandler(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    // Kind 0 draws the content only while the state is true; any other kind stores the given value in the state.
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                ContentDrawScope drawScope = (ContentDrawScope) obj;
                State visibleState = this.state;
                // A null state draws nothing; otherwise the value must be a Boolean, so storing
                // anything else through another kind makes this cast fail.
                if (visibleState != null && ((Boolean) visibleState.getValue()).booleanValue()) {
                    drawScope.drawContent();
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

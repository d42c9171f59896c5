/*
 * Layout-result callback that adjusts a text style held in state: when the result's b() is true it
 * rewrites the style's font size, otherwise it forwards the result to an optional callback and
 * sets an optional flag to true. Both optional members are skipped when null.
 */
package text.layout;

import I0.D_2;
import I0.H_2;

import O.Y_2;

import T0.m_2;

import kotlin.Unit;

public final class TextLayoutHandler implements w7.c_2 {
    public final Y_2 textLayoutState;
    public final LayoutChangeListener overflowInfo;
    public final w7.c_2 onOverflow;
    public final Y_2 hasOverflow;

    public TextLayoutHandler(Y_2 textLayoutState, LayoutChangeListener overflowInfo, w7.c_2 onOverflow, Y_2 hasOverflow) {
        this.textLayoutState = textLayoutState;
        this.overflowInfo = overflowInfo;
        this.onOverflow = onOverflow;
        this.hasOverflow = hasOverflow;
    }

    @Override
    public final Object b(Object obj) {
        D_2 layoutResult = (D_2) obj;
        if (layoutResult.b()) {
            // The text overflows: shrink the font size to 90%.
            Y_2 styleState = this.textLayoutState;
            H_2 style = (H_2) styleState.getValue();
            long fontSize = ((H_2) styleState.getValue()).a.b;
            if (y5.f_2.H(fontSize)) {
                throw new IllegalArgumentException("Cannot perform operation for Unspecified type.");
            }
            // The new size keeps bits 32–39 of the old packed value and multiplies m_2.c(fontSize)
            // by 0.9f; repeated overflowing calls compound, e.g. 20 becomes 18, then 16.2.
            styleState.setValue(H_2.a(style, 0L, y5.f_2.M(0xff00000000L & fontSize, m_2.c(fontSize) * 0.9f), 0, 16777213));
        } else {
            w7.c_2 callback = this.onOverflow;
            if (callback != null) {
                callback.b(layoutResult);
            }
            // hasOverflow is set only on this path, after a result whose b() is false.
            Y_2 doneState = this.hasOverflow;
            if (doneState != null) {
                doneState.setValue(Boolean.TRUE);
            }
        }
        return Unit.INSTANCE;
    }
}

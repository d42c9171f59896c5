package app.ui.theme;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * One callback class covers two behaviours, and kind selects which one runs. first and second
 * must hold the types cast in that branch, or a ClassCastException follows.
 */
public final class ThemeDispatchLambda implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ThemeDispatchLambda(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            case 0: {
                GraphicsLayerScope layer = (GraphicsLayerScope) o;
                Intrinsics.checkNotNullParameter(layer, "$this$graphicsLayer");
                BoxWithConstraintsScope constraints = (BoxWithConstraintsScope) this.first;
                // maxWidth in dp (infinite when unbounded), times the layer's density.
                float maxWidthDp = SheetNodes.maxWidthDp(constraints);
                float contentWidth = layer.getDensity() * maxWidthDp;
                layer.setTranslationX(((Number) ((State) this.second).getValue()).floatValue() * contentWidth);
                return Unit.INSTANCE;
            }
            // Kinds 1 to 3 were other lambdas merged into this class: a toggleable row modifier
            // that nothing builds, and two kotlinx.coroutines internals (the real library is used).
            // Every other kind lands here: the onCheckedChange of a setting's switch. o must be a Boolean, but its value is
            // unused.
            default: {
                ((Boolean) o).getClass();
                settingsui.ToggleSection.toggleValue((A0.v_2) this.first, (MutableState) this.second);
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Zero-argument click callback that flips one boolean setting by passing the stored property and
 * state to ToggleSection.toggleValue. The superclass arguments record the referenced function's
 * name, owner and signature.
 */
package settingsui;

import app.ui.core.PropertyGetterLambda;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ToggleFunctionRef extends FunctionReferenceImpl implements Function0 {
    public final PropertyGetterLambda property;
    public final MutableState state;

    public ToggleFunctionRef(PropertyGetterLambda property, MutableState state) {
        super(0, Intrinsics.Kotlin.class, "toggleValue", "Toggle$toggleValue(Lkotlin/reflect/KMutableProperty0;Landroidx/compose/runtime/MutableState;)V", 0);
        this.property = property;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        ToggleSection.toggleValue(property, state);
        return Unit.INSTANCE;
    }
}

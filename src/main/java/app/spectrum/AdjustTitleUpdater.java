/*
 * Turns each value of an adjust view's changing-value flow into an AdjustInfo written to a
 * MutableStateFlow. While a value is present, the info pairs the view's current title and value
 * text; a null value writes null instead. As with the other updaters here, invoke builds a copy
 * through create and runs its invokeSuspend at once with Unit.
 */
package app.spectrum;

import com.gardalix.talnevia.stretch.screen.views.AdjustView;

import app.info.AdjustInfo;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class AdjustTitleUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Held as a boxed Double so that null can pass through; null clears the info in the flow.
     */
    public Object value;
    public final MutableStateFlow source;
    public final AdjustView view;

    public AdjustTitleUpdater(MutableStateFlow stateEditor, AdjustView adjustView, Continuation continuation) {
        super(2, continuation);
        this.source = stateEditor;
        this.view = adjustView;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AdjustTitleUpdater adjustTitleUpdater = new AdjustTitleUpdater(this.source, this.view, continuation);
        adjustTitleUpdater.value = obj;
        Continuation continuation2 = adjustTitleUpdater;
        return continuation2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast lets null through but throws on a non-Double value.
        AdjustTitleUpdater adjustTitleUpdater = (AdjustTitleUpdater) create((Double) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        adjustTitleUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Double d = (Double) this.value;
        AdjustInfo adjustInfo = null;
        if (d != null) {
            AdjustView adjustView = this.view;
            // Title and text are read from the view at this moment rather than derived from d, so
            // they match whatever the view shows when the emission arrives.
            adjustInfo = new AdjustInfo(adjustView.getTitle(), adjustView.getValueText());
        }
        // The sink is the screen view model's result flow, which the overlay shows.
        this.source.setValue(adjustInfo);
        return Unit.INSTANCE;
    }
}

/*
 * Pushes each value of a numeric flow into an adjust view and logs it through Timber at debug
 * level first. invoke unboxes the value, has create build a copy holding it, and runs that copy's
 * invokeSuspend straight away.
 */
package app.spectrum;

import com.gardalix.talnevia.stretch.screen.views.AdjustView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class AdjustValueUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public double value;
    public final AdjustView view;

    public AdjustValueUpdater(AdjustView adjustView, Continuation continuation) {
        super(2, continuation);
        this.view = adjustView;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AdjustValueUpdater adjustValueUpdater = new AdjustValueUpdater(this.view, continuation);
        // Any Number is accepted and widened to double; a null value throws here.
        adjustValueUpdater.value = ((Number) obj).doubleValue();
        Continuation continuation2 = adjustValueUpdater;
        return continuation2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        double doubleValue = ((Number) obj).doubleValue();
        AdjustValueUpdater adjustValueUpdater = (AdjustValueUpdater) create(Double.valueOf(doubleValue), (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        adjustValueUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        double d = this.value;
        // Example: a value of 1.5 logs "Update value 1.5" before the view is set.
        StringBuilder sb2 = new StringBuilder("Update value ");
        sb2.append(d);
        String sb3 = sb2.toString();
        timber.log.Timber.d(sb3);
        this.view.setValue(d);
        return Unit.INSTANCE;
    }
}

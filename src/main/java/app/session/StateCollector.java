/*
 * Suspend step run once per SessionResult. invoke builds a fresh copy through create that holds
 * the item, then runs that copy's invokeSuspend, which forwards only ValueResult values. The
 * collector function is shared by every copy, so one handler receives the values from all of them.
 */
package app.session;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Step that forwards the int of each ValueResult to the progress handler.
 */
public final class StateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Item stored by create for this copy and read back in invokeSuspend.
     */
    public Object value;
    public final Function1<Integer, Unit> collector;

    public StateCollector(Function1<Integer, Unit> handlerFunction, Continuation continuation) {
        super(2, continuation);
        this.collector = handlerFunction;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StateCollector handlerFunction = new StateCollector(this.collector, continuation);
        handlerFunction.value = obj;
        return handlerFunction;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        StateCollector next = (StateCollector) create((SessionResult) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is discarded and Unit is returned, because invokeSuspend
        // always returns Unit and never the suspended marker.
        next.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SessionResult item = (SessionResult) this.value;
        // EmptyResult, ErrorResult and any other result are ignored. For ValueResult(42), the
        // collector receives the boxed Integer 42.
        if (item instanceof ValueResult) {
            this.collector.invoke(((ValueResult) item).value);
        }
        return Unit.INSTANCE;
    }
}

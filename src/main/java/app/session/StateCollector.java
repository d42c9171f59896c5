package app.session;

import j7.Unit;

import n7.Continuation;

import o7.CoroutineSingletons;

import p7.SuspendLambda;

import w7.Function2;

import z7.b_2;

/**
 * Step that forwards the int of each ValueResult to the w7.c_2 handler.
 */
public final class StateCollector extends SuspendLambda implements Function2 {
    public Object value;
    public final w7.c_2 collector;

    public StateCollector(w7.c_2 handlerFunction, Continuation continuation) {
        super(2, continuation);
        this.collector = handlerFunction;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StateCollector handlerFunction = new StateCollector(this.collector, continuation);
        // The item is stored on the new instance because invokeSuspend reads it from value, not
        // from its argument.
        handlerFunction.value = obj;
        return handlerFunction;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        StateCollector next = (StateCollector) create((SessionResult) obj, (Continuation) continuation);
        Unit unit = Unit.a;
        // The result of invokeSuspend is dropped and Unit returned, since this step never
        // suspends.
        next.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        b_2.B(obj);
        SessionResult item = (SessionResult) this.value;
        // ErrorResult and EmptyResult pass through without reaching the handler.
        if (item instanceof ValueResult) {
            this.collector.b(new Integer(((ValueResult) item).value));
        }
        return Unit.a;
    }
}

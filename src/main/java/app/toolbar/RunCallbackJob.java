/*
 * Coroutine step used as a flow's onEach action: each element runs the stored no-argument callback
 * and returns Unit without ever suspending, so the callback runs inside the collecting coroutine.
 */
package app.toolbar;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Suspend block that runs the given callback each time it is invoked.
 */
public final class RunCallbackJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 callback;

    public RunCallbackJob(Function0 callback, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RunCallbackJob(callback, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call builds a fresh job bound to the given continuation and runs it at once; the
        // flow element p1 is not used.
        RunCallbackJob job = (RunCallbackJob) create(p1, (Continuation) p2);
        Unit result = Unit.INSTANCE;
        job.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object state = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume value is rethrown before the callback can run.
        ResultKt.throwOnFailure(value);
        callback.invoke();
        return Unit.INSTANCE;
    }
}

package app.toolbar;

import j7.p_2;

import p7.i_2;

/**
 * Suspend block that runs the given callback each time it is invoked.
 */
public final class RunCallbackJob extends i_2 implements w7.e_2 {
    public final w7.a_2 callback;

    public RunCallbackJob(w7.a_2 callback, n7.c_2 continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final n7.c_2 create(Object value, n7.c_2 continuation) {
        return new RunCallbackJob(callback, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each invocation builds a fresh job, so no state carries over between values; the
        // received value is dropped.
        RunCallbackJob job = (RunCallbackJob) create((p_2) p1, (n7.c_2) p2);
        p_2 result = p_2.a;
        job.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        o7.a_2 state = o7.a_2.COROUTINE_SUSPENDED;
        z7.b_2.B(value);
        // Runs the callback once per invocation and completes without suspending.
        callback.invoke();
        return p_2.a;
    }
}

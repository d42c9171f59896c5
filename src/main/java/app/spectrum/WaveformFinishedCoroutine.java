/*
 * Coroutine body that runs once per Unit it receives: it passes the incoming result to z7.b_2.B,
 * hands the text "WaveForm generation finished" to W7.c_2.j, and returns Unit without suspending.
 */
package app.spectrum;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class WaveformFinishedCoroutine extends SuspendLambda implements Function2 {
    public WaveformFinishedCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // The new instance ignores the Unit argument and always uses arity 2, whatever arity this
        // one was built with.
        return new WaveformFinishedCoroutine(2, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh instance and runs its body synchronously.
        WaveformFinishedCoroutine waveformFinishedCoroutine = (WaveformFinishedCoroutine) create((Unit) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        waveformFinishedCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        z7.b_2.B(obj);
        W7.e_2.a.getClass();
        W7.c_2.j("WaveForm generation finished");
        return Unit.INSTANCE;
    }
}

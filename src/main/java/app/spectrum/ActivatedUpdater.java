/*
 * Mirrors a boolean flow into the activated state of the binding's toggle image. Each emitted
 * value goes through invoke, which calls create to build a fresh copy holding that value and then
 * runs that copy's invokeSuspend at once. Nothing in it suspends, so every emission updates the
 * view and returns Unit.
 */
package app.spectrum;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class ActivatedUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean activated;
    public final StretchScreenBinding holder;

    public ActivatedUpdater(StretchScreenBinding stretchScreenBinding, Continuation continuation) {
        super(2, continuation);
        this.holder = stretchScreenBinding;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ActivatedUpdater activatedUpdater = new ActivatedUpdater(this.holder, continuation);
        // The cast and unboxing throw on a null or non-Boolean value, before any view is touched.
        activatedUpdater.activated = (Boolean) obj;
        Continuation continuation2 = activatedUpdater;
        return continuation2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Boolean) obj).booleanValue();
        ActivatedUpdater activatedUpdater = (ActivatedUpdater) create((Boolean) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        activatedUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        boolean z = this.activated;
        // The copy made by create holds the emitted value here, so the image follows the latest
        // emission.
        holder.toggleImage.setActivated(z);
        return Unit.INSTANCE;
    }
}

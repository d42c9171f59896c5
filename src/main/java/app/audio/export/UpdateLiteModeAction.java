/*
 * Coroutine body that switches the stretch engine's lite mode from a Tier value. create stores the
 * tier on a fresh instance, and invoke runs the body at once and returns Unit.
 */
package app.audio.export;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import logging.Logger2;

import tiers.Tier;

public final class UpdateLiteModeAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object engineMode;
    public final TalneViaController controller;

    public UpdateLiteModeAction(TalneViaController talneViaController, Continuation completion) {
        super(2, completion);
        this.controller = talneViaController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UpdateLiteModeAction action = new UpdateLiteModeAction(this.controller, continuation);
        action.engineMode = obj;
        return action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The argument is cast to Tier, so a value of another type fails here before the body
        // runs.
        UpdateLiteModeAction action = (UpdateLiteModeAction) create((Tier) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the tier is read.
        ResultKt.throwOnFailure(result);
        Tier mode = (Tier) this.engineMode;
        // A null tier leaves the engine unchanged and logs nothing.
        if (mode != null) {
            String message = "Update engine mode: " + mode;
            Logger2.debug(message);
            // Lite mode is on only for Tier.LITE; every other non-null tier turns it off.
            this.controller.stretchEngine.setLiteMode(mode == Tier.LITE);
        }
        return Unit.INSTANCE;
    }
}

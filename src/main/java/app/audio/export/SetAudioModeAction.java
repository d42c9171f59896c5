/*
 * Coroutine body that applies an AudioMode value to the controller's stretch engine, logging it
 * first at debug level. create stores the incoming value in audioMode on a fresh instance, and
 * invoke runs the body at once and returns Unit whatever the body gives.
 */
package app.audio.export;

import com.gardalix.audiocore.generated.AudioMode;
import com.gardalix.audiocore.generated.TalneViaEngine;

import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import logging.Logger2;

public final class SetAudioModeAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object audioMode;
    public final TalneViaController controller;

    public SetAudioModeAction(TalneViaController talneViaController, Continuation completion) {
        super(2, completion);
        this.controller = talneViaController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SetAudioModeAction action = new SetAudioModeAction(this.controller, continuation);
        action.audioMode = obj;
        return action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The argument is cast to AudioMode here, so a value of another type fails with
        // ClassCastException before the body runs.
        SetAudioModeAction action = (SetAudioModeAction) create((AudioMode) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown before any mode is applied.
        ResultKt.throwOnFailure(result);
        AudioMode mode = (AudioMode) this.audioMode;
        // Concatenation turns a null mode into the text null, so a null value is logged and then
        // fails at ordinal() with NullPointerException.
        String message = "Set audio mode " + mode;
        Logger2.debug(message);
        TalneViaEngine talneViaEngine = this.controller.stretchEngine;
        AudioMode engineMode;
        // The setting holds the engine's AudioMode itself, so this mapping by ordinal gives the same
        // constant back. Ordinals outside 0 to 4 throw.
        switch (mode.ordinal()) {
            case 0:
                engineMode = AudioMode.STEREO;
                break;
            case 1:
                engineMode = AudioMode.MONO_LEFT;
                break;
            case 2:
                engineMode = AudioMode.MONO_RIGHT;
                break;
            case 3:
                engineMode = AudioMode.LEFT_MINUS_RIGHT;
                break;
            case 4:
                engineMode = AudioMode.MONO;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The engine's mode is set on every call, even when it already equals the new value.
        talneViaEngine.setAudioMode(engineMode);
        return Unit.INSTANCE;
    }
}

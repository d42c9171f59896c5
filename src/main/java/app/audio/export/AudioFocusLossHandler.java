/*
 * Coroutine body of two arguments that, once given an audio focus state, pauses the owning
 * PlaybackController whenever that state is not granted and otherwise does nothing. invoke builds
 * a fresh instance through create, stores the state in it and runs it at once. The body never
 * suspends, so the call simply returns Unit.
 */
package app.audio.export;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import logging.Logger2;
import logging.LoggerHolder;

import kotlin.ResultKt;

import com.gardalix.audio.io.controller.api.AudioFocus;

public final class AudioFocusLossHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;
    public final PlaybackController owner;

    public AudioFocusLossHandler(PlaybackController playbackController, Continuation continuation) {
        super(2, continuation);
        this.owner = playbackController;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        AudioFocusLossHandler audioFocusLossHandler = new AudioFocusLossHandler(this.owner, continuation);
        // The first lambda argument becomes the state that invokeSuspend reads; it must be an
        // AudioFocus.State or the cast there throws.
        audioFocusLossHandler.state = obj;
        return audioFocusLossHandler;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((AudioFocusLossHandler) create((AudioFocus.State) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if this continuation was resumed with a failure, before the state is read.
        ResultKt.throwOnFailure(obj);
        if (!((AudioFocus.State) this.state).isGranted()) {
            LoggerHolder loggerHolder = LoggerHolder.INSTANCE;
            Logger2.debug("AS:: lost audio focus -> pause playback");
            // Each non-granted state pauses again; nothing here checks whether playback was
            // already paused.
            this.owner.pause(false);
        }
        return Unit.INSTANCE;
    }
}

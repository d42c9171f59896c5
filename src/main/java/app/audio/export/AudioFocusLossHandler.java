package app.audio.export;

import lambdas.SuspendLambda;

import continuations.Continuation;

import coroutineintrinsics.CoroutineSingletons;

import lang.Unit;

import functions.UserInputListener;

import logging.Logger2;
import logging.LoggerHolder;

import results.ResultFailure;

import com.gardalix.audio.io.controller.api.AudioFocus;

/**
 * Reacts to each audio focus state by pausing playback when focus is not granted.
 */
public final class AudioFocusLossHandler extends SuspendLambda implements UserInputListener {
    public Object state;
    public final PlaybackController owner;

    public AudioFocusLossHandler(PlaybackController playbackController, Continuation continuation) {
        this.owner = playbackController;
        super(2, continuation);
    }

    @Override // lambdas.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per call keeps each emitted state apart from other runs.
        AudioFocusLossHandler audioFocusLossHandler = new AudioFocusLossHandler(this.owner, continuation);
        audioFocusLossHandler.state = obj;
        return audioFocusLossHandler;
    }

    @Override // functions.UserInputListener
    public final Object invoke(Object obj, Object obj2) {
        // Each emission gets its own handler whose state field holds the AudioFocus.State.
        return ((AudioFocusLossHandler) create((AudioFocus.State) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // lambdas.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure instead of running the check.
        ResultFailure.throwOnFailure(obj);
        // Only loss acts; a granted state is ignored, so playback is not resumed when focus
        // returns.
        if (!((AudioFocus.State) this.state).isGranted()) {
            LoggerHolder loggerHolder = LoggerHolder.INSTANCE;
            Logger2.debug("AS:: lost audio focus -> pause playback");
            this.owner.pause(false);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Tears down the VideoPlayerView's current player: when a player exists it is released, its input
 * stream is closed and the player field is cleared, and with no player nothing happens. Exceptions
 * are shown in the tooltip instead of propagating.
 */
package app.spectrum;

import app.font.ErrorHolder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.io.FileInputStream;

public final class ReleasePlayerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoPlayerView owner;

    public ReleasePlayerCoroutine(VideoPlayerView videoPlayerView, Continuation continuation) {
        super(2, continuation);
        this.owner = videoPlayerView;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReleasePlayerCoroutine(this.owner, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once, and it has no suspension points, so the whole release completes
        // inside invoke.
        ReleasePlayerCoroutine releasePlayerCoroutine = (ReleasePlayerCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        releasePlayerCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        try {
            VideoPlayerView videoPlayerView = this.owner;
            ErrorHolder errorHolder = videoPlayerView.player;
            if (errorHolder != null) {
                // If release or close throws, player keeps its old value and the catch below only
                // reports the message.
                errorHolder.release();
                FileInputStream fileInputStream = videoPlayerView.inputStream;
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                // A null player means the view has no player, which PrepareSurfaceCoroutine and
                // seekTo both check before touching it.
                videoPlayerView.player = null;
            }
        } catch (Exception e) {
            this.owner.tooltip.showMessage(e.toString());
        }
        return unit;
    }
}

/*
 * Spreads each playback time, given in seconds, across the screen and the playback sync. The
 * digits view gets the seconds, while the waveform, its optional time cursor, the timeline and the
 * primary markers get the time in milliseconds. The sync then stores the time in microseconds and
 * either syncs at once, when a sync is pending, or submits a position save. While the video
 * controller's session state is active, pitch and speed sync jobs are submitted before that step.
 */
package app.spectrum;

import com.gardalix.talnevia.waveform.MarkersView;
import com.gardalix.talnevia.waveform.WaveformView;

import app.app.cursor.TimeCursor;
import app.factories.MultiHelper;
import app.app.font.VideoController;
import app.app.session.SessionState;
import core.TimeConverter;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class TimeUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public double time;
    public final StretchScreenBinding holder;

    public TimeUpdater(StretchScreenBinding stretchScreenBinding, Continuation continuation) {
        super(2, continuation);
        this.holder = stretchScreenBinding;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TimeUpdater timeUpdater = new TimeUpdater(this.holder, continuation);
        timeUpdater.time = ((Number) obj).doubleValue();
        Continuation continuation2 = timeUpdater;
        return continuation2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        double doubleValue = ((Number) obj).doubleValue();
        TimeUpdater timeUpdater = (TimeUpdater) create(Double.valueOf(doubleValue), (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        timeUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        double d = this.time;
        StretchScreenBinding stretchScreenBinding = this.holder;
        stretchScreenBinding.digitsView.setTimeSec(d);
        // The time is converted once, so every view below receives the same millisecond value.
        long a = TimeConverter.toMillis(d);
        // The waveform holder is read as a MultiHelper whose target is the waveform view and whose
        // attachment is an optional time cursor.
        MultiHelper multiHelper = stretchScreenBinding.preferences;
        ((WaveformView) multiHelper.target).setTime(a);
        TimeCursor timeCursor = (TimeCursor) multiHelper.attachment;
        // A null attachment only skips the cursor; the other views are still updated.
        if (timeCursor != null) {
            timeCursor.time = a;
            timeCursor.setTime(a);
        }
        stretchScreenBinding.timeline.setTime(a);
        ((MarkersView) stretchScreenBinding.loopViews.primaryMarkers).setTime(a);
        // The millisecond value times 1000; for example 2500 ms gives 2500000.
        long j = a * 1000L;
        PlaybackSync playbackController = stretchScreenBinding.playbackController;
        playbackController.position.set(j);
        VideoController videoController = playbackController.video;
        M7.c_2 coroutineScope = playbackController.scope;
        if (videoController != null) {
            SessionState sessionState = (SessionState) ((MultiHelper) videoController.source).attachment;
            // A null session state counts as inactive, so no pitch or speed job is submitted.
            if (sessionState != null ? sessionState.active : false) {
                // Both jobs go to H7.D_2.x with the sync's scope before the sync-or-save step
                // below.
                H7.D_2.x(coroutineScope, null, null, new PitchSyncJob(playbackController, null), 3);
                H7.D_2.x(coroutineScope, null, null, new SpeedSyncJob(playbackController, null), 3);
            }
        }
        // While a sync is pending, sync runs directly and no position save is submitted for this
        // time; otherwise a PositionSaveJob carries the new position.
        if (playbackController.syncPending.get()) {
            playbackController.sync(null);
        } else {
            H7.D_2.x(coroutineScope, null, null, new PositionSaveJob(playbackController, j, null), 3);
        }
        return Unit.INSTANCE;
    }
}

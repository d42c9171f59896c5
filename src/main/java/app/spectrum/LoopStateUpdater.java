package app.spectrum;

import android.widget.ImageButton;

import com.gardalix.talnevia.waveform.MarkersView;

import app.app.model.LoopRange;
import app.app.time.TimeConverter;
import app.app.views.LoopViews;
import j7.Unit;
import n7.Continuation;
import o7.CoroutineSingletons;
import p7.SuspendLambda;
import w7.Function2;
import z7.ResultKt;

/**
 * Applies one LoopRange to the loop button and to both marker views, so both views always get the
 * same A/B times and the same loop flag.
 */
public final class LoopStateUpdater extends SuspendLambda implements Function2 {
    public Object state;
    public final LoopViews views;

    public LoopStateUpdater(LoopViews loopViews, Continuation continuation) {
        super(2, continuation);
        this.views = loopViews;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LoopStateUpdater loopStateUpdater = new LoopStateUpdater(this.views, continuation);
        loopStateUpdater.state = obj;
        Continuation continuation2 = loopStateUpdater;
        return continuation2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoopStateUpdater loopStateUpdater = (LoopStateUpdater) create((LoopRange) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loopStateUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        LoopRange loopRange = (LoopRange) this.state;
        boolean z = loopRange.looping;
        LoopViews loopViews = this.views;
        ((ImageButton) loopViews.loopButton).setActivated(z);
        // Start and end are converted once and reused, so the two marker views cannot get
        // different times.
        long a = TimeConverter.toMillis(loopRange.start);
        long a2 = TimeConverter.toMillis(loopRange.end);
        MarkersView markersView = (MarkersView) loopViews.primaryMarkers;
        markersView.setATime(a);
        markersView.setBTime(a2);
        // The loop flag is set on the renderer field without a setter. invalidate() is called
        // after all three changes so the view redraws once with the full new state.
        markersView.lineRenderer.loopEnabled = z;
        markersView.invalidate();
        MarkersView markersView2 = (MarkersView) loopViews.secondaryMarkers;
        markersView2.setATime(a);
        markersView2.setBTime(a2);
        markersView2.lineRenderer.loopEnabled = z;
        markersView2.invalidate();
        return Unit.INSTANCE;
    }
}

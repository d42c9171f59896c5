/*
 * Applies each LoopRange from a flow to the loop views. The loop button's activated state follows
 * the looping flag, and both marker views get the range's start and end as A and B times in
 * milliseconds, with the range drawn only while looping. invoke casts the value to LoopRange,
 * builds a copy through create and runs it at once.
 */
package app.spectrum;

import android.widget.ImageView;

import com.gardalix.talnevia.waveform.MarkersView;

import loop.LoopRange;
import core.TimeConverter;
import app.views.LoopViews;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class LoopStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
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
        // A non-LoopRange value fails the cast in invoke; null fails on the field read below,
        // before any view changes.
        LoopRange loopRange = (LoopRange) this.state;
        boolean z = loopRange.looping;
        LoopViews loopViews = this.views;
        ((ImageView) loopViews.loopButton).setActivated(z);
        // Start and end are converted once with TimeConverter.toMillis and shared, so both marker
        // views receive identical A and B times.
        long a = TimeConverter.toMillis(loopRange.start);
        long a2 = TimeConverter.toMillis(loopRange.end);
        MarkersView markersView = (MarkersView) loopViews.primaryMarkers;
        markersView.setATime(a);
        markersView.setBTime(a2);
        // The flag is written straight to the renderer, and invalidate then requests a redraw so
        // the new visibility and times are drawn.
        markersView.lineRenderer.rangeVisible = z;
        markersView.invalidate();
        MarkersView markersView2 = (MarkersView) loopViews.secondaryMarkers;
        markersView2.setATime(a);
        markersView2.setBTime(a2);
        markersView2.lineRenderer.rangeVisible = z;
        markersView2.invalidate();
        return Unit.INSTANCE;
    }
}

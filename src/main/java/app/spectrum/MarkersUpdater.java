/*
 * Passes each list of markers from a flow to both the primary and the secondary marker views, so
 * both get the same list on every update. invoke casts the value to List, builds a copy holding it
 * through create, and runs invokeSuspend on that copy straight away.
 */
package app.spectrum;

import com.gardalix.talnevia.waveform.MarkersView;

import java.util.List;

import app.views.LoopViews;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class MarkersUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object markers;
    public final LoopViews views;

    public MarkersUpdater(LoopViews loopViews, Continuation continuation) {
        super(2, continuation);
        this.views = loopViews;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MarkersUpdater markersUpdater = new MarkersUpdater(this.views, continuation);
        markersUpdater.markers = obj;
        Continuation continuation2 = markersUpdater;
        return continuation2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The raw List cast does not check element types, and a null list passes the cast and
        // reaches the views unchanged.
        MarkersUpdater markersUpdater = (MarkersUpdater) create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        markersUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List list = (List) this.markers;
        LoopViews loopViews = this.views;
        ((MarkersView) loopViews.primaryMarkers).setMarkers(list);
        ((MarkersView) loopViews.secondaryMarkers).setMarkers(list);
        return Unit.INSTANCE;
    }
}

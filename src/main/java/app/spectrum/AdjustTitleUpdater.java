package app.spectrum;

import com.gardalix.talnevia.stretch.screen.views.AdjustView;

import app.talnevia.screen.TalneViaViewModel;
import app.app.info.AdjustInfo;
import app.version.StateEditor;
import j7.Unit;
import n7.Continuation;
import o7.CoroutineSingletons;
import p7.SuspendLambda;
import w7.Function2;
import z7.ResultKt;

/**
 * Publishes the adjust view's current title and value text while a change is in progress. A null
 * emission publishes null instead of an AdjustInfo.
 */
public final class AdjustTitleUpdater extends SuspendLambda implements Function2 {
    public Object value;
    public final StateEditor source;
    public final AdjustView view;

    public AdjustTitleUpdater(StateEditor stateEditor, AdjustView adjustView, Continuation continuation) {
        super(2, continuation);
        this.source = stateEditor;
        this.view = adjustView;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AdjustTitleUpdater adjustTitleUpdater = new AdjustTitleUpdater(this.source, this.view, continuation);
        adjustTitleUpdater.value = obj;
        Continuation continuation2 = adjustTitleUpdater;
        return continuation2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AdjustTitleUpdater adjustTitleUpdater = (AdjustTitleUpdater) create((Double) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        adjustTitleUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Double d = (Double) this.value;
        AdjustInfo adjustInfo = null;
        // null means no value is changing. The view is not read in that case.
        if (d != null) {
            AdjustView adjustView = this.view;
            // Title and text come from the view as it is now, not from d.
            adjustInfo = new AdjustInfo(adjustView.getTitle(), adjustView.getValueText());
        }
        ((TalneViaViewModel) this.source.target).resultFlow.i(adjustInfo);
        return Unit.INSTANCE;
    }
}

/*
 * Coroutine step used as the onEach action of a tooltip's state flow: each emitted
 * TooltipCallback, or null, is mapped to its tooltip and written into the owning manager's
 * currentTooltip flow. It never suspends, and create copies the emitted value into a new job, so
 * each element is handled by its own instance.
 */
package app.toolbar;

import app.tooltip.TooltipCallback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Publishes the tooltip of each received spec, or null, as the manager's current tooltip.
 */
public final class TooltipDismissJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TooltipManager owner;
    /**
     * Element received from the flow; only create sets it, so it stays null on the instance first
     * handed to onEach.
     */
    public Object tooltipValue;

    public TooltipDismissJob(TooltipManager owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        TooltipDismissJob job = new TooltipDismissJob(this.owner, continuation);
        job.tooltipValue = value;
        return job;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        TooltipDismissJob job = (TooltipDismissJob) create((TooltipCallback) p1, (Continuation) p2);
        TooltipDismissJob result = job;
        Unit unit = Unit.INSTANCE;
        result.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        kotlin.ResultKt.throwOnFailure(value);
        TooltipCallback spec = (TooltipCallback) this.tooltipValue;
        MutableStateFlow currentFlow = this.owner.currentTooltip;
        // A null spec publishes null, clearing the manager's current tooltip.
        Object newValue = spec != null ? spec.tooltip : null;
        currentFlow.setValue(newValue);
        return Unit.INSTANCE;
    }
}

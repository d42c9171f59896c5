package app.toolbar;

import app.tooltip.TooltipSpec;

import K7.p0_2;

import j7.p_2;

import p7.i_2;

/**
 * Publishes the tooltip of each received spec, or null, as the manager's current tooltip.
 */
public final class TooltipDismissJob extends i_2 implements w7.e_2 {
    public final TooltipManager owner;
    public Object tooltipValue;

    public TooltipDismissJob(TooltipManager owner, n7.c_2 continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final n7.c_2 create(Object value, n7.c_2 continuation) {
        TooltipDismissJob job = new TooltipDismissJob(this.owner, continuation);
        job.tooltipValue = value;
        return job;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each received spec gets a fresh job carrying that spec as its value.
        TooltipDismissJob job = (TooltipDismissJob) create((TooltipSpec) p1, (n7.c_2) p2);
        TooltipDismissJob result = job;
        p_2 unit = p_2.a;
        result.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        o7.a_2 state = o7.a_2.COROUTINE_SUSPENDED;
        z7.b_2.B(value);
        TooltipSpec spec = (TooltipSpec) this.tooltipValue;
        p0_2 currentFlow = this.owner.currentTooltip;
        // A null spec clears the current tooltip; otherwise the spec's tooltip becomes current.
        Object newValue = spec != null ? spec.tooltip : null;
        currentFlow.i(newValue);
        return p_2.a;
    }
}

package app.toolbar;

import android.view.View;

import app.font.PreferenceDelegate;
import app.popup.TooltipView;
import app.screen.ViewUtils;
import app.storage.SettingsStore;
import app.tooltip.SourceFlow;
import app.tooltip.TooltipSpec;

import A0.r_2;

import j7.p_2;

import p7.i_2;

import x7.j;

/**
 * Shows the popup for each tooltip value received, or dismisses the current one on null.
 */
public final class TooltipShowJob extends i_2 implements w7.e_2 {
    public final TooltipManager owner;
    public Object tooltipKey;

    public TooltipShowJob(TooltipManager owner, n7.c_2 continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final n7.c_2 create(Object value, n7.c_2 continuation) {
        TooltipShowJob job = new TooltipShowJob(this.owner, continuation);
        job.tooltipKey = value;
        return job;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        TooltipShowJob job = (TooltipShowJob) create((SourceFlow) p1, (n7.c_2) p2);
        p_2 result = p_2.a;
        job.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        o7.a_2 state = o7.a_2.COROUTINE_SUSPENDED;
        z7.b_2.B(value);
        SourceFlow tip = (SourceFlow) this.tooltipKey;
        p_2 result = p_2.a;
        TooltipManager mgr = this.owner;

        // A null value dismisses the current popup instead of showing one.
        if (tip == null) {
            D7.e_2[] props = TooltipManager.tooltipProperties;
            mgr.dismissCurrent();
            return result;
        }

        Integer anchorViewId;
        // The anchor is chosen by tooltip identity. removeAb and exportExcerpt share one anchor,
        // as do several adjust tooltips.
        if (tip.equals(mgr.removeAllMarkersTooltip)) {
            anchorViewId = 2131362298;
        } else if (!tip.equals(mgr.removeAbTooltip) && !tip.equals(mgr.exportExcerptTooltip)) {
            if (tip.equals(mgr.seekTooltip)) {
                anchorViewId = 2131362291;
            } else if (tip.equals(mgr.seekBackTooltip)) {
                anchorViewId = 2131362288;
            } else if (tip.equals(mgr.adjustPlusMinusTooltip)) {
                D7.e_2 prop = TooltipManager.tooltipProperties[2];
                PreferenceDelegate plusMinus = mgr.plusMinusFlag;
                plusMinus.getClass();
                j.f(prop, "property");
                // The explicit key wins; otherwise the property's own name is used as the key.
                String key = (String) plusMinus.key;
                if (key == null) {
                    key = ((x7.c_2) prop).w_3;
                }
                String stored = ((SettingsStore) plusMinus.settings).getStringValue(key, null);
                // With nothing stored, the delegate's default value is used.
                if (stored == null) {
                    stored = (String) plusMinus.defaultValue;
                }
                // The stored plus/minus choice picks the anchor; any other value leaves no anchor.
                if (j.a(stored, "pitch")) {
                    anchorViewId = 2131362303;
                } else if (j.a(stored, "speed")) {
                    anchorViewId = 2131362309;
                } else {
                    anchorViewId = null;
                }
            } else if (tip.equals(mgr.adjustDraggedTooltip)) {
                anchorViewId = 2131362309;
            } else if (tip.equals(mgr.adjustDraggedAltTooltip)) {
                anchorViewId = 2131362303;
            } else if (tip.equals(mgr.adjustPitchResetTooltip)) {
                anchorViewId = 2131362303;
            } else if (tip.equals(mgr.adjustZeroSpeedTooltip)) {
                anchorViewId = 2131362309;
            } else {
                if (!(tip instanceof SourceFlow)) {
                    throw new E0.f_2(0);
                }
                // A tooltip with no anchor mapping throws, so each new tooltip field needs a
                // branch here.
                throw new IllegalStateException("Unhandled tooltip: " + tip.name);
            }
        } else {
            anchorViewId = 2131362297;
        }

        View anchor = mgr.anchorView;
        View target = anchorViewId != null ? ViewUtils.requireViewById(anchor, anchorViewId) : null;
        // Without an anchor view, any current popup is dismissed instead.
        if (target == null) {
            mgr.dismissCurrent();
            return result;
        }

        // The spec's dismiss action calls back into dismissCurrent on the manager.
        TooltipSpec spec = new TooltipSpec(tip,
                new r_2(0, mgr, TooltipManager.class, "dismissCurrent", "dismissCurrent()V", 0, 8));
        float radius = anchor.getResources().getDimension(2131165297);
        // The popup is kept so dismissCurrent can close it later.
        mgr.popupWindow = TooltipView.showTooltip(mgr.tooltipView, target, spec, radius);
        return result;
    }
}

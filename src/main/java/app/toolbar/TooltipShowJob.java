/*
 * Coroutine step that turns a tooltip spec into a popup. It matches the spec by equality against
 * the manager's declared tooltips to find an anchor view id, looks that view up under the
 * manager's root view, and shows the tooltip there, storing the popup window on the manager. A
 * null spec, or a spec that yields no anchor, dismisses the current popup instead. The lambda sent
 * with the shown tooltip calls dismissCurrent too, so both paths clear the same state.
 */
package app.toolbar;

import android.view.View;

import app.font.PreferenceDelegate;
import app.popup.TooltipView;
import app.screen.ViewUtils;
import app.tooltip.TooltipCallback;
import app.tooltip.TooltipSpec;

import com.gardalix.talnevia.R;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Shows the popup for each tooltip value received, or dismisses the current one on null.
 */
public final class TooltipShowJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TooltipManager owner;
    public Object tooltipKey;

    public TooltipShowJob(TooltipManager owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        TooltipShowJob job = new TooltipShowJob(this.owner, continuation);
        job.tooltipKey = value;
        return job;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        TooltipShowJob job = (TooltipShowJob) create((TooltipSpec) p1, (Continuation) p2);
        Unit result = Unit.INSTANCE;
        job.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        kotlin.ResultKt.throwOnFailure(value);
        TooltipSpec<?> tip = (TooltipSpec<?>) this.tooltipKey;
        Unit result = Unit.INSTANCE;
        TooltipManager mgr = this.owner;

        if (tip == null) {
            mgr.dismissCurrent();
            return result;
        }

        Integer anchorViewId;
        // Remove-all-markers anchors on the markers view; remove-ab and export-excerpt fall to the
        // final else and share the toggleImage anchor.
        if (tip.equals(mgr.removeAllMarkersTooltip)) {
            anchorViewId = R.id.stMarkers;
        } else if (!tip.equals(mgr.removeAbTooltip) && !tip.equals(mgr.exportExcerptTooltip)) {
            if (tip.equals(mgr.seekTooltip)) {
                anchorViewId = R.id.stForward;
            } else if (tip.equals(mgr.seekBackTooltip)) {
                anchorViewId = R.id.stBackward;
            } else if (tip.equals(mgr.adjustPlusMinusTooltip)) {
                KProperty prop = TooltipManager.tooltipProperties[2];
                PreferenceDelegate plusMinus = mgr.plusMinusFlag;
                plusMinus.getClass();
                Intrinsics.checkNotNullParameter(prop, "property");
                // Reads the persisted choice directly. It uses the delegate's explicit key, or
                // else the property name plusMinusFirstClicked, and falls back to the delegate's
                // default when nothing is stored.
                String key = (String) plusMinus.key;
                if (key == null) {
                    key = prop.getName();
                }
                String stored = plusMinus.store.getStringValue(key, null);
                if (stored == null) {
                    stored = (String) plusMinus.defaultValue;
                }
                // Only "pitch" or "speed" pick an anchor; any other stored value leaves the id
                // null, which later leads to a dismiss instead of a popup.
                if (Intrinsics.areEqual(stored, "pitch")) {
                    anchorViewId = R.id.pitchAdjust;
                } else if (Intrinsics.areEqual(stored, "speed")) {
                    anchorViewId = R.id.adjustView;
                } else {
                    anchorViewId = null;
                }
            } else if (tip.equals(mgr.adjustDraggedTooltip)) {
                anchorViewId = R.id.adjustView;
            } else if (tip.equals(mgr.adjustDraggedAltTooltip)) {
                anchorViewId = R.id.pitchAdjust;
            } else if (tip.equals(mgr.adjustPitchResetTooltip)) {
                anchorViewId = R.id.pitchAdjust;
            } else if (tip.equals(mgr.adjustZeroSpeedTooltip)) {
                anchorViewId = R.id.adjustView;
            } else {
                // A spec the manager did not declare throws here, which fails the collecting
                // coroutine.
                throw new IllegalStateException("Unhandled tooltip: " + tip.id);
            }
        } else {
            anchorViewId = R.id.toggleImage;
        }

        View anchor = mgr.anchorView;
        // The lookup is skipped for a null id, and a null target is handled the same way as a null
        // spec.
        View target = anchorViewId != null ? ViewUtils.INSTANCE.requireViewById(anchor, anchorViewId) : null;
        if (target == null) {
            mgr.dismissCurrent();
            return result;
        }

        // The lambda given with the spec calls dismissCurrent, so closing the popup also clears
        // the repository's current tooltip and the stored window.
        TooltipCallback spec = new TooltipCallback(tip, () -> {
            mgr.dismissCurrent();
            return Unit.INSTANCE;
        });
        float radius = anchor.getResources().getDimension(R.dimen.tooltip_corner_radius);
        // Stored so that a later dismissCurrent can close this popup.
        mgr.popupWindow = TooltipView.Companion.showTooltip(mgr.tooltipView, target, spec, radius);
        return result;
    }
}

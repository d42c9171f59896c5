package app.toolbar;

import android.view.View;
import android.widget.PopupWindow;

import androidx.lifecycle.LifecycleOwner;

import app.talnevia.settings.SettingsComponent;
import app.font.PreferenceDelegate;
import app.popup.TooltipView;
import app.settings.IntSettingsDelegate;
import app.prefs.SettingsDelegate;
import app.tooltip.TooltipSpec;

import com.gardalix.talnevia.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import logging.Logger2;


/**
 * Manages audio‑stretch tooltips.
 *
 * Tracks which tooltip is currently shown and coordinates with the popup tooltip view.
 */
public final class TooltipManager {

    public final LifecycleOwner lifecycle;
    public final View anchorView;
    public final app.tooltip.TooltipManager repository;
    public final CoroutineScope scope;
    public final IntSettingsDelegate settingsTooltip;
    public final SettingsDelegate adjustPitchResetFlag;
    public final PreferenceDelegate plusMinusFlag;
    public PopupWindow popupWindow;
    public final MutableStateFlow<TooltipSpec<?>> currentTooltip;
    public final TooltipView tooltipView;
    public final TooltipSpec<Integer> adjustPitchResetTooltip;
    public final TooltipSpec<Integer> adjustPlusMinusTooltip;
    public final TooltipSpec<Integer> adjustDraggedTooltip;
    public final TooltipSpec<Integer> adjustDraggedAltTooltip;
    public final TooltipSpec<Integer> adjustZeroSpeedTooltip;
    public final TooltipSpec<Integer> removeAllMarkersTooltip;
    public final TooltipSpec<Integer> removeAbTooltip;
    public final TooltipSpec<Integer> seekTooltip;
    public final TooltipSpec<Integer> seekBackTooltip;
    public final TooltipSpec<Integer> exportExcerptTooltip;

    /**
     * Creates a tooltip manager.
     *
     * @param lifecycle lifecycle to tie tooltip display to
     * @param tooltipRepository tooltip repository
     * @param settingsProvider settings facade for persisting tooltip state
     * @param anchorView root view in which the anchor views are looked up
     * @param scope coroutine scope for observing tooltip state changes
     */
    public TooltipManager(
            LifecycleOwner lifecycle,
            app.tooltip.TooltipManager tooltipRepository,
            SettingsComponent settingsProvider,
            View anchorView,
            CoroutineScope scope) {
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        Intrinsics.checkNotNullParameter(tooltipRepository, "tooltipRepository");
        Intrinsics.checkNotNullParameter(settingsProvider, "settingsProvider");
        this.lifecycle = lifecycle;
        this.repository = tooltipRepository;
        this.anchorView = anchorView;
        // scope must be set before the createTooltip calls below, since each one starts collecting
        // in it.
        this.scope = scope;
        // No tooltip is current until a spec is published.
        this.currentTooltip = StateFlowKt.MutableStateFlow(null);

        //
        // tooltip declarations:
        //

        this.removeAllMarkersTooltip =
                createTooltip(R.string.hint_remove_all_markers, "remove all markers");
        // Keys come only from the short key, so tooltips given the same short key share one key,
        // as the seek and dragged pairs here do.
        this.removeAbTooltip = createTooltip(R.string.hint_remove_ab, "remove ab");
        this.seekTooltip = createTooltip(R.string.hint_seek_forward, "ff or fr pressed");
        this.seekBackTooltip = createTooltip(R.string.hint_seek_backward, "ff or fr pressed");
        this.adjustPlusMinusTooltip = createTooltip(R.string.hint_adjust_plus_minus, "adjust: plus/minus clicked");
        this.adjustDraggedTooltip = createTooltip(R.string.hint_adjust_dragged_speed, "adjust: dragged");
        this.adjustDraggedAltTooltip = createTooltip(R.string.hint_adjust_dragged_pitch, "adjust: dragged");
        this.adjustPitchResetTooltip = createTooltip(R.string.hint_adjust_pitch_after_reset,
                "adjust: pitch after reset");
        this.adjustZeroSpeedTooltip = createTooltip(R.string.hint_adjust_zero_speed, "adjust: zero speed");
        this.exportExcerptTooltip = createTooltip(R.string.hint_export_excerpt, "export excerpt");
        tooltipView = new TooltipView(anchorView.getContext());

        // This prefix must match the one in createTooltip so all tooltip settings share one
        // namespace.
        final String settingsName = "talnevia tooltips";

        //
        // Persisted values, keyed under the tooltip settings prefix.
        //

        IntSettingsDelegate markersFlag = new IntSettingsDelegate();
        markersFlag.settings = settingsProvider.holder;
        markersFlag.defaultValue = 0;
        // Stored as an int, 0 when nothing has been saved.
        markersFlag.key = settingsName + " - markers set";
        this.settingsTooltip = markersFlag;

        // Defaults to false, so the pitch reset tooltip stays hidden until
        // setAdjustPitchReset(true).
        this.adjustPitchResetFlag =
                new SettingsDelegate(settingsProvider.holder, false,
                        settingsName + " - adjust reset pitch");
        this.plusMinusFlag =
                new PreferenceDelegate(settingsProvider.holder, null,
                        settingsName + " - plus/minus first clicked");
    }

    /**
     * Creates a tooltip for a string resource and forwards its shown specs to the current tooltip.
     *
     * @param resId resource id of the text shown, kept as the hint's text
     * @param shortKey suffix of the tooltip key
     * @return registered tooltip instance
     */
    public final TooltipSpec<Integer> createTooltip(int resId, String shortKey) {
        final String settingsPrefix = "talnevia tooltips";
        // Example: "remove ab" becomes the key "talnevia tooltips - remove ab".
        String key = settingsPrefix + " - " + shortKey;
        TooltipSpec<Integer> tip = new TooltipSpec<>(key, resId);
        TooltipDismissJob job = new TooltipDismissJob(this, null);
        // Every spec this tooltip emits is forwarded to currentTooltip through a
        // TooltipDismissJob.
        FlowKt.launchIn(FlowKt.onEach(tip.state, job), this.scope);
        return tip;
    }

    public final void dismissCurrent() {
        // The repository entry is removed even when no popup window is held.
        repository.removeCurrent();
        PopupWindow w = this.popupWindow;
        if (w != null) {
            w.dismiss();
        }
        // The reference is cleared so a later dismiss does not close the same window twice.
        this.popupWindow = null;
    }

    public final void showTooltip(TooltipSpec<?> tip) {
        Intrinsics.checkNotNullParameter(tip, "tooltip");
        LifecycleOwner safeLifecycle = this.lifecycle;
        String msg = "Tip:: send tooltip " + tip + ")";
        Logger2.debug(msg);
        // The repository queues it after a delay of zero seconds, tied to this lifecycle.
        TooltipDelay.showTooltipNow(repository, tip, safeLifecycle);
    }

    public final void setAdjustPitchReset(boolean on) {
        KProperty prop = tooltipProperties[1];
        Boolean val = on;
        adjustPitchResetFlag.setValue(prop, val);
    }

    public final void onAdjustPitchReset() {
        KProperty prop = tooltipProperties[1];
        // The tooltip shows only while the flag is set; clearing it afterwards means one show for
        // each time the flag is raised.
        boolean fired = (Boolean) adjustPitchResetFlag.getValue(prop);
        if (fired) {
            showTooltip(adjustPitchResetTooltip);
        }
        setAdjustPitchReset(false);
    }

    public static final KProperty[] tooltipProperties;

    static {
        MutablePropertyReference1Impl markersSet =
                new MutablePropertyReference1Impl(TooltipManager.class, "markersSet", "getMarkersSet()I", 0);
        // Index order is relied on elsewhere: 0 markersSet, 1 adjustPitchReset, 2
        // plusMinusFirstClicked. Reordering breaks those lookups.
        tooltipProperties = new KProperty[]{markersSet,
                new MutablePropertyReference1Impl(TooltipManager.class, "adjustPitchReset", "getAdjustPitchReset()Z", 0),
                new MutablePropertyReference1Impl(TooltipManager.class, "plusMinusFirstClicked", "getPlusMinusFirstClicked()Ljava/lang/String;",
                        0)};
    }
}

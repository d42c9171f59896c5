package app.toolbar;

import android.view.View;
import android.widget.PopupWindow;

import androidx.lifecycle.T_2;
import androidx.lifecycle.x_2;

import app.talnevia.settings.SettingsComponent;
import app.font.PreferenceDelegate;
import app.popup.TooltipView;
import app.settings.IntSettingsDelegate;
import app.settings.SettingsDelegate;
import app.tooltip.ShowTooltipWhenReadyCoroutine;
import app.tooltip.SourceFlow;
import app.tooltip.TooltipRepository;

import H7.D_2;

import K7.c0_2;
import K7.p0_2;
import K7.y_2;

import textres.Resource;
import textres.TextRes;

import x7.j;
import x7.l_2;
import x7.w_2;

/**
 * Manages audio‑stretch tooltips.
 *
 * Tracks which tooltip is currently shown and coordinates with the popup tooltip view.
 */
public final class TooltipManager {

    public final x_2 lifecycle;
    public final View anchorView;
    public final TooltipRepository repository;
    public final M7.c_2 scope;
    public final IntSettingsDelegate settingsTooltip;
    public final SettingsDelegate adjustPitchResetFlag;
    public final PreferenceDelegate plusMinusFlag;
    public PopupWindow popupWindow;
    public final p0_2 currentTooltip;
    public final TooltipView tooltipView;
    public final SourceFlow adjustPitchResetTooltip;
    public final SourceFlow adjustPlusMinusTooltip;
    public final SourceFlow adjustDraggedTooltip;
    public final SourceFlow adjustDraggedAltTooltip;
    public final SourceFlow adjustZeroSpeedTooltip;
    public final SourceFlow removeAllMarkersTooltip;
    public final SourceFlow removeAbTooltip;
    public final SourceFlow seekTooltip;
    public final SourceFlow seekBackTooltip;
    public final SourceFlow exportExcerptTooltip;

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
            x_2 lifecycle,
            TooltipRepository tooltipRepository,
            SettingsComponent settingsProvider,
            View anchorView,
            M7.c_2 scope) {
        j.f(lifecycle, "lifecycle");
        j.f(tooltipRepository, "tooltipRepository");
        j.f(settingsProvider, "settingsProvider");
        this.lifecycle = lifecycle;
        this.repository = tooltipRepository;
        this.anchorView = anchorView;
        // scope must be set before the createTooltip calls below, since each one starts collecting
        // in it.
        this.scope = scope;
        // No tooltip is current until a spec is published.
        this.currentTooltip = c0_2.c(null);

        //
        // tooltip declarations:
        //

        this.removeAllMarkersTooltip =
                createTooltip(2131951816, "remove all markers");
        // Keys come only from the short key, so tooltips given the same short key share one key,
        // as the seek and dragged pairs here do.
        this.removeAbTooltip = createTooltip(2131951815, "remove ab");
        this.seekTooltip = createTooltip(2131951814, "ff or fr pressed");
        this.seekBackTooltip = createTooltip(2131951819, "ff or fr pressed");
        this.adjustPlusMinusTooltip = createTooltip(2131951811, "adjust: plus/minus clicked");
        this.adjustDraggedTooltip = createTooltip(2131951818, "adjust: dragged");
        this.adjustDraggedAltTooltip = createTooltip(2131951817, "adjust: dragged");
        this.adjustPitchResetTooltip = createTooltip(2131951810,
                "adjust: pitch after reset");
        this.adjustZeroSpeedTooltip = createTooltip(2131951809, "adjust: zero speed");
        this.exportExcerptTooltip = createTooltip(2131951833, "export excerpt");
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
     * @param resId resource id of the text shown, passed to TextRes
     * @param shortKey suffix of the tooltip key
     * @return registered tooltip instance
     */
    public final SourceFlow createTooltip(int resId, String shortKey) {
        final String settingsPrefix = "talnevia tooltips";
        // Example: "remove ab" becomes the key "talnevia tooltips - remove ab".
        String key = settingsPrefix + " - " + shortKey;
        TextRes.Companion.getClass();

        SourceFlow tip = new SourceFlow(key, new Resource(resId));
        TooltipDismissJob job = new TooltipDismissJob(this, null);
        // Every spec this tooltip emits is forwarded to currentTooltip through a
        // TooltipDismissJob.
        c0_2.r(
                new y_2(tip.specFlow, job, 3),
                this.scope);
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

    public final void showTooltip(SourceFlow tip) {
        int d = G7.c_2.w;
        // The delay is computed as zero seconds.
        long delay = r.a_2.L(0, G7.e_2.SECONDS);
        this.repository.getClass();
        j.f(tip, "tooltip");
        x_2 safeLifecycle = this.lifecycle;
        j.f(safeLifecycle, "lifecycle");
        W7.c_2 l = W7.e_2.a;
        String msg = "Tip:: send tooltip " + tip + ")";
        l.getClass();
        W7.c_2.j(msg);
        // The show coroutine receives this manager's repository, delay and lifecycle.
        D_2.x(T_2.g(safeLifecycle), null, null,
                new ShowTooltipWhenReadyCoroutine(tip, repository, delay, safeLifecycle,
                        null),
                3);
    }

    public final void setAdjustPitchReset(boolean on) {
        D7.e_2 prop = tooltipProperties[1];
        Boolean val = on;
        adjustPitchResetFlag.setValue(prop, val);
    }

    public final void onAdjustPitchReset() {
        D7.e_2 prop = tooltipProperties[1];
        // The tooltip shows only while the flag is set; clearing it afterwards means one show for
        // each time the flag is raised.
        boolean fired = (Boolean) adjustPitchResetFlag.getValue(prop);
        if (fired) {
            showTooltip(adjustPitchResetTooltip);
        }
        setAdjustPitchReset(false);
    }

    public static final D7.e_2[] tooltipProperties;

    static {
        l_2 markersSet =
                new l_2(TooltipManager.class, "markersSet", "getMarkersSet()I", 0);
        w_2.a.getClass();
        // Index order is relied on elsewhere: 0 markersSet, 1 adjustPitchReset, 2
        // plusMinusFirstClicked. Reordering breaks those lookups.
        tooltipProperties = new D7.e_2[]{markersSet,
                new l_2(TooltipManager.class, "adjustPitchReset", "getAdjustPitchReset()Z", 0),
                new l_2(TooltipManager.class, "plusMinusFirstClicked", "getPlusMinusFirstClicked()Ljava/lang/String;",
                        0)};
    }
}

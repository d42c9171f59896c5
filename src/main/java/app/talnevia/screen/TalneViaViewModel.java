package app.talnevia.screen;

import K7.X_2;
import K7.c0_2;
import K7.l_2;
import K7.p0_2;

import android.content.Context;

import androidx.lifecycle.q_2;
import androidx.lifecycle.x_2;

import app.talnevia.settings.SettingsComponent;
import app.importer.RecorderState;
import app.tooltip.TooltipManager;

import c2.s_2;

import c4.a_2;

import x7.Intrinsics;

/**
 * Holds the screen state as flows, each also exposed through an X_2 built over the same flow.
 */
public final class TalneViaViewModel {
    public final Context context;
    public final q_2 owner;
    public final s_2 navigation;
    public final x_2 lifecycle;
    public final SettingsComponent settingsProvider;
    public final TooltipManager tooltipRepository;
    public final p0_2 supervisorEventSender;
    public final a_2 onDismiss;
    public final p0_2 pendingFlow;
    public final X_2 pendingState;
    public final p0_2 visibleFlow;
    public final X_2 visible;
    public final p0_2 enabledFlow;
    public final X_2 enabled;
    public final p0_2 resultFlow;
    public final X_2 result;
    public final RecorderState popupController;

    public TalneViaViewModel(Context context, q_2 owner, s_2 navigation, x_2 lifecycle, SettingsComponent settingsProvider, TooltipManager tooltipRepository, p0_2 supervisorEventSender, l_2 contentFactory, a_2 onDismiss) {
        // Only these six arguments are null-checked; owner and onDismiss are stored unchecked.
        Intrinsics.f(context, "context");
        Intrinsics.f(navigation, "navigation");
        Intrinsics.f(lifecycle, "lifecycle");
        Intrinsics.f(settingsProvider, "settingsProvider");
        Intrinsics.f(tooltipRepository, "tooltipRepository");
        Intrinsics.f(supervisorEventSender, "supervisorEventSender");
        this.context = context;
        this.owner = owner;
        this.navigation = navigation;
        this.lifecycle = lifecycle;
        this.settingsProvider = settingsProvider;
        this.tooltipRepository = tooltipRepository;
        this.supervisorEventSender = supervisorEventSender;
        this.onDismiss = onDismiss;

        // Initial values: pending and result start null, visible starts false, enabled starts
        // true.
        p0_2 pendingFlow = c0_2.c(null);
        this.pendingFlow = pendingFlow;
        this.pendingState = new X_2(pendingFlow);

        p0_2 booleanFlow = c0_2.c(Boolean.FALSE);
        this.visibleFlow = booleanFlow;
        this.visible = new X_2(booleanFlow);

        p0_2 enabledFlow = c0_2.c(Boolean.TRUE);
        this.enabledFlow = enabledFlow;
        this.enabled = new X_2(enabledFlow);

        p0_2 resultFlow = c0_2.c(null);
        this.resultFlow = resultFlow;
        this.result = new X_2(resultFlow);

        RecorderState controller = new RecorderState(context);
        this.popupController = controller;
    }

    /**
     * Checks run in priority order: a removed tooltip ends the call first, then an open visible
     * flag is cleared, and only when neither applies does onDismiss run.
     */
    public final void dismiss() {
        if(this.tooltipRepository.removeCurrent()) {
            return;
        } else {
            p0_2 open = this.visibleFlow;
            if(((Boolean)open.getValue()).booleanValue()) {
                // Only the visible flag changes here, so a single call never both closes the
                // visible state and invokes onDismiss.
                open.j(null, Boolean.FALSE);
            } else {
                this.onDismiss.invoke();
            }
        }
    }
}

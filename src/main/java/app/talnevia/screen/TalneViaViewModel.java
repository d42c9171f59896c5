/*
 * Screen state shared with TalneViaContent, which collects pendingState and shows a StudioCheckRow
 * whenever it holds a value. The constructor stores its eight arguments, checking six of them for
 * null. It then seeds the four state flows and creates a RecorderState from the context plus a
 * StudioBridge. dismiss closes things in priority order: the current tooltip first, then the
 * visible flag, then the onDismiss callback.
 */
package app.talnevia.screen;

import android.content.Context;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;

import app.talnevia.settings.SettingsComponent;
import app.importer.RecorderState;
import app.tooltip.TooltipManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Holds the screen state as flows, each also exposed as a read-only StateFlow over the same flow.
 */
public final class TalneViaViewModel {
    public final Context context;
    public final LifecycleCoroutineScope owner;
    public final OnBackPressedDispatcher navigation;
    public final Lifecycle lifecycle;
    public final SettingsComponent settingsProvider;
    public final TooltipManager tooltipRepository;
    /**
     * Passed in and stored as given; nothing in this class writes to it.
     */
    public final MutableStateFlow supervisorEventSender;
    public final Function0 onDismiss;
    /**
     * Writable side of pendingState. A StudioCheck set here appears as a row in TalneViaContent,
     * and null removes that row.
     */
    public final MutableStateFlow pendingFlow;
    public final StateFlow pendingState;
    /**
     * dismiss clears this flag when it is true, before it ever considers onDismiss.
     */
    public final MutableStateFlow visibleFlow;
    public final StateFlow visible;
    public final MutableStateFlow enabledFlow;
    public final StateFlow enabled;
    public final MutableStateFlow resultFlow;
    public final StateFlow result;
    public final RecorderState popupController;
    public final StudioBridge studioBridge;

    public TalneViaViewModel(Context context, LifecycleCoroutineScope owner, OnBackPressedDispatcher navigation, Lifecycle lifecycle, SettingsComponent settingsProvider, TooltipManager tooltipRepository, MutableStateFlow supervisorEventSender, Function0 onDismiss) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(navigation, "navigation");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        Intrinsics.checkNotNullParameter(settingsProvider, "settingsProvider");
        Intrinsics.checkNotNullParameter(tooltipRepository, "tooltipRepository");
        Intrinsics.checkNotNullParameter(supervisorEventSender, "supervisorEventSender");
        this.context = context;
        this.owner = owner;
        this.navigation = navigation;
        this.lifecycle = lifecycle;
        this.settingsProvider = settingsProvider;
        this.tooltipRepository = tooltipRepository;
        this.supervisorEventSender = supervisorEventSender;
        this.onDismiss = onDismiss;

        // Initial values: pendingFlow and resultFlow start null, visibleFlow starts false and
        // enabledFlow starts true.
        MutableStateFlow pendingFlow = StateFlowKt.MutableStateFlow(null);
        this.pendingFlow = pendingFlow;
        this.pendingState = FlowKt.asStateFlow(pendingFlow);

        MutableStateFlow booleanFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.visibleFlow = booleanFlow;
        this.visible = FlowKt.asStateFlow(booleanFlow);

        MutableStateFlow enabledFlow = StateFlowKt.MutableStateFlow(Boolean.TRUE);
        this.enabledFlow = enabledFlow;
        this.enabled = FlowKt.asStateFlow(enabledFlow);

        MutableStateFlow resultFlow = StateFlowKt.MutableStateFlow(null);
        this.resultFlow = resultFlow;
        this.result = FlowKt.asStateFlow(resultFlow);

        // Each view model gets its own RecorderState and StudioBridge, created here.
        RecorderState controller = new RecorderState(context);
        this.popupController = controller;
        this.studioBridge = new StudioBridge();
    }

    public final void dismiss() {
        // If removeCurrent returns true, the call ends here and neither the visible flag nor
        // onDismiss is touched.
        if(this.tooltipRepository.removeCurrent()) {
            return;
        } else {
            MutableStateFlow open = this.visibleFlow;
            // Example: with removeCurrent false and visible true, the flag becomes false and
            // onDismiss is not called. A later call with removeCurrent still false and visible now
            // false reaches onDismiss.
            if(((Boolean)open.getValue()).booleanValue()) {
                open.setValue(Boolean.FALSE);
            } else {
                this.onDismiss.invoke();
            }
        }
    }
}

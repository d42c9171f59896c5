package app.toolbar;

import app.importer.RecorderState;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Drives the message and progress overlay state held by a {@link RecorderState}.
 */
public final class TooltipController {

    public final RecorderState viewModel;

    /** Scope in which event callbacks are collected. */
    public final CoroutineScope scope;

    /**
     * Creates a new tooltip controller.
     *
     * @param viewModel the view model holding the overlay state
     * @param scope coroutine scope to collect events in
     */
    public TooltipController(RecorderState viewModel, CoroutineScope scope) {
        Intrinsics.checkNotNullParameter(viewModel, "vm");
        this.viewModel = viewModel;
        this.scope = scope;
    }

    /**
     * Runs the given callback for each value of the view model's event flow.
     */
    public final void launchCallback(kotlin.jvm.functions.Function0 callback) {
        // Every value of the events flow runs the callback once, collected in this controller's
        // scope.
        FlowKt.launchIn(
                FlowKt.onEach(this.viewModel.events, new RunCallbackJob(callback, null)),
                this.scope);
    }

    /**
     * Shows the overlay with the given progress and, optionally, a new text.
     *
     * @param resId string resource to display, or 0 to keep the current text
     * @param progress progress value to show
     */
    public final void showProgress(int resId, float progress) {
        // The overlay is enabled before progress and text change. A resId of 0 keeps the last
        // title, even one left over from before hide.
        RecorderState vm = this.viewModel;
        MutableStateFlow flow = vm.enabled;
        Boolean value = (Boolean) true;
        flow.getClass();
        flow.setValue(value);
        Float boxedProgress = progress;
        MutableStateFlow progressFlow = vm.progress;
        progressFlow.getClass();
        progressFlow.setValue(boxedProgress);
        if (resId != 0) {
            String text = vm.context.getString(resId);
            vm.title.setValue(text);
        }
    }

    /**
     * Shows a text message; the progress is set to -1.
     *
     * @param text message to display
     */
    public final void showMessage(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        RecorderState vm = this.viewModel;
        vm.getClass();
        MutableStateFlow flow = vm.enabled;
        Boolean value = (Boolean) true;
        flow.getClass();
        flow.setValue(value);
        MutableStateFlow titleFlow = vm.title;
        titleFlow.getClass();
        titleFlow.setValue(text);
        MutableStateFlow progressFlow = vm.progress;
        // Progress -1 marks a plain text message, distinct from the -2 used by showResource.
        float negProgress = -1.0f;
        progressFlow.getClass();
        progressFlow.setValue(negProgress);
    }

    /**
     * Shows the text of the given string resource; the progress is set to -2.
     *
     * @param resId resource identifier for the text message
     */
    public final void showResource(int resId) {
        RecorderState vm = this.viewModel;
        MutableStateFlow flow = vm.enabled;
        Boolean value = (Boolean) true;
        flow.getClass();
        flow.setValue(value);
        String text = vm.context.getString(resId);
        vm.title.setValue(text);
        MutableStateFlow progressFlow = vm.progress;
        // Progress -2 marks a resource message, distinct from the -1 used by showMessage.
        float marker = -2.0f;
        progressFlow.getClass();
        progressFlow.setValue(marker);
    }

    /** Hides the overlay. */
    public final void hide() {
        // Only the enabled flag changes; title and progress keep their last values.
        MutableStateFlow flow = this.viewModel.enabled;
        Boolean value = (Boolean) false;
        flow.getClass();
        flow.setValue(value);
    }
}

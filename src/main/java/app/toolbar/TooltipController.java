package app.toolbar;

import app.importer.RecorderState;

import K7.c0_2;
import K7.p0_2;
import K7.y_2;

import x7.j;

/**
 * Drives the message and progress overlay state held by a {@link RecorderState}.
 */
public final class TooltipController {

    public final RecorderState viewModel;

    /** Scope in which event callbacks are collected. */
    public final M7.c_2 scope;

    /**
     * Creates a new tooltip controller.
     *
     * @param viewModel the view model holding the overlay state
     * @param scope coroutine scope to collect events in
     */
    public TooltipController(RecorderState viewModel, M7.c_2 scope) {
        j.f(viewModel, "vm");
        this.viewModel = viewModel;
        this.scope = scope;
    }

    /**
     * Runs the given callback for each value of the view model's event flow.
     */
    public final void launchCallback(w7.a_2 callback) {
        // Every value of the events flow runs the callback once, collected in this controller's
        // scope.
        c0_2.r(
                new y_2(this.viewModel.events, new RunCallbackJob(callback, null), 3),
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
        p0_2 flow = vm.enabled;
        Boolean value = (Boolean) true;
        flow.getClass();
        flow.j(null, value);
        Float boxedProgress = progress;
        p0_2 progressFlow = vm.progress;
        progressFlow.getClass();
        progressFlow.j(null, boxedProgress);
        if (resId != 0) {
            String text = vm.context.getString(resId);
            vm.title.i(text);
        }
    }

    /**
     * Shows a text message; the progress is set to -1.
     *
     * @param text message to display
     */
    public final void showMessage(String text) {
        j.f(text, "text");
        RecorderState vm = this.viewModel;
        vm.getClass();
        p0_2 flow = vm.enabled;
        Boolean value = (Boolean) true;
        flow.getClass();
        flow.j(null, value);
        p0_2 titleFlow = vm.title;
        titleFlow.getClass();
        titleFlow.j(null, text);
        p0_2 progressFlow = vm.progress;
        // Progress -1 marks a plain text message, distinct from the -2 used by showResource.
        float negProgress = -1.0f;
        progressFlow.getClass();
        progressFlow.j(null, negProgress);
    }

    /**
     * Shows the text of the given string resource; the progress is set to -2.
     *
     * @param resId resource identifier for the text message
     */
    public final void showResource(int resId) {
        RecorderState vm = this.viewModel;
        p0_2 flow = vm.enabled;
        Boolean value = (Boolean) true;
        flow.getClass();
        flow.j(null, value);
        String text = vm.context.getString(resId);
        vm.title.i(text);
        p0_2 progressFlow = vm.progress;
        // Progress -2 marks a resource message, distinct from the -1 used by showMessage.
        float marker = -2.0f;
        progressFlow.getClass();
        progressFlow.j(null, marker);
    }

    /** Hides the overlay. */
    public final void hide() {
        // Only the enabled flag changes; title and progress keep their last values.
        p0_2 flow = this.viewModel.enabled;
        Boolean value = (Boolean) false;
        flow.getClass();
        flow.j(null, value);
    }
}

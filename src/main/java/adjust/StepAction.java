package adjust;

import com.gardalix.talnevia.stretch.screen.views.AdjustView;

/** One step of the stepper: kind 0 steps down (the minus button), kind 1 steps up. */
public final class StepAction implements Runnable {
    public final AdjustView view;
    public final int kind;

    public StepAction(AdjustView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        AdjustView v = this.view;
        v.commitValue(kind == 0 ? v.value.subtract(v.step) : v.value.add(v.step), ChangeReason.BUTTON);
    }
}

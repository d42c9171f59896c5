package tasks;

import com.gardalix.talnevia.stretch.screen.views.AdjustView;

/** Ends a change of the stepper: its changing value goes back to null. */
public final class CommitRunnable implements Runnable {
    public final int kind;
    public final AdjustView view;

    public CommitRunnable(int kind, AdjustView view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        view.valueFlow.setValue(null);
    }
}

package gesture;

import android.view.View;

import kotlin.jvm.internal.Ref;

/**
 * Hold to repeat: while the button stays pressed this steps every 150 ms and marks the touch, so
 * the release adds no extra step.
 */
public final class DragHelper implements Runnable {
    public final View pressedView;
    public final Ref.BooleanRef touched;
    public final Runnable onRepeat;
    public final View clickView;

    public DragHelper(View pressedView, Ref.BooleanRef touched, Runnable onRepeat, View clickView, int kind) {
        this.pressedView = pressedView;
        this.touched = touched;
        this.onRepeat = onRepeat;
        this.clickView = clickView;
    }

    @Override
    public void run() {
        if (pressedView.isPressed()) {
            touched.element = true;
            onRepeat.run();
            clickView.performClick();
            clickView.postDelayed(this, 150L);
        }
    }
}

/*
 * Detects a double tap on the value label from DOWN times alone: a DOWN within the view's
 * doubleTapTimeout of the previously recorded one invokes onToggle, if it is set.
 */
package adjust;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.gardalix.talnevia.stretch.screen.views.AdjustView;

/** Double tap on the value label runs the stepper's toggle. */
public final class TextTouchListener implements View.OnTouchListener {
    public final View label;
    public final AdjustView view;
    public long lastTapTime;

    public TextTouchListener(View label, AdjustView view) {
        this.label = label;
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            long now = SystemClock.uptimeMillis();
            // Zero means no first tap is pending. Clearing it after a toggle makes a third quick
            // tap start a new pair: with a 300 ms timeout, DOWNs at 1000, 1200 and 1400 toggle
            // once, at 1200.
            if (lastTapTime != 0L && now - lastTapTime <= view.doubleTapTimeout) {
                lastTapTime = 0L;
                if (view.onToggle != null) {
                    view.onToggle.invoke();
                }
            } else {
                lastTapTime = now;
            }
        }
        return true;
    }
}

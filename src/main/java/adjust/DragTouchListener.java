/*
 * Turns touches on one stepper button into AdjustView value commits. DOWN saves the start value
 * and x and posts the repeat runnable. MOVE beyond tenDp commits DRAG values relative to that
 * start. UP or CANCEL clears the press and the pending repeat, then calls scheduleCommit. The
 * touched flag arrives as a shared reference, and a release runs StepAction only if neither it nor
 * swiping became true during the press.
 */
package adjust;

import android.view.MotionEvent;
import android.view.View;

import com.gardalix.talnevia.stretch.screen.views.AdjustView;

import gesture.DragHelper;

import java.math.BigDecimal;

import kotlin.jvm.internal.Ref;

/**
 * Touch on a plus/minus button: a tap steps once, a hold repeats after the long-press timeout, a
 * swipe past 10 dp sets the value from the press-start value, 700 dp per unit (mirrored in RTL).
 */
public final class DragTouchListener implements View.OnTouchListener {
    public final View button;
    public final Ref.BooleanRef touched;
    public final AdjustView view;
    public final DragHelper repeat;
    public final StepAction step;
    public float touchStartX;
    public boolean swiping;

    public DragTouchListener(View button, Ref.BooleanRef touched, AdjustView view, DragHelper repeat, StepAction step) {
        this.button = button;
        this.touched = touched;
        this.view = view;
        this.repeat = repeat;
        this.step = step;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A DOWN while the button is already pressed is ignored, so the first press keeps
                // its start value and its posted repeat.
                if (!button.isPressed()) {
                    touched.element = false;
                    button.setPressed(true);
                    swiping = false;
                    button.postDelayed(repeat, view.longPressTimeout);
                    view.startValue = view.value;
                    touchStartX = event.getX();
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getX() - touchStartX;
                if (Math.abs(dx) > view.tenDp) {
                    swiping = true;
                    touched.element = false;
                    button.setPressed(false);
                    int dir = view.isRtl ? -1 : 1;
                    // Going through the float's decimal string keeps binary float error out of the
                    // BigDecimal. Example: dx 35 px at density 3.5 gives 35 / 2450 ≈ 0.0143 before
                    // roundValue. The delta is added to startValue, not to value, so the result
                    // follows the finger instead of accumulating.
                    BigDecimal delta = view.roundValue(new BigDecimal(String.valueOf(dir * dx / (view.density * 700.0f))));
                    view.commitValue(view.startValue.add(delta), ChangeReason.DRAG);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only UP can step; a CANCEL just clears the press.
                if (event.getActionMasked() == MotionEvent.ACTION_UP && !touched.element && !swiping) {
                    step.run();
                }
                touched.element = false;
                button.setPressed(false);
                button.removeCallbacks(repeat);
                swiping = false;
                view.scheduleCommit();
                break;
            default:
                break;
        }
        // Consuming every event, DOWN included, keeps the MOVE and UP events coming to this
        // listener.
        return true;
    }
}

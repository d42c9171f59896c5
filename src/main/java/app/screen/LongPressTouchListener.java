package app.screen;

import touch.LongPressRunnable;

import android.view.MotionEvent;
import android.view.View;

import functions.Action;

import jvm.BooleanHolder;

/**
 * Splits touches into a tap and a long press. Both flags live in shared holders, so any code
 * holding the same holders sees and can change the gesture state.
 */
public final class LongPressTouchListener implements View.OnTouchListener {
    public LongPressTouchListener(View view, BooleanHolder pressedState, BooleanHolder longPressedState,
            LongPressRunnable longPressRunnable, long delayMillis, Action onTap, Action onLongPress) {
        this.view = view;
        this.pressedState = pressedState;
        this.longPressedState = longPressedState;
        this.longPressRunnable = longPressRunnable;
        this.delayMillis = delayMillis;
        this.onTap = onTap;
        this.onLongPress = onLongPress;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int action;
        action = event.getAction();
        BooleanHolder pressed = this.pressedState;
        BooleanHolder longPressed = this.longPressedState;
        LongPressRunnable runnable = this.longPressRunnable;
        View view = this.view;
        // Action codes: 0 is down, 1 is up and 3 is cancel. Moves and all other actions are
        // ignored.
        if (action != 0) {
            Action longPressAction = this.onLongPress;
            if (action != 1) {
                // Cancel skips onTap but still ends a long press and resets both flags.
                if (action == 3) {
                    view.setPressed(false);
                    view.removeCallbacks(runnable);
                    if (longPressed.value) {
                        longPressAction.invoke();
                    }

                    pressed.value = false;
                    longPressed.value = false;
                }
            } else {
                // The tap fires only if pressed is still set at release. Clearing it earlier
                // suppresses the tap.
                if (pressed.value) {
                    this.onTap.invoke();
                }

                view.setPressed(false);
                view.removeCallbacks(runnable);
                // Here onLongPress runs at release or cancel, whenever longPressed is set.
                if (longPressed.value) {
                    longPressAction.invoke();
                }

                pressed.value = false;
                longPressed.value = false;
            }
        } else {
            // Down resets longPressed and schedules the runnable after delayMillis. Up and cancel
            // remove it, so an early release keeps it from running.
            view.setPressed(true);
            pressed.value = true;
            longPressed.value = false;
            view.postDelayed(this.longPressRunnable, this.delayMillis);
        }
        // Every event is consumed, so the view's own touch and click handling never sees it.
        return true;
    }
    public final View view;
    public final BooleanHolder pressedState;
    public final BooleanHolder longPressedState;
    public final LongPressRunnable longPressRunnable;
    public final long delayMillis;
    public final Action onTap;
    public final Action onLongPress;
}

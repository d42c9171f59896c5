/*
 * Turns a view's touch stream into tap and long-press callbacks through two shared boolean refs.
 * Down marks the view pressed, sets pressed to true and longPressed to false, and posts the
 * long-press runnable after delayMillis. Up runs onTap while pressed is still true. Up and cancel
 * then unpress the view, cancel the pending runnable, run onLongPress if longPressed is set, and
 * clear both refs. Because the refs are mutable holders passed in from outside, every other holder
 * of them sees these changes, and their changes steer what up and cancel do.
 */
package app.screen;

import touch.LongPressRunnable;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Ref;

public final class LongPressTouchListener implements View.OnTouchListener {
    public LongPressTouchListener(View view, Ref.BooleanRef pressedState, Ref.BooleanRef longPressedState,
            LongPressRunnable longPressRunnable, long delayMillis, Function0 onTap, Function0 onLongPress) {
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
        Ref.BooleanRef pressed = this.pressedState;
        Ref.BooleanRef longPressed = this.longPressedState;
        LongPressRunnable runnable = this.longPressRunnable;
        View view = this.view;
        // Down, up and cancel are handled. Moves and all other actions are ignored.
        if (action != MotionEvent.ACTION_DOWN) {
            Function0 longPressAction = this.onLongPress;
            if (action != MotionEvent.ACTION_UP) {
                if (action == MotionEvent.ACTION_CANCEL) {
                    view.setPressed(false);
                    // Removing the posted runnable means a release or cancel before delayMillis
                    // keeps the long-press runnable from ever running.
                    view.removeCallbacks(runnable);
                    // onLongPress runs on release, not when the delay expires, and only if
                    // longPressed was set after the last down cleared it.
                    if (longPressed.element) {
                        longPressAction.invoke();
                    }

                    pressed.element = false;
                    longPressed.element = false;
                }
            } else {
                // The tap depends on pressed still being true, so any other holder of this ref can
                // suppress it by clearing it first.
                if (pressed.element) {
                    this.onTap.invoke();
                }

                view.setPressed(false);
                view.removeCallbacks(runnable);
                if (longPressed.element) {
                    longPressAction.invoke();
                }

                pressed.element = false;
                longPressed.element = false;
            }
        } else {
            view.setPressed(true);
            pressed.element = true;
            longPressed.element = false;
            view.postDelayed(this.longPressRunnable, this.delayMillis);
        }
        // Returning true for every event, down included, keeps the view receiving the rest of the
        // gesture.
        return true;
    }
    public final View view;
    public final Ref.BooleanRef pressedState;
    public final Ref.BooleanRef longPressedState;
    public final LongPressRunnable longPressRunnable;
    public final long delayMillis;
    public final Function0 onTap;
    public final Function0 onLongPress;
}

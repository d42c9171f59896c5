/*
 * Turns a horizontal drag on the waveform into seeks. Touch down reads the current time and x into
 * shared refs. Each move past the touch slop sets time to the down time minus dx divided by
 * pxPerMs, clamped at 0, and sends it as a non-final seek. Up or cancel after a drag sends the
 * last time as the final seek. A touch that never dragged becomes a click on up.
 */
package touch;

import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import com.gardalix.talnevia.waveform.WaveformView;

import core.OnWaveActionListener;

import kotlin.jvm.internal.Ref;

/**
 * Drag on the waveform: the time moves against the finger (dragging left goes forward), from the
 * time read at the touch down. A touch that never passes the touch slop is a click.
 */
public final class DragTouchListener implements View.OnTouchListener {
    public final Ref.LongRef downTime;
    public final OnWaveActionListener listener;
    public final Ref.FloatRef downX;
    public final WaveformView view;
    public final VelocityTracker velocityTracker;
    public boolean dragging;
    public long time;

    public DragTouchListener(Ref.LongRef downTime, OnWaveActionListener listener, Ref.FloatRef downX, WaveformView view, VelocityTracker velocityTracker) {
        this.downTime = downTime;
        this.listener = listener;
        this.downX = downX;
        this.view = view;
        this.velocityTracker = velocityTracker;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every event is added first; on down the tracker is cleared and the event added again, so
        // its history starts at this gesture.
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                velocityTracker.clear();
                velocityTracker.addMovement(event);
                downTime.element = listener.getCurrentTimeMs();
                downX.element = event.getX();
                time = downTime.element;
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getX() - downX.element;
                // Once the slop is passed, dragging stays on for the rest of the gesture even if
                // the finger returns near its start.
                if (!dragging && Math.abs(dx) > ViewConfiguration.get(view.getContext()).getScaledTouchSlop()) {
                    dragging = true;
                }
                float pxPerMs = view.translator.pxPerMs;
                // A scale of zero or below skips seeking, so there is never a division by zero.
                if (dragging && pxPerMs > 0.0f) {
                    // With pxPerMs 0.1 and the finger 50 px left (dx -50), time becomes down time
                    // + 500 ms; dragging right past the start clamps at 0.
                    time = Math.max(0L, downTime.element - (long) (dx / pxPerMs));
                    view.setTime(time);
                    listener.onSeek(time, false);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    listener.onSeek(time, true);
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP && view.getEnableClickEvent()) {
                    view.performClick();
                }
                dragging = false;
                // Every branch returns true, so the view keeps getting the rest of the gesture.
                return true;
            default:
                return true;
        }
    }
}

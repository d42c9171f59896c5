/*
 * Forwards every touch event on a view to a GestureDetector and returns false, so Android treats
 * the event as not consumed by this listener and the view's own touch handling still runs.
 */
package app.spectrum;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class GestureTouchListener implements View.OnTouchListener {
    /**
     * Every mode value, including ones other than 0 and 1, takes the same path.
     */
    public final int mode;
    public final GestureDetector detector;

    public GestureTouchListener(GestureDetector gestureDetector, int mod) {
        this.mode = mod;
        this.detector = gestureDetector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (mode) {
            case 0: {
                this.detector.onTouchEvent(motionEvent);
                return false;
            }
            case 1: {
                this.detector.onTouchEvent(motionEvent);
                return false;
            }
            default: {
                this.detector.onTouchEvent(motionEvent);
                return false;
            }
        }
    }
}

/*
 * Chooses once, at class load, a helper for view property setters: TransitionUtilsApi29 on API 29
 * and above, otherwise a base PlaybackController. Both static setters forward to that helper.
 */
package app.transition;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

public abstract class TransitionUtils {
    public static PlaybackController impl;
    public static final LayoutChangeListener TRANSLATION_ALPHA;

    static {
        PlaybackController playbackController;
        if (Build.VERSION.SDK_INT >= 29) {
            playbackController = new TransitionUtilsApi29();
        } else {
            playbackController = new PlaybackController();
        }
        impl = playbackController;
        // A property named "translationAlpha" of type Float, kept as a shared constant.
        TRANSLATION_ALPHA = new LayoutChangeListener(Float.class, "translationAlpha", 5);
        new LayoutChangeListener(Rect.class, "clipBounds", 6);
    }

    public static void setLeftTopRightBottom(View view, int i, int i2, int i3, int i4) {
        impl.setLeftTopRightBottom(view, i, i2, i3, i4);
    }

    public static void setTransitionVisibility(View view, int i) {
        impl.setTransitionVisibility(view, i);
    }
}

/*
 * Static one-call helpers over platform APIs: saving a coordinator layout's styleable attribute
 * data, turning status-bar contrast off and navigation-bar contrast on for a window, and putting
 * an engine service in the foreground.
 */
package app.engine;

import android.app.Notification;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Window;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.gardalix.talnevia.engine.service.EngineService;

public abstract class CompatUtils {

    public static void saveStyleableAttributes(CoordinatorLayout layout, Context context, int[] styleable, AttributeSet attrs, TypedArray a) {
        layout.saveAttributeDataForStyleable(context, styleable, attrs, a, 2130968923, 0);
    }

    public static void disableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static void enableNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(true);
    }

    public static void startForegroundCompat(EngineService service, Notification n) {
        // Notification id 1042 is the same number as the request code of the stop intent built for
        // the media notifier.
        service.startForeground(1042, n, 2);
    }
}

/*
 * Works out the current window's size class and passes it to a composable content lambda. In
 * preview mode it uses the configuration's screen size in dp. Otherwise it finds the hosting
 * Activity, reads the window bounds in pixels by a method chosen by API level, and converts them
 * to dp with the current density. The Material3 width and height classes are then mapped onto the
 * app's own SizeClass values.
 */
package app.ui.theme

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.util.Log
import androidx.compose.material3.windowsizeclass.WindowHeightSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import java.lang.reflect.InvocationTargetException

/**
 * Holds null unless a value is provided higher up in the composition.
 */
private val LocalWindowSizeClass = compositionLocalOf<WindowSizeClass?> { null }

/**
 * Unwraps ContextWrapper layers recursively until an Activity is found; an unwrapped non-Activity
 * context, such as an application context, yields null.
 */
fun getActivity(context: Context): Activity? = when (context) {
    is Activity -> context
    is ContextWrapper -> getActivity(context.baseContext)
    else -> null
}

/**
 * Calculates and provides the [WindowSizeClass] for the current window.
 */
@Composable
inline fun <R> computeWindowSizeClass(crossinline content: @Composable (WindowSizeClass) -> R): R {
    val sizeClass = if (isPreviewMode()) {
        val configuration = LocalConfiguration.current
        val width = configuration.screenWidthDp.dp
        val height = configuration.screenHeightDp.dp

        // Calculate the size class.
        calculateWindowSizeClass(DpSize(width, height))
    } else {
        // The measured path needs an Activity for its window manager and resources, so without one
        // it throws instead of guessing a size.
        val activity = getActivity(LocalContext.current)
            ?: throw TaggedException(IllegalStateException("Activity context required"), "CRITICAL")
        // Subscribes to configuration changes.
        LocalConfiguration.current
        val density = LocalDensity.current
        // Bounds source by API level: R and later read current window metrics; Q reads the
        // configuration's windowConfiguration bounds by reflection; P uses
        // mGetRealSizeBoundsFallback; older levels measure the default display.
        val bounds = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.windowManager.currentWindowMetrics.bounds
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val configuration = activity.resources.configuration
            // Each reflection failure is logged and handled the same way, falling back to
            // mGetRealSizeBoundsFallback so Q devices still get bounds.
            try {
                val field =
                    configuration.javaClass.getDeclaredField("windowConfiguration")
                field.isAccessible = true
                val windowInfo = field.get(configuration)
                val method = windowInfo.javaClass.getDeclaredMethod("getBounds")
                val windowInfoBounds = method.invoke(windowInfo) as Rect
                Rect(windowInfoBounds)
            } catch (e: NoSuchFieldException) {
                Log.w("a", e)
                activity.mGetRealSizeBoundsFallback()
            } catch (e: NoSuchMethodException) {
                Log.w("a", e)
                activity.mGetRealSizeBoundsFallback()
            } catch (e: IllegalAccessException) {
                Log.w("a", e)
                activity.mGetRealSizeBoundsFallback()
            } catch (e: InvocationTargetException) {
                Log.w("a", e)
                activity.mGetRealSizeBoundsFallback()
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            activity.mGetRealSizeBoundsFallback()
        } else {
            val bounds = Rect()
            val windowManager = activity.windowManager
            val display = windowManager.defaultDisplay
            // These bounds come from getRectSize; the block below checks whether adding the
            // navigation bar height reaches the display's real size.
            display.getRectSize(bounds)

            // Extends the bounds by the navigation bar when that reaches the real display size.
            if (!activity.isInMultiWindowMode) {
                val realSize = Point()
                display.getRealSize(realSize)
                val resources = activity.resources
                val resourceId = resources.getIdentifier(
                    "navigation_bar_height",
                    "dimen",
                    "android"
                )
                val navBarHeight =
                    if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
                // Example: bottom 1794, bar 126, real height 1920 gives 1794 + 126 = 1920, so
                // bottom becomes 1920; if not, a bar along the side is tested the same way against
                // the real width.
                if (bounds.bottom + navBarHeight == realSize.y) {
                    bounds.bottom += navBarHeight
                } else if (bounds.right + navBarHeight == realSize.x) {
                    bounds.right += navBarHeight
                }
            }
            bounds
        }
        // The copy is still in pixels; density converts its width and height to dp before
        // classification.
        val composeBounds = Rect(bounds.left, bounds.top, bounds.right, bounds.bottom).toComposeRect()

        // calculate the size class.
        calculateWindowSizeClass(with(density) { Size(composeBounds.width, composeBounds.height).toDpSize() })
    }

    // Only the three known classes are mapped; any other value fails fast with error() instead of
    // picking a default.
    val width = when (val widthSizeClass = sizeClass.widthSizeClass) {
        WindowWidthSizeClass.Compact -> SizeClass.Compact
        WindowWidthSizeClass.Medium -> SizeClass.Medium
        WindowWidthSizeClass.Expanded -> SizeClass.Expanded
        else -> error("Unexpected width size class: $widthSizeClass")
    }
    val height = when (val heightSizeClass = sizeClass.heightSizeClass) {
        WindowHeightSizeClass.Compact -> SizeClass.Compact
        WindowHeightSizeClass.Medium -> SizeClass.Medium
        WindowHeightSizeClass.Expanded -> SizeClass.Expanded
        else -> error("Unexpected height size class: $heightSizeClass")
    }

    return content(WindowSizeClass(width, height))
}

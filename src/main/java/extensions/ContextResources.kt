package extensions

import android.content.Context
import androidx.core.content.ContextCompat
import colors.ColorRes

/** The colour int of a colour resource. */
fun Context.resolveColor(color: ColorRes): Int = ContextCompat.getColor(this, color.id)

/** The text of a string resource. */
fun Context.resolveString(resId: Int): String = getString(resId)

/** The width of the display in pixels. */
val Context.screenWidth: Int
    get() = resources.displayMetrics.widthPixels

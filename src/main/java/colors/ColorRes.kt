package colors

import androidx.annotation.ColorRes as ColorResId

/** A colour named by its resource id, resolved against the current resources where it is drawn. */
data class ColorRes(@ColorResId val id: Int) : ColorRef

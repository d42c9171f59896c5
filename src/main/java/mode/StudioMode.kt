package mode

import androidx.annotation.StringRes
import com.gardalix.talnevia.R

/**
 * What the pending studio-check item shows for each studio state: its title, the state as its
 * value, and the item's test tag. No state has a subtitle.
 */
enum class StudioMode(@StringRes private val value: Int) {
    Idle(R.string.studio_state_idle),
    Running(R.string.studio_state_running),
    Starting(R.string.studio_state_starting),
    Stopped(R.string.studio_state_stopped);

    val tag: Any get() = "studioCheck$name"

    fun titleRes(): Int = R.string.studio_check_title

    fun subtitleRes(): Int? = null

    fun valueRes(): Int = value

    fun valueSubtitleRes(): Int? = null
}

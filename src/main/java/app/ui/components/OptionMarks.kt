package app.ui.components

import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.colorResource
import com.gardalix.talnevia.R
import settingsui.ToggleSection

/** The marks at the end of a settings option row. */
object OptionMarks {

    /** The switch of a boolean setting: shows the UI state and flips the setting. */
    @JvmStatic
    @Composable
    fun ToggleMark(property: app.ui.core.PropertyGetterLambda, toggle: MutableState<Any?>) {
        Switch(
            checked = toggle.value as Boolean,
            onCheckedChange = { ToggleSection.toggleValue(property, toggle) },
            colors = SwitchDefaults.colors(checkedTrackColor = colorResource(R.color.settings_accent)),
        )
    }

    /** The radio mark of one audio mode. */
    @JvmStatic
    @Composable
    fun ModeMark(selected: Boolean) {
        RadioButton(
            selected = selected,
            onClick = null,
            colors = RadioButtonDefaults.colors(selectedColor = colorResource(R.color.settings_accent)),
        )
    }
}

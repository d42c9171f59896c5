/*
 * Lays out the info block's rows. actionItem draws a clickable full-width row with a weighted
 * title and an optional trailing icon; versionItem draws a small line of secondary-coloured text
 * that is clickable only when onClick is given. Both draw an inset divider below themselves unless
 * isLast is true, so the caller marks the final row to end the block without one.
 */
package app.ui.items

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gardalix.talnevia.R

/** The rows of the settings sheet's info block (SettingsContent). */
object ItemComposables {

    /** A link row: its title opens [onClick]; [icon] (when given) follows the title. */
    @JvmStatic
    @Composable
    fun actionItem(titleRes: Int, onClick: () -> Unit, isLast: Boolean = false, icon: (@Composable () -> Any?)? = null) {
        Row(
            Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the title all the width the icon leaves over, which pushes the icon
            // to the row's end.
            Text(stringResource(titleRes), Modifier.weight(1f), color = colorResource(R.color.settings_text), fontSize = 15.sp)
            icon?.invoke()
        }
        if (!isLast) Divider(Modifier.padding(horizontal = 16.dp), color = colorResource(R.color.settings_divider))
    }

    /** The app's version line at the end of the info block. */
    @JvmStatic
    @Composable
    fun versionItem(version: String, isLast: Boolean, modifier: Modifier? = null, onClick: (() -> Unit)? = null) {
        // A null modifier starts from the empty Modifier. clickable comes before padding, so taps
        // on the padded area count too.
        Text(
            version,
            (modifier ?: Modifier).fillMaxWidth().let { if (onClick != null) it.clickable(onClick = onClick) else it }.padding(horizontal = 16.dp, vertical = 14.dp),
            color = colorResource(R.color.settings_text_secondary),
            fontSize = 13.sp,
        )
        if (!isLast) Divider(Modifier.padding(horizontal = 16.dp), color = colorResource(R.color.settings_divider))
    }
}

package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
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

/** The settings sheet's option rows and the titled block that holds them. */
object RadioOptions {

    /** A titled block of options: one section of the settings sheet. */
    @JvmStatic
    @Composable
    fun OptionColumn(titleRes: Int, content: @Composable () -> Unit) {
        Column(Modifier.fillMaxWidth().padding(top = 16.dp)) {
            Text(
                stringResource(titleRes),
                Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                color = colorResource(R.color.settings_accent),
                fontSize = 13.sp,
            )
            content()
        }
    }

    /**
     * One option: its label, then [trailing] (a switch or a radio mark); tapping the row runs
     * [onClick]. A divider follows every option but the last of its block.
     */
    @JvmStatic
    @Composable
    fun RadioOption(labelRes: Int, onClick: () -> Unit, isLast: Boolean = false, trailing: @Composable () -> Unit) {
        Row(
            Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                stringResource(labelRes),
                Modifier.weight(1f),
                color = colorResource(R.color.settings_text),
                fontSize = 15.sp,
            )
            trailing()
        }
        if (!isLast) {
            Divider(Modifier.padding(horizontal = 16.dp), color = colorResource(R.color.settings_divider))
        }
    }
}

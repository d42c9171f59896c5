/*
 * Draws one task-list row for a StudioCheck. Tapping the surface selects the check. The title and
 * optional subtitle sit on the left, the value and optional value subtitle are aligned to the end,
 * and a close icon button shows the check's details. All text comes from string resources that the
 * check's descriptor names.
 */
package app.util.compat

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.talnevia.screen.StudioCheck

// The studio check's row in TalneViaContent's task list (its DisplayTaskItem).
@Composable
internal fun StudioCheckRow(check: StudioCheck) {
    // The lambdas are keyed on check so the row does not receive new callbacks on every
    // recomposition.
    val onSelect = remember(check) { { check.select() } }
    val descriptor = check.descriptor
    val title = stringResource(descriptor.titleRes())
    val onDetails = remember(check) { { check.showDetails() } }
    // The descriptor's tag is cast to String for the test tag; a tag of any other type throws
    // ClassCastException.
    val modifier = Modifier.testTag(descriptor.tag as String)
    // The subtitles are optional. A null resource id leaves the slot empty.
    val subtitle = descriptor.subtitleRes()?.let { stringResource(it.toInt()) }
    val value = stringResource(descriptor.valueRes())
    // The value subtitle follows the same rule: a null id leaves out its Text, and a non-null id
    // is narrowed with toInt before the lookup.
    val valueSubtitle = descriptor.valueSubtitleRes()?.let { stringResource(it.toInt()) }
    Surface(modifier.fillMaxWidth().clickable(onClick = onSelect), tonalElevation = 3.dp) {
        Row(Modifier.padding(start = 16.dp, top = 8.dp, bottom = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the title column the space left after the value column and the icon
            // button, so a long title wraps instead of pushing them aside.
            Column(Modifier.weight(1f)) {
                Text(title, style = MaterialTheme.typography.titleMedium)
                subtitle?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
            }
            Column(horizontalAlignment = Alignment.End) {
                Text(value, style = MaterialTheme.typography.bodyMedium)
                valueSubtitle?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
            }
            IconButton(onClick = onDetails) { Icon(Icons.Filled.Close, contentDescription = null) }
        }
    }
}

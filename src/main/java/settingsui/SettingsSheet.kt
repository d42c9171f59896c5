package settingsui

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.ThemeScreenContent
import com.gardalix.talnevia.R

/**
 * The settings sheet over the main screen: it slides in from the right while the view model's
 * visible flag is true and out when it turns false. [offer] draws the offer card (given the
 * purchase and open-the-maker's-page actions), [footer] comes after the five sections.
 */
@Composable
fun SettingsSheet(holder: AudioSettingsHolder, offer: ComposableLambda, footer: ComposableLambda) {
    val visible by holder.analytics.visible.collectAsState()
    val transitionState = remember { MutableTransitionState(false) }
    transitionState.targetState = visible as Boolean
    val transition = updateTransition(transitionState, label = "settings sheet")
    // 0 is in place, 1 is one sheet width to the right.
    val progress = transition.animateFloat(label = "slide") { shown -> if (shown) 0f else 1f }
    val sheet = composableLambda(currentComposer, 1573391478, true, ThemeScreenContent(1, offer, holder, footer))
    BoxWithConstraints(Modifier.fillMaxSize()) {
        ThemeScreenContent(0, sheet, transitionState, progress).invoke(this, currentComposer, 0)
    }
}

/** The sheet's title bar: its title and a close button. */
@Composable
fun SheetTitleBar(titleRes: Int, onClose: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(start = 16.dp, end = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(
            stringResource(titleRes),
            Modifier.weight(1f),
            color = colorResource(R.color.settings_text),
            fontSize = 20.sp,
        )
        IconButton(onClick = onClose) {
            Icon(Icons.Filled.Close, stringResource(R.string.settings_close), tint = colorResource(R.color.settings_text))
        }
    }
}

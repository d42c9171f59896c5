package app.importer

import android.widget.FrameLayout
import androidx.compose.animation.AnimatedVisibility
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.info.AdjustInfo
import app.talnevia.screen.TalneViaViewModel
import app.ui.compose.PlayerFrameFactory
import kotlinx.coroutines.CoroutineScope

/**
 * Main content of the launcher: the FrameLayout 0x7f0a0060 that hosts the player screen
 * (PlayerFragment, added once the view exists through VisibilityResetListener), the content and
 * dialog slots above it, and the progress/message overlay of the view model.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun MainContent(
    viewModel: TalneViaViewModel,
    fragmentManager: FragmentManager,
    content: @Composable () -> Unit,
    dialog: @Composable () -> Unit,
    lifecycle: Lifecycle,
) {
    // Back goes to the view model: a shown hint goes first, then the settings sheet, else the
    // launcher is dismissed (ServiceFactory case 14).
    BackHandler { viewModel.dismiss() }
    val visible = remember { mutableStateOf(false) }
    LaunchedEffect(Unit, SetVisibleCoroutine(visible, null) as suspend CoroutineScope.() -> Unit)
    Box(Modifier.fillMaxSize()) {
        AndroidView(
            factory = PlayerFrameFactory.INSTANCE,
            modifier = Modifier.fillMaxSize(),
            update = { VisibilityResetListener(lifecycle, visible, fragmentManager).invoke(it) },
        )
        content()
        // A stepper's title and value while it changes, hidden 1 s after the change ends.
        val adjustInfo by viewModel.resultFlow.collectAsState()
        val adjustShown = remember { mutableStateOf(false) }
        val shownInfo = remember { mutableStateOf(AdjustInfo("", "")) }
        LaunchedEffect(adjustInfo) { ImportStateUpdater(adjustInfo as AdjustInfo?, adjustShown, shownInfo).update() }
        AnimatedVisibility(adjustShown.value, Modifier.align(Alignment.Center)) { CheckboxGroupContent(0, shownInfo).invoke(this, currentComposer, 0) }
        val overlay = viewModel.popupController
        val enabled by overlay.enabledFlow.collectAsState()
        if (enabled as Boolean) {
            val progress by overlay.progressFlow.collectAsState()
            val title by overlay.titleFlow.collectAsState()
            Box(Modifier.fillMaxSize().background(Color(0x99000000)), contentAlignment = Alignment.Center) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // A negative progress marks a plain message (-1 text, -2 resource): no indicator.
                    val value = progress as Float
                    if (value >= 0f) CircularProgressIndicator(progress = value)
                    Text(title.toString(), color = Color.White)
                }
            }
        }
        dialog()
    }
}

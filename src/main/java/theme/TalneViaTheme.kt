package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource

/** Material 3 dark colours with the app's background as background and surface. */
@Composable
fun TalneViaTheme(backgroundRes: Int, content: @Composable () -> Unit) {
    val background = colorResource(backgroundRes)
    MaterialTheme(colorScheme = darkColorScheme(background = background, surface = background), content = content)
}

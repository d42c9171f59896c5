/*
 * Renders an AdjustInfo as a centered two-line Compose label, with the title in 14 sp above the
 * value text in 28 sp, white on a rounded, translucent black panel.
 */
package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.info.AdjustInfo

/** The drawer of the main screen's adjust info: a stepper's title and value while it changes. */
object ContextUtils {
    @JvmStatic
    @Composable
    fun drawAdjustInfoAlternate(info: AdjustInfo) {
        // The background is applied before the padding, so the dark panel also covers the 20 dp by
        // 10 dp inset. The 0xCC alpha makes the panel about 80 percent opaque.
        Column(
            Modifier.background(Color(0xCC000000), RoundedCornerShape(12.dp)).padding(horizontal = 20.dp, vertical = 10.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(info.title, color = Color.White, fontSize = 14.sp)
            Text(info.valueText, color = Color.White, fontSize = 28.sp)
        }
    }
}

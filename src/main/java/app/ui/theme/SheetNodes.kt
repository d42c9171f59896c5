@file:JvmName("SheetNodes")

package app.ui.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Calls of the settings sheet's Java composables (ThemeScreenContent, ThemeDispatchLambda) that
// Java can't make itself: value-class arguments and results (Color, Dp). The node calls are in
// LayoutNodes.java (ComposeUiNode is hidden from Kotlin callers).

@Composable
fun colorFromResource(id: Int): Long = colorResource(id).value.toLong()

fun background(modifier: Modifier, color: Long): Modifier = modifier.background(Color(color.toULong()))

/** Taps on the sheet stay on the sheet instead of reaching the screen below it. */
fun consumeTouches(modifier: Modifier): Modifier = modifier.pointerInput(Unit) { detectTapGestures { } }

fun padBottom(modifier: Modifier, dp: Int): Modifier = modifier.padding(bottom = dp.dp)

fun size(modifier: Modifier, dp: Int): Modifier = modifier.size(dp.dp)

/** A tint filter with blend mode 5 (SrcIn), as IconComposable builds it. */
fun tintSrcIn(color: Long): ColorFilter = ColorFilter.tint(Color(color.toULong()), BlendMode.SrcIn)

/**
 * The sheet's slide: translationX = progress × the box's max width (infinite when unbounded).
 */
fun slideLayer(scope: BoxWithConstraintsScope, progress: State<Float>): GraphicsLayerScope.() -> Unit = {
    val maxWidthDp = if (scope.maxWidth == Dp.Infinity) Float.POSITIVE_INFINITY else scope.maxWidth.value
    translationX = progress.value * (density * maxWidthDp)
}

/*
 * Provides static helpers, exposed to Java through @JvmStatic and @JvmField, for Compose color and
 * text resolution, two small composables, SVG-style path data, a tagged Long duration encoding,
 * packing of int and float pairs, argument pushing into an ArgumentFrame, and string joining and
 * formatting. Path data goes through parsePathData, which cuts the string into PathSegment nodes
 * with nextStart and parses their numbers with getFloats. applySvgPathData then replays those
 * nodes onto an android Path, carrying the current point, last control point and subpath start
 * from node to node. The duration helpers all end in durationOfLong or durationOfMillis, which
 * choose between a nanosecond and a millisecond form.
 */
package app.util.compat

import android.content.Context
import android.content.res.Configuration
import android.graphics.Path
import android.graphics.Typeface
import android.os.Build
import android.text.InputFilter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.work.Logger
import app.ui.buttoncolors.ButtonDefaults
import ui.node.ops.ArgumentFrame
import clock.ElapsedTimeSource
import colors.ColorAlphaRef
import colors.ColorGradient
import colors.ColorRef
import colors.ColorRes
import colors.ColorValue
import common.Shared
import components.ChipComposables
import components.WorkMigrationConstants
import duration.Duration2
import duration.DurationUnits
import geometry.FloatPairCodec
import icons.IconStyle
import icons.IconTokens
import icons.TransformFunction
import java.io.File
import java.lang.reflect.Method
import java.time.Duration
import java.time.Instant
import java.util.logging.Level
import jvm.ClassContainer
import jvm.ClassHandle
import kotlin.reflect.KClass
import kotlin.time.DurationUnit
import locals.ThemeLocals
import palette.ColorResolver
import parsing.ErrorCollector
import parsing.ParseContext
import parsing.ParseResult
import parsing.ParsingTarget
import pathdata.PathSegment
import res.ColorReader
import runtimechecks.RuntimeErrors
import app.settings2.Settings
import strings.StringBuilders
import app.talnevia.screen.StudioCheck
import support.ResultFailure
import textres.Plain
import textres.Resource
import textres.TextRes
import app.ui.theme.ThemeResolver
import text.layout.TextStyleSpec

/**
 * Subclasses supply the four boolean setters and the input-filter transform; every other member is
 * in the companion and needs no instance.
 */
abstract class AppHelpers {

    abstract fun setActive(value: Boolean)

    abstract fun setLocked(value: Boolean)

    abstract fun setVisible(value: Boolean)

    abstract fun setExpanded(value: Boolean)

    abstract fun filterInputs(filters: Array<InputFilter>): Array<InputFilter>

    companion object {
        @JvmField
        val NINE = 9

        @JvmField
        val SIX = 6

        @JvmField
        val TEN = 10

        @JvmField
        val FIVE = 5

        // Unlike the other numbers, this is a compile-time constant, so its value is inlined at
        // each use site rather than read from a static field.
        const val FIFTEEN = 15

        // Mutable and unsynchronized, paired with cachedMethod below; none of the companion's own
        // methods read or write either field.
        @JvmField
        var methodFetched = false

        @JvmField
        var cachedMethod: Method? = null

        // Bound in nanoseconds for the nanosecond form; durationOfLong converts it into the
        // caller's unit before comparing.
        private const val MAX_NANOS = 4611686018426999999L
        // Clamp bound for the millisecond form used by durationOfLong.
        private const val MAX_MILLIS = 4611686018427387903L

        @JvmStatic
        fun adjustFontWeight(configuration: Configuration, typeface: Typeface?): Typeface? {
            // Int.MAX_VALUE is the platform's undefined value for fontWeightAdjustment, and 0
            // means no change; in either case, below API 31, or for a null typeface, null is
            // returned and the caller must keep its own typeface.
            if (Build.VERSION.SDK_INT >= 31 && configuration.fontWeightAdjustment != Int.MAX_VALUE
                && configuration.fontWeightAdjustment != 0 && typeface != null
            ) {
                val weight = typeface.weight
                // The adjustment is added to the current weight and clamped to 1..1000, e.g.
                // weight 400 with +300 gives 700 and weight 900 with +300 clamps to 1000; italic
                // style is kept.
                return Typeface.create(
                    typeface,
                    (configuration.fontWeightAdjustment + weight).coerceIn(1, 1000),
                    typeface.isItalic
                )
            }
            return null
        }

        @JvmStatic
        fun migrateWorkDatabase(context: Context) {
            val databasePath = context.getDatabasePath("androidx.work.workdb")
            // Runs only while the database is still in the default database directory; once the
            // main file is renamed away, later calls skip the whole block.
            if (databasePath.exists()) {
                Logger.get().debug(WorkMigrationConstants.TAG, "Migrating WorkDatabase to the no-backup directory")
                val sourcePath = context.getDatabasePath("androidx.work.workdb")
                val noBackupFilesDir = context.noBackupFilesDir
                val target = File(noBackupFilesDir, "androidx.work.workdb")
                // The database file itself plus its companion files (journal, wal, ...)
                val paths = WorkMigrationConstants.DATABASE_EXTRA_FILES.associate {
                    // Each suffix S maps sourcePath+S to target+S; the main file pair is added
                    // last, and since the map keeps insertion order, the companion files are moved
                    // before it.
                    File(sourcePath.path + it) to File(target.path + it)
                } + (sourcePath to target)
                for ((source, destination) in paths) {
                    // Missing sources are skipped; an existing destination only logs a warning
                    // before the rename is tried.
                    if (source.exists()) {
                        if (destination.exists()) {
                            Logger.get().warning(WorkMigrationConstants.TAG, "Over-writing contents of $destination")
                        }
                        // A failed rename is only logged, not thrown, so the remaining files are
                        // still attempted.
                        val message = if (source.renameTo(destination)) "Migrated ${source}to $destination"
                        else "Renaming $source to $destination failed"
                        Logger.get().debug(WorkMigrationConstants.TAG, message)
                    }
                }
            }
        }

        @JvmStatic
        fun withAlpha(modifier: Modifier, alpha: Float): Modifier =
            if (alpha != 1f) androidx.compose.ui.graphics.a_2.b(modifier, alpha, 0f, null, true, 126971) else modifier

        @Composable
        @JvmStatic
        fun colorFromResource(resId: Int): Color {
            val context = LocalContext.current
            return ColorReader.readColor(context, resId)
        }

        @Composable
        @JvmStatic
        fun resolveColor(colorRes: ColorRef): Color = when (colorRes) {
            is ColorValue -> Color(colorRes.value)
            is ColorRes -> colorFromResource(colorRes.id)
            is ColorGradient -> {
                // Both ends are turned into ARGB ints so the blend is cached on plain values;
                // remember recomputes only when start, end or fraction change.
                val start = resolveColor(colorRes.start).toArgb()
                val end = resolveColor(colorRes.end).toArgb()
                val mixed = remember(start, end, colorRes.fraction) { ResultFailure.blendArgb(colorRes.fraction, start, end) }
                // The blend result is loosely typed, so it is converted through Number to an ARGB
                // int.
                Color((mixed as Number).toInt())
            }

            is ColorAlphaRef -> {
                val baseColor = resolveColor(colorRes.base)
                // The alpha ref is applied to a ColorResolver built from the resolved base; the
                // ColorRef it returns is cached per base color and ref, then resolved again
                // because it may itself be a gradient or another alpha ref.
                val returnValue = remember(baseColor, colorRes) {
                    val base = ColorResolver(baseColor.toArgb())
                    colorRes.alpha(base) as ColorRef
                }
                resolveColor(returnValue)
            }
        }

        @Composable
        @JvmStatic
        fun resolveText(textRes: TextRes): CharSequence = when (textRes) {
            is Plain -> textRes.text
            is Resource -> {
                // The configuration value is read only so that this composable recomposes on a
                // configuration change and re-reads the text from resources.
                LocalConfiguration.current
                val resources = LocalContext.current.resources
                resources.getText(textRes.resId)
            }
        }

        // Maps theme-dependent color resources onto the current dynamic palette
        @Composable
        @JvmStatic
        fun resolveThemeColor(color: ColorRef): ColorRef {
            // The first matching branch wins; only a ColorRes equal to one of these ids is swapped
            // for a dynamic palette color, and any other ref, including ColorValue and gradients,
            // is returned unchanged. Two pairs of ids share a palette entry: one pair maps to
            // surfaceInteractivePrimaryRested and another to surfaceInteractiveTertiaryRested.
            return when {
                color == ColorRes(2131099812) -> ThemeLocals.LocalDynamicColors.current.glyphsPrimary
                color == ColorRes(2131099813) -> ThemeLocals.LocalDynamicColors.current.glyphsSecondary
                color == ColorRes(2131099802) -> ThemeLocals.LocalDynamicColors.current.glyphsInverted
                color == ColorRes(2131099800) -> ThemeLocals.LocalDynamicColors.current.glyphsDisabled
                color == ColorRes(2131100504) -> ThemeLocals.LocalDynamicColors.current.surfaceInactiveScreen
                color == ColorRes(2131100499) -> ThemeLocals.LocalDynamicColors.current.surfaceInactiveNeutral
                color == ColorRes(2131100500) -> ThemeLocals.LocalDynamicColors.current.surfaceInactiveNeutral2
                color == ColorRes(2131100497) -> ThemeLocals.LocalDynamicColors.current.surfaceInteractiveTertiaryRested
                color == ColorRes(2131100498) -> ThemeLocals.LocalDynamicColors.current.surfaceInteractivePrimaryRested
                color == ColorRes(2131100516) -> ThemeLocals.LocalDynamicColors.current.surfaceInteractivePrimaryRested
                color == ColorRes(2131100515) -> ThemeLocals.LocalDynamicColors.current.surfaceInteractivePrimaryFeedback
                color == ColorRes(2131100518) -> ThemeLocals.LocalDynamicColors.current.surfaceInteractiveSecondaryRested
                color == ColorRes(2131100517) -> ThemeLocals.LocalDynamicColors.current.surfaceInteractiveSecondaryFeedback
                color == ColorRes(2131100520) -> ThemeLocals.LocalDynamicColors.current.surfaceInteractiveTertiaryRested
                color == ColorRes(2131100519) -> ThemeLocals.LocalDynamicColors.current.surfaceInteractiveTertiaryFeedback
                else -> color
            }
        }

        @Composable
        @JvmStatic
        fun PrimaryButton(
            text: Resource,
            modifier: Modifier,
            enabled: Boolean,
            loading: Boolean,
            startSettings: Settings?,
            endSettings: Settings?,
            onClick: () -> Unit
        ) {
            // The theme is resolved from ButtonDefaults on each composition. The click wrapper
            // dispatches onClick through that theme mode and is remembered, so it is rebuilt only
            // when onClick or the theme changes.
            val themeMode = ThemeResolver.resolve(ButtonDefaults.theme)
            val callback = remember(onClick, themeMode) { { _: Any? -> themeMode.dispatch(onClick) } }
            Shared.ActionButton(text, callback, modifier, null, enabled, loading, startSettings, endSettings, null)
        }

        @Composable
        @JvmStatic
        fun StudioCheckRow(check: StudioCheck) {
            // Both callbacks are remembered per check, so ChipRow gets the same lambda instances
            // across recompositions of the same check.
            val onSelect = remember(check) { { check.select() } }
            val descriptor = check.descriptor
            val title = ResultFailure.stringFor(descriptor.titleRes())
            val onDetails = remember(check) { { check.showDetails() } }
            // The descriptor tag is cast to String; a tag of any other type throws
            // ClassCastException here.
            val modifier = androidx.compose.ui.platform.a_2.a(descriptor.tag as String)
            // Subtitle resource ids are optional; a null id gives a null subtitle without a string
            // lookup, and the same holds for the value subtitle below.
            val subtitle = descriptor.subtitleRes()?.let { ResultFailure.stringFor(it.toInt()) }
            val value = ResultFailure.stringFor(descriptor.valueRes())
            val valueSubtitle = descriptor.valueSubtitleRes()?.let { ResultFailure.stringFor(it.toInt()) }
            ChipComposables.ChipRow(
                onSelect, title, onDetails, modifier, subtitle, null, null, null, null, false, null, null,
                value, valueSubtitle, null
            )
        }

        // Truncates or zero-pads the array to newLength
        @JvmStatic
        fun copyFloatArray(source: FloatArray, newLength: Int): FloatArray {
            if (newLength < 0) throw IllegalArgumentException()
            val n = source.size
            if (n < 0) throw ArrayIndexOutOfBoundsException()
            // Copies the shorter of the two lengths; e.g. a source of 3 values with newLength 5
            // gives those 3 then two zeros, and newLength 2 keeps the first two.
            val copyLen = minOf(newLength, source.size)
            return FloatArray(newLength).also { dst ->
                System.arraycopy(source, 0, dst, 0, copyLen)
            }
        }

        // Parse path commands + numbers (with E-notation & signs)
        @JvmStatic
        fun parsePathData(pathNodeData: String): Array<PathSegment> {
            val nodes = ArrayList<PathSegment>()
            // The first char is taken as a command, so the search for the next command starts at
            // 1. E.g. "M1,2L3,4z" gives M [1,2], then L [3,4], then z with no values; an empty
            // string gives an empty array.
            var start = 0
            var end = 1
            while (end < pathNodeData.length) {
                // Returns the index of the next command letter after the one at start, or the
                // string length when none is left.
                end = nextStart(pathNodeData, end)
                // Chars at or below space are trimmed, so whitespace between segments never
                // reaches getFloats.
                val segmentToken = pathNodeData.substring(start, end).trim { it <= ' ' }
                if (segmentToken.isNotEmpty()) {
                    val cmd = segmentToken[0]
                    // Close commands take no numbers, so their text is never parsed.
                    val values = if (cmd == 'z' || cmd == 'Z') FloatArray(0) else {
                        // A malformed number is rethrown with the offending segment in the
                        // message.
                        try { getFloats(segmentToken) } catch (e: NumberFormatException) {
                            throw RuntimeException("error in parsing \"$segmentToken\"", e)
                        }
                    }
                    nodes.add(PathSegment(cmd, values))
                }
                start = end
                // Steps past the command letter just found; that letter stays the first char of
                // the next segment.
                end++
            }
            // A lone command letter at the very end is never cut by the loop, so it is added here
            // with no values.
            if (end - start == 1 && start < pathNodeData.length) {
                nodes.add(PathSegment(pathNodeData[start], FloatArray(0)))
            }
            return nodes.toTypedArray()
        }

        private fun getFloats(s: String): FloatArray {
            // The string length is an upper bound on how many numbers it can hold; the array is
            // trimmed to count at the end.
            val results = FloatArray(s.length)
            var count = 0
            // Index 0 holds the command letter, so scanning starts at 1.
            var startPosition = 1
            var endPosition: Int
            var endWithNegOrDot: Boolean
            val len = s.length
            // E.g. "L1-2.5.5e-3" gives 1, -2.5 and .5e-3: the minus after 1 and the second dot
            // after 2.5 each start a new number, while the minus after e stays inside the
            // exponent.
            while (startPosition < len) {
                var isExponential = false
                var seenDot = false
                var isEndOfNumber = false
                endWithNegOrDot = false
                endPosition = startPosition
                while (endPosition < s.length) {
                    when (s[endPosition]) {
                        ' ' -> { isExponential = false; isEndOfNumber = true }
                        'E', 'e' -> { isExponential = true }
                        ',' -> { isExponential = false; isEndOfNumber = true }
                        '-' -> {
                            // A minus that does not follow an exponent starts the next number
                            if (endPosition != startPosition && !isExponential) {
                                isEndOfNumber = true
                                endWithNegOrDot = true
                            }
                            isExponential = false
                        }
                        '.' -> {
                            // A second dot starts the next number
                            if (!seenDot) {
                                seenDot = true
                            } else {
                                isEndOfNumber = true
                                endWithNegOrDot = true
                            }
                            isExponential = false
                        }
                        else -> { isExponential = false }
                    }
                    if (isEndOfNumber) break
                    endPosition++
                }
                // Empty runs, such as between a comma and a following space, add no value.
                if (startPosition < endPosition) results[count++] = s.substring(startPosition, endPosition).toFloat()
                // A space or comma is skipped over, but a minus or second dot belongs to the next
                // number, so the scan resumes on it.
                startPosition = if (endWithNegOrDot) endPosition else endPosition + 1
            }
            return copyFloatArray(results, count)
        }

        private fun nextStart(s: String, end: Int): Int {
            var e = end
            while (e < s.length) {
                val c = s[e]
                // (c-'A')*(c-'Z') <= 0 holds exactly when c lies between 'A' and 'Z' inclusive,
                // and likewise for lowercase; e and E are then excluded so exponents are not read
                // as commands.
                if (((c - 'A') * (c - 'Z') <= 0) || ((c - 'a') * (c - 'z') <= 0)) {
                    if (c != 'e' && c != 'E') return e
                }
                e++
            }
            return e
        }

        @JvmStatic
        fun deepCopyPathSegments(nodes: Array<PathSegment>): Array<PathSegment> =
            Array(nodes.size) { PathSegment(nodes[it]) }

        @JvmStatic
        fun applySvgPathData(nodes: Array<PathSegment>, path: Path) {
            // Current point, last control point and subpath start, carried from node to node
            val state = FloatArray(6)
            // Starting from 'm' means a first S, s, T or t finds no earlier curve and uses the
            // current point as its first control point.
            var prevCmd = 'm'

            for (node in nodes) {
                val cmd = node.type
                var x = state[0]; var y = state[1]
                var curveCtrlX = state[2]; var curveCtrlY = state[3]
                var startX = state[4]; var startY = state[5]

                // step is how many numbers each repetition uses; a node with more params repeats
                // its command, e.g. L with four params draws two lines.
                val step = when (cmd) {
                    'A','a' -> 7; 'C','c' -> 6; 'H','V','h','v' -> 1
                    'Q','S','q','s' -> 4; 'Z','z' -> {
                        // Close also moves back to the subpath start and resets the control point,
                        // so the next relative command measures from there; Z has no params, so
                        // its inner loop never runs.
                        path.close(); path.moveTo(startX, startY)
                        x = startX; curveCtrlX = x; y = startY; curveCtrlY = y; 2
                    }
                    else -> 2
                }

                val argArray = node.params
                var k = 0
                while (k < argArray.size) {
                    when (cmd) {
                        'M' -> {
                            x = argArray[k]; y = argArray[k + 1]
                            // Only the first pair of an M moves and sets the subpath start; any
                            // further pairs in the same node are drawn as lines, and the same
                            // holds for m.
                            if (k > 0) path.lineTo(x, y) else { path.moveTo(x, y); startY = y; startX = x }
                        }
                        'm' -> {
                            x += argArray[k]; y += argArray[k + 1]
                            if (k > 0) path.rLineTo(argArray[k], argArray[k + 1])
                            else { path.rMoveTo(argArray[k], argArray[k + 1]); startY = y; startX = x }
                        }
                        'L' -> { x = argArray[k]; y = argArray[k + 1]; path.lineTo(x, y) }
                        'l' -> { x += argArray[k]; y += argArray[k + 1]; path.rLineTo(argArray[k], argArray[k + 1]) }
                        'H' -> { x = argArray[k]; path.lineTo(x, y) }
                        'h' -> { x += argArray[k]; path.rLineTo(argArray[k], 0f) }
                        'V' -> { y = argArray[k]; path.lineTo(x, y) }
                        'v' -> { y += argArray[k]; path.rLineTo(0f, argArray[k]) }

                        'C' -> {
                            x = argArray[k + 4]; y = argArray[k + 5]
                            curveCtrlX = argArray[k + 2]; curveCtrlY = argArray[k + 3]
                            path.cubicTo(argArray[k], argArray[k+1], curveCtrlX, curveCtrlY, x, y)
                        }
                        'c' -> {
                            path.rCubicTo(argArray[k], argArray[k+1], argArray[k+2], argArray[k+3], argArray[k+4], argArray[k+5])
                            // Relative offsets are measured from the point before the curve, so
                            // the control point is computed before x and y advance.
                            curveCtrlX = x + argArray[k + 2]; curveCtrlY = y + argArray[k + 3]
                            x += argArray[k + 4]; y += argArray[k + 5]
                        }

                        'S' -> {
                            var ix = x; var iy = y
                            // After a cubic, the first control point is the previous second
                            // control point reflected about the current point, e.g. current
                            // (10,10) and previous control (6,8) give (14,12); after any other
                            // command it is the current point.
                            if (prevCmd == 'c' || prevCmd == 's' || prevCmd == 'C' || prevCmd == 'S') {
                                ix = 2f*x - curveCtrlX; iy = 2f*y - curveCtrlY
                            }
                            curveCtrlX = argArray[k]; curveCtrlY = argArray[k + 1]
                            x = argArray[k + 2]; y = argArray[k + 3]
                            path.cubicTo(ix, iy, argArray[k], argArray[k+1], x, y)
                        }
                        's' -> {
                            var rix = 0f; var riy = 0f
                            if (prevCmd == 'c' || prevCmd == 's' || prevCmd == 'C' || prevCmd == 'S') {
                                // In relative form the reflection is an offset from the current
                                // point, and zero when no cubic came before.
                                rix = x - curveCtrlX; riy = y - curveCtrlY
                            }
                            path.rCubicTo(rix, riy, argArray[k], argArray[k+1], argArray[k+2], argArray[k+3])
                            curveCtrlX = x + argArray[k]; curveCtrlY = y + argArray[k + 1]
                            x += argArray[k + 2]; y += argArray[k + 3]
                        }

                        'Q' -> {
                            curveCtrlX = argArray[k]; curveCtrlY = argArray[k + 1]
                            x = argArray[k + 2]; y = argArray[k + 3]
                            path.quadTo(curveCtrlX, curveCtrlY, x, y)
                        }
                        'q' -> {
                            path.rQuadTo(argArray[k], argArray[k+1], argArray[k+2], argArray[k+3])
                            curveCtrlX = x + argArray[k]; curveCtrlY = y + argArray[k + 1]
                            x += argArray[k + 2]; y += argArray[k + 3]
                        }

                        'T' -> {
                            // Reflect the previous quadratic control point, or use the current point
                            if (prevCmd != 'q' && prevCmd != 't' && prevCmd != 'Q' && prevCmd != 'T') {
                                curveCtrlX = x; curveCtrlY = y
                            } else {
                                curveCtrlX = x*2f - curveCtrlX; curveCtrlY = y*2f - curveCtrlY
                            }
                            path.quadTo(curveCtrlX, curveCtrlY, argArray[k], argArray[k+1])
                            x = argArray[k]; y = argArray[k + 1]
                        }
                        't' -> {
                            var rcx = 0f; var rcy = 0f
                            if (prevCmd == 'q' || prevCmd == 't' || prevCmd == 'Q' || prevCmd == 'T') {
                                rcx = x - curveCtrlX; rcy = y - curveCtrlY
                            }
                            path.rQuadTo(rcx, rcy, argArray[k], argArray[k+1])
                            // The stored control point is absolute: the relative reflection plus
                            // the point before the move.
                            curveCtrlX = rcx + x; curveCtrlY = rcy + y
                            x += argArray[k]; y += argArray[k + 1]
                        }

                        'A' -> {
                            // The arc params are rx, ry, x-axis rotation, large-arc and sweep
                            // flags, then the end point; the end point is also kept in the
                            // control-point slots.
                            curveCtrlX = argArray[k + 5]; curveCtrlY = argArray[k + 6]
                            PathSegment.drawArc(path, x, y, curveCtrlX, curveCtrlY,
                                argArray[k], argArray[k+1], argArray[k+2],
                                argArray[k+3] != 0f, argArray[k+4] != 0f)
                            x = curveCtrlX; y = curveCtrlY
                        }
                        'a' -> {
                            curveCtrlX = x + argArray[k + 5]; curveCtrlY = y + argArray[k + 6]
                            PathSegment.drawArc(path, x, y, curveCtrlX, curveCtrlY,
                                argArray[k], argArray[k+1], argArray[k+2],
                                argArray[k+3] != 0f, argArray[k+4] != 0f)
                            x += argArray[k + 5]; y += argArray[k + 6]
                        }
                    }
                    // Updated on each repetition, so later repetitions in the same node see this
                    // command as the previous one.
                    prevCmd = cmd
                    k += step
                }

                // Writes the point and control point back so the next node continues from where
                // this one ended.
                state[0] = x; state[1] = y
                state[2] = curveCtrlX; state[3] = curveCtrlY
                state[4] = startX; state[5] = startY
                // Also covers nodes with no params, such as Z, where the inner loop never ran.
                prevCmd = node.type
            }
        }

        // The three factories differ only in the numbers and icon token they pass; each call
        // builds a new spec.
        @JvmStatic
        fun createSmallIcon(): TextStyleSpec {
            return TextStyleSpec(14f, 20f, IconTokens.standard, IconStyle(0), 0.175f)
        }

        @JvmStatic
        fun createLargeIcon(): TextStyleSpec {
            return TextStyleSpec(16f, 24f, IconTokens.strong, IconStyle(0), -0.08f)
        }

        @JvmStatic
        fun createDefaultIcon(): TextStyleSpec {
            return TextStyleSpec(16f, 24f, IconTokens.standard, IconStyle(0), 0.0f)
        }

        @JvmStatic
        fun createConfigured(target: ParsingTarget): ParseResult {
            val ctx = ParseContext()
            // The context and the result point at each other before attach runs, so the target can
            // reach the result through the context.
            ctx.collector = ErrorCollector()
            val result = ParseResult(ctx)
            ctx.result = result
            // tag defaults to the target's class and is replaced only by a non-null return from
            // attach.
            ctx.tag = target::class.java
            try {
                val value = target.attach(ctx)
                if (value != null) ctx.tag = value
            } catch (e: Exception) {
                // An exception from attach is stored on the result's delegate instead of thrown;
                // the result is returned in both cases.
                result.delegate.setException(e)
            }
            return result
        }

        @JvmStatic
        val ClassContainer.javaClass: Class<*>
            get() = javaType()

        @JvmStatic
        val <T : Any> KClass<T>.wrapperClass: Class<T>
            get() {
                // The KClass is cast to ClassHandle, so any KClass that is not a ClassHandle
                // throws ClassCastException. Non-primitive classes are returned as they are;
                // primitives map by name to their boxed class, e.g. int maps to Integer.
                val jClass = (this as ClassHandle).javaType()
                @Suppress("UNCHECKED_CAST")
                if (!jClass.isPrimitive) return jClass as Class<T>

                @Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
                return when (jClass.name) {
                    "double" -> java.lang.Double::class.java as Class<T>
                    "int" -> java.lang.Integer::class.java as Class<T>
                    "byte" -> java.lang.Byte::class.java as Class<T>
                    "float" -> java.lang.Float::class.java as Class<T>
                    "long" -> java.lang.Long::class.java as Class<T>
                    "void" -> java.lang.Void::class.java as Class<T>
                    "boolean" -> java.lang.Boolean::class.java as Class<T>
                    "char" -> java.lang.Character::class.java as Class<T>
                    "short" -> java.lang.Short::class.java as Class<T>
                    else -> {
                        jClass as Class<T>
                    }
                }
            }

        // True when both packed floats are NaN
        @JvmStatic
        fun isInfiniteBits(bits: Long): Boolean = (bits and 0x7fffffff7fffffffL) == 9205357640488583168L

        // Rounds both packed float halves to ints and packs them again
        @JvmStatic
        fun toIntOffset(packed: Long): Long {
            // Math.round rounds halves up, e.g. (1.5, -2.5) gives (2, -2). The first value goes to
            // the high 32 bits, and the second is masked so a negative low half does not fill the
            // high half with sign bits.
            val round = Math.round(FloatPairCodec.unpackFirst(packed))
            return (Math.round(FloatPairCodec.unpackSecond(packed)).toLong() and 0xffffffffL) or (round.toLong() shl 32)
        }

        @JvmStatic
        fun pushIntArgument(frame: ArgumentFrame, index: Int, value: Int) {
            // Each index has one bit in the Int mask, so indexes must stay in 0..31 for each
            // argument to get its own bit; a second push of the same index within an operation is
            // reported.
            val mask = 1 shl index
            val pushed = frame.pushedIntMask
            if ((pushed and mask) != 0) {
                RuntimeErrors.fail("Already pushed argument " + frame.currentOperation().intParamName(index))
            }
            frame.pushedIntMask = mask or pushed
            // The current operation's int arguments fill the last intCount slots before
            // intArgsSize, e.g. intArgsSize 10 with intCount 3 puts index 1 in slot 8.
            frame.intArgs[frame.intArgsSize - frame.currentOperation().intCount + index] = value
        }

        @JvmStatic
        fun pushObjectArgument(frame: ArgumentFrame, index: Int, value: Any?) {
            val mask = 1 shl index
            val pushed = frame.pushedObjectMask
            if ((pushed and mask) != 0) {
                RuntimeErrors.fail("Already pushed argument " + frame.currentOperation().objectParamName(index))
            }
            frame.pushedObjectMask = mask or pushed
            // Same layout as the int case, using objectArgsSize and the operation's objectCount.
            frame.objectArgs[frame.objectArgsSize - frame.currentOperation().objectCount + index] = value
        }

        // Durations are encoded as (nanoseconds shl 1), or (milliseconds shl 1) + 1 when out of nanosecond range
        @JvmStatic
        fun durationOfInt(i: Int, unit: DurationUnit): Long {
            // Int.MAX_VALUE seconds is about 2.1e18 nanoseconds, so units up to seconds still fit
            // a Long after the shift and need no range check; larger units go through
            // durationOfLong.
            if (unit <= DurationUnit.SECONDS) {
                val v = Shared.convertDurationUnit(i.toLong(), unit, DurationUnit.NANOSECONDS) shl 1
                Duration2.marker
                DurationUnits.flag
                return v
            } else {
                return durationOfLong(i.toLong(), unit)
            }
        }

        @JvmStatic
        fun durationOfLong(value: Long, unit: DurationUnit): Long {
            // The bound is converted into the caller's unit, so value is compared in its own unit
            // rather than converted first, which could overflow.
            val maxNanos = Shared.convertDurationUnit(MAX_NANOS, DurationUnit.NANOSECONDS, unit)
            if (-maxNanos <= value && value <= maxNanos) {
                val v = Shared.convertDurationUnit(value, unit, DurationUnit.NANOSECONDS) shl 1
                Duration2.marker
                DurationUnits.flag
                return v
            } else {
                // Out-of-range values are converted with overflow handling into milliseconds and
                // clamped to plus or minus MAX_MILLIS before encoding.
                val rounded = Shared.convertDurationUnitOverflow(value, unit, DurationUnit.MILLISECONDS)
                    .coerceIn(-MAX_MILLIS, MAX_MILLIS)
                return durationOfMillis(rounded)
            }
        }

        @JvmStatic
        fun durationOfMillis(millis: Long): Long {
            Duration2.marker
            DurationUnits.flag
            // The low bit 1 marks the millisecond form, e.g. 1500 ms encodes as 3001, while
            // nanosecond values keep the low bit 0, e.g. 7 ns encodes as 14.
            return (millis shl 1) + 1L
        }

        @JvmStatic
        fun ElapsedTimeSource.elapsedSince(from: Instant): Long {
            // The span is negative when from lies after now.
            val duration = Duration.between(from, Instant.now())
            // The whole seconds and the nanosecond remainder are encoded separately and added, so
            // a long span can use the millisecond form for its seconds part.
            return Duration2.plus(
                durationOfLong(duration.seconds, DurationUnit.SECONDS),
                durationOfInt(duration.nano, DurationUnit.NANOSECONDS)
            )
        }

        @JvmStatic
        fun appendWithPlus(s: String, builder: StringBuilder) {
            // Inserts '+' only between entries, e.g. appending a then b to an empty builder gives
            // a+b.
            if (builder.length > 0) {
                builder.append('+')
            }
            builder.append(s)
        }

        @JvmStatic
        fun packInts(high: Int, low: Int): Long {
            // low is masked to 32 bits so a negative value does not sign-extend over high, e.g.
            // packInts(1, -1) gives 0x00000001FFFFFFFF.
            return (low.toLong() and 0xffffffffL) or (high.toLong() shl 32)
        }

        @JvmStatic
        fun packFloats(high: Float, low: Float): Long {
            // Raw bits keep NaN payloads as they are; the layout matches packInts, with high in
            // the upper 32 bits.
            val highBits = high.toRawBits().toLong()
            return (low.toRawBits().toLong() and 0xffffffffL) or (highBits shl 32)
        }

        @JvmStatic
        fun asEnumEntries(entries: Array<Enum<*>>): q7.b_2 = q7.b_2(entries)

        @JvmStatic
        fun valuesEqual(first: Int, second: Int): Boolean = first == second

        @JvmStatic
        fun codesEqual(first: Int, second: Int): Boolean = first == second

        // mask bit 1 selects the default separator, bit 0x20 drops the transform
        @JvmStatic
        fun joinToString(list: List<*>, separator: String, transform: TransformFunction?, mask: Int): String {
            var str = separator
            var notated = transform
            // Only bits 1 and 0x20 are read; with bit 1 set, the separator argument is ignored.
            if ((mask and 1) != 0) {
                str = ", "
            }
            if ((mask and 0x20) != 0) {
                notated = null
            }
            val builder = StringBuilder()
            builder.append("")
            var count = 0
            for (index in 0 until list.size) {
                val element = list[index]
                // count starts at 0, so the separator goes before every element except the first,
                // e.g. [a, null, 3] with the default gives "a, null, 3".
                if (++count > 1) {
                    builder.append(str)
                }
                if (notated != null) {
                    // The transform's result must be a CharSequence or null; any other type throws
                    // ClassCastException.
                    builder.append(notated.invoke(element) as CharSequence?)
                    continue
                }
                when (element) {
                    // A null element is appended through the CharSequence overload, which writes
                    // the text null.
                    null, is CharSequence -> builder.append(element as CharSequence?)
                    is Char -> builder.append(element)
                    else -> builder.append(element.toString())
                }
            }
            builder.append("")
            return builder.toString()
        }

        @JvmStatic
        fun lenientFormat(template: String, vararg args: Any?): String {
            @Suppress("UNCHECKED_CAST")
            val values = args as Array<Any?>
            var i = 0
            for (index in values.indices) {
                val arg = values[index]
                values[index] = if (arg == null) {
                    "null"
                } else {
                    try {
                        // A throwing toString is logged and replaced by a marker naming the class,
                        // the identity hash and the exception type, so one bad argument does not
                        // abort the formatting.
                        arg.toString()
                    } catch (e: Exception) {
                        val description = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                        java.util.logging.Logger.getLogger("com.google.common.base.Strings")
                            .log(Level.WARNING, "Exception during lenientFormat for $description", e)
                        StringBuilders.builderOf("<", description, " threw ").append(e.javaClass.name).append(">").toString()
                    }
                }
            }
            // Capacity estimate of 16 chars per argument plus the template length.
            val builder = StringBuilder(values.size * 16 + template.length)
            var templateStart = 0
            while (i < values.size) {
                // Placeholders are filled in order; extra %s in the template stay as literal text,
                // e.g. ("%s-%s", 1) gives 1-%s.
                val placeholder = template.indexOf("%s", templateStart)
                if (placeholder == -1) {
                    break
                }
                builder.append(template, templateStart, placeholder)
                builder.append(values[i])
                templateStart = placeholder + 2
                i++
            }
            builder.append(template, templateStart, template.length)
            // Arguments without a placeholder are listed in brackets
            if (i < values.size) {
                // E.g. ("a%s", 1, 2, 3) gives a1 [2, 3].
                builder.append(" [")
                builder.append(values[i])
                for (rest in i + 1 until values.size) {
                    builder.append(", ")
                    builder.append(values[rest])
                }
                builder.append(']')
            }
            return builder.toString()
        }
    }
}

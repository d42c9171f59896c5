/*
 * Holds an abstract base for building Typeface objects from font families, font lists or resource
 * files, plus a companion of static helpers that do not touch instance state. The largest path is
 * UI: button fixes its style and sizes, picks default colors and padding, wraps the label as
 * content and calls baseButton. baseButton lays out a box and row with icons and an optional
 * loading indicator, and calls icon for each icon. icon turns a resource id into a painter, either
 * by parsing vector XML into a tree or by decoding a bitmap, and caches the results through
 * objects it reads from the composer. Each composer.Q call is paired with a later
 * composer.p(false), and each node opened with T() is closed by p(true), so the nesting must stay
 * balanced when code is moved.
 */
package app.font

import A0.F0_2
import A0.l0_2
import B.G_2
import B.L_2
import B.P_2
import D4.s_2
import E6.u0_2
import F4.r_2
import F4.t_2
import F4.u_2
import F4.v_2
import F4.w_2
import I0.C_2
import I0.D_2
import M0.B_2
import android.content.Context
import android.content.res.Resources
import android.database.Cursor
import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.util.Xml
import androidx.lifecycle.x_2
import h0.K_2
import h0.M_2
import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import n.I0_2
import n3.y_2
import org.xmlpull.v1.XmlPullParserException

/**
 * Subclasses supply createFromFontFamily and createFromFontInfo. The base class gives a temp-file
 * path for resource fonts, a weight and italic scoring pick among candidate fonts, and a fallback
 * method that throws unless a subclass overrides it.
 */
public abstract class TypefaceLoader {
    public constructor() {
        ConcurrentHashMap<Any, Any>()
    }

    public constructor(ignored: Int)

    companion object {
        // Copies a, b, c and d of rect into G_2 in that order, with no scaling or rounding.
        @JvmStatic
        public fun toBounds(rect: l1.c_2): G_2 = G_2(rect.a, rect.b, rect.c, rect.d)

        // Returns the 1-based value whose zero-based ordinal equals the argument.
        @JvmStatic
        public fun mapToSlot(size: Int): Int {
            // Linear search over the fixed candidates 1, 2 and 3: an argument of 0 gives 1, 1
            // gives 2 and 2 gives 3. Any other argument, such as -1 or 3, matches nothing and
            // falls through to the final return, which also gives 1, so the result cannot tell 0
            // apart from an out-of-range input.
            var index = 0
            val values = intArrayOf(1, 2, 3)
            while (index < 3) {
                val value = values[index]
                if (value - 1 == size) {
                    return value
                }
                index++
            }
            return 1
        }

        @JvmStatic
        public fun button(
            label: w4.m_2,
            clickableModifierBuilder: w7.c_2,
            modifier: a0.l_2,
            disabledColors: r_2,
            enabled: Boolean,
            loading: Boolean,
            leadingIcon: Q4.c_2?,
            trailingIcon: Q4.c_2?,
            contentPadding: L_2,
            composer: O.p_2,
            changed: Int,
            changed1: Int
        ) {
            // style and sizes are fixed here, not taken from the caller, so the colors chosen
            // further down depend only on F4.m_2.a.
            val style = F4.m_2.a
            val sizes = t_2.a
            composer.S(-799854787)
            // changed packs one 3-bit group per parameter, starting at bit 1, in this order:
            // label, style, sizes, clickableModifierBuilder, modifier, the sixth group, enabled,
            // loading, leadingIcon, trailingIcon. Bit 0 stands apart. A group whose two low bits
            // are already set in changed is kept. A zero group is filled from the composer: 4 in
            // that group when the check returns true, 2 otherwise. For example, label with
            // composer.f true gives dirty = changed or 4.
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.f(label)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(style)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                // For sizes, the group's top bit 0x200 picks composer.h instead of composer.f for
                // the check, so the caller decides which comparison is used.
                dirty = dirty or (if (if ((changed and 0x200) == 0) composer.f(sizes) else composer.h(sizes)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.h(clickableModifierBuilder)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                // The sixth group, bits 16 to 18, gets 0x10000 without asking the composer. Its
                // position matches disabledColors in the parameter order baseButton receives after
                // the shift below.
                dirty = dirty or 0x10000
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.g(enabled)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.g(loading)) 8388608 else 4194304)
            }
            if ((0x6000000 and changed) == 0) {
                dirty = dirty or (if (composer.f(leadingIcon)) 67108864 else 33554432)
            }
            if ((0x30000000 and changed) == 0) {
                dirty = dirty or (if (composer.f(trailingIcon)) 536870912 else 268435456)
            }
            // Only the low group of the second word is used. Setting both of its low bits with or
            // 6 lets the skip test below require (dirty1 and 3) == 2, and that equality can only
            // hold when changed1 itself met it.
            val dirty1 = changed1 or 6
            var resolvedColors: r_2
            val resolvedPadding: L_2
            // 306783378 is 0x12492492, the mask 0x12492493 with bit 0 cleared. The body is skipped
            // only when bit 0 is clear, every masked group matches that pattern, the second word
            // passes, and composer.x() is true. In that case the caller's colors and padding are
            // reused as given, and nothing is drawn again.
            if ((0x12492493 and dirty) == 306783378 && (dirty1 and 3) == 2 && composer.x()) {
                composer.L()
                resolvedColors = disabledColors
                resolvedPadding = contentPadding
            } else {
                composer.N()
                val dirtyNoDefaults: Int
                // With bit 0 set in changed and composer.w() false, the caller's colors and
                // padding are kept and the default block is bypassed. The sixth group is still
                // cleared so baseButton gets the same flag shape on both paths.
                if ((changed and 1) != 0 && !composer.w()) {
                    composer.L()
                    dirtyNoDefaults = dirty and 0x70000.inv()
                    resolvedColors = disabledColors
                    resolvedPadding = contentPadding
                } else {
                    // Fourteen styles, F4.m_2.a among them, share the colors F4.e_2.a. Because
                    // style is always F4.m_2.a here, this first comparison succeeds,
                    // resolvedColors becomes F4.e_2.a, and neither throw below can be reached from
                    // this method.
                    val isDefaultStyle = style.equals(F4.m_2.a)
                    resolvedColors = F4.e_2.a
                    if (!isDefaultStyle && !style.equals(F4.n_2.a) && !style.equals(F4.p_2.a) && !style.equals(F4.c_2.a)
                        && !style.equals(F4.d_2.a) && !style.equals(F4.h_2.a) && !style.equals(F4.k.a) && !style.equals(F4.l_2.a)
                        && !style.equals(F4.a_2.a) && !style.equals(F4.b_2.a) && !style.equals(F4.g.a) && !style.equals(F4.o_2.a)
                        && !style.equals(F4.i_2.a) && !style.equals(F4.j.a)
                    ) {
                        // Only F4.q_2.a maps to the alternate colors F4.f_2.a. A style equal to
                        // either color object itself throws s4.a_2 tagged CRITICAL, and any other
                        // unknown style throws E0.f_2(0).
                        val isAlternateStyle = style.equals(F4.q_2.a)
                        val alternateColors = F4.f_2.a
                        if (!isAlternateStyle) {
                            if (!style.equals(resolvedColors) && !style.equals(alternateColors)) {
                                throw E0.f_2(0)
                            }
                            throw s4.a_2(
                                IllegalStateException("We are not supposed to get disabled state of disabled color scheme"),
                                "CRITICAL",
                                *emptyArray<String>()
                            )
                        }
                        resolvedColors = alternateColors
                    }
                    dirtyNoDefaults = dirty and 0x70000.inv()
                    // Default padding comes from b_2.a() only on this path. The caller's
                    // contentPadding is used only when bit 0 of changed keeps it or when the body
                    // is skipped.
                    resolvedPadding = androidx.compose.foundation.layout.b_2.a()
                }
                composer.q()
                // The Q(1558586584) and p(false) pair brackets the creation of the content lambda,
                // which wraps label in w_2 with key 1682046182.
                composer.Q(1558586584)
                val content = W.f_2.b(1682046182, w_2(label), composer)
                composer.p(false)
                // Shifting by 3 drops label's group, so each of this method's groups moves down
                // one slot and lines up with baseButton's order: style goes to slot 0 (colors),
                // sizes to slot 1, and so on up to trailingIcon in slot 8. The mask 0xffffffe
                // clears bit 0 and everything above bit 27. The low group of dirty1, shifted left
                // by 27 and masked with 0x70000000, fills slot 9, which is contentPadding there.
                baseButton(
                    clickableModifierBuilder, modifier, resolvedColors, enabled, loading, leadingIcon, trailingIcon,
                    resolvedPadding, null, content, composer,
                    ((dirtyNoDefaults shr 3) and 0xffffffe) or ((dirty1 shl 27) and 0x70000000), 0
                )
            }
            // When composer.r() returns a scope, its d receives a u_2 holding the arguments, with
            // the resolved colors and padding in place of the passed ones and the original changed
            // words, so a later rerun starts from the values chosen here.
            val scope = composer.r()
            if (scope != null) {
                scope.d = u_2(
                    label, clickableModifierBuilder, modifier, resolvedColors, enabled, loading, leadingIcon,
                    trailingIcon, resolvedPadding, changed, changed1
                )
            }
        }

        // Builds a box with a row inside it. The row holds the leading icon, the optional content
        // and the trailing icon, and a loading indicator can be drawn centered over the row after
        // it closes. The background and icon colors come from colors. Padding, the text measurer,
        // the measured line height and the size animation spec are each rebuilt only when their
        // inputs change, or when no value has been stored yet.
        @JvmStatic
        public fun baseButton(
            clickableModifierBuilder: w7.c_2,
            modifier: a0.l_2,
            disabledColors: r_2,
            enabled: Boolean,
            loading: Boolean,
            leadingIcon: Q4.c_2?,
            trailingIcon: Q4.c_2?,
            contentPadding: L_2,
            shape: K_2?,
            content: W.a_2?,
            composer: O.p_2,
            changed: Int,
            changed1: Int
        ) {
            // colors starts as F4.m_2.a and is only replaced by disabledColors, so an active
            // button always draws with F4.m_2.a, whatever colors the caller used for the inactive
            // state.
            var colors: r_2 = F4.m_2.a
            val sizes = t_2.a
            composer.S(-1045916818)
            // Group order in changed: colors, sizes, clickableModifierBuilder, modifier,
            // disabledColors, enabled, loading, leadingIcon, trailingIcon, and contentPadding in
            // bits 28 to 30. The second word holds shape in its low group and content in the next
            // one. Each group is filled the same way as in button.
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.f(colors)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (if ((changed and 0x40) == 0) composer.f(sizes) else composer.h(sizes)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(clickableModifierBuilder)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.f(disabledColors)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.g(enabled)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.g(loading)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.f(leadingIcon)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.f(trailingIcon)) 67108864 else 33554432)
            }
            val dirtyAll = if ((changed and 0x30000000) == 0) dirty or (if (composer.f(contentPadding)) 536870912 else 268435456) else dirty
            var dirty1: Int
            // An unset shape group gets 2 and never a composer check. content is checked with
            // composer.h.
            if ((changed1 and 6) == 0) {
                dirty1 = changed1 or 2
            } else {
                dirty1 = changed1
            }
            if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (composer.h(content)) 32 else 16)
            }
            val resolvedShape: K_2?
            if ((dirtyAll and 0x12492493) == 306783378 && (dirty1 and 0x13) == 18 && composer.x()) {
                composer.L()
                resolvedShape = shape
            } else {
                composer.N()
                val dirty1NoDefaults: Int
                if ((changed and 1) != 0 && !composer.w()) {
                    composer.L()
                    resolvedShape = shape
                    dirty1NoDefaults = dirty1 and 0xe.inv()
                } else {
                    // Both default paths clear the shape group with 0xe.inv(). Only the branch
                    // that computes defaults replaces shape with E.e_2.a.
                    dirty1NoDefaults = dirty1 and 0xe.inv()
                    resolvedShape = E.e_2.a
                }
                composer.q()
                // The button counts as active only when enabled and not loading. For example,
                // enabled true with loading true gives active false, so disabledColors is used and
                // clickableModifierBuilder.b receives false.
                val active = enabled && !loading
                if (!active) {
                    colors = disabledColors
                }
                // The background color is taken from colors.a(), passed through r.a_2.m and
                // animated under the label background_color. Its current value is read where the
                // modifier chain is built.
                val backgroundColor = android.support.v4.media.session.b_2.n(r.a_2.m(colors.a(), composer), "background_color", composer)
                composer.Q(1558677831)
                // The padding is recomputed when the sizes group equals 32, or when bit 0x40 is
                // set and composer.f(sizes) is true, when the content group of the second word
                // equals 32, or when the contentPadding group equals 536870912. It is also
                // computed when no value has been stored yet. In every other case the stored L_2
                // is reused.
                val invalid = (if ((dirtyAll and 0x70) != 32 && ((dirtyAll and 0x40) == 0 || !composer.f(sizes))) 0 else 1) or
                    (if ((dirty1NoDefaults and 0x70) == 32) 1 else 0) or
                    (if ((dirtyAll and 0x70000000) == 536870912) 1 else 0)
                var paddingSlot = composer.G()
                val empty = O.l_2.a
                if (invalid != 0 || paddingSlot === empty) {
                    if (content == null) {
                        val inset = t_2.b.b
                        // All four checks test the same inset, so a negative inset always fails on
                        // the first one, with the start message. Writing !(inset >= 0) instead of
                        // inset < 0 also rejects NaN.
                        if (!(inset >= 0.0f)) {
                            throw IllegalArgumentException("Start padding must be non-negative")
                        }
                        if (!(inset >= 0.0f)) {
                            throw IllegalArgumentException("Top padding must be non-negative")
                        }
                        if (!(inset >= 0.0f)) {
                            throw IllegalArgumentException("End padding must be non-negative")
                        }
                        if (!(inset >= 0.0f)) {
                            throw IllegalArgumentException("Bottom padding must be non-negative")
                        }
                        // The inset is added to each side of contentPadding. For example, with
                        // start 12, top 8, end 12, bottom 8 and an inset of 4, the stored padding
                        // is 16, 12, 16, 12. Start and end are read through b_2.d and b_2.c, while
                        // top and bottom are read directly from the fields b and d.
                        val start = androidx.compose.foundation.layout.b_2.d(contentPadding) + inset
                        val top = contentPadding.b + inset
                        val end = androidx.compose.foundation.layout.b_2.c(contentPadding) + inset
                        val bottom = inset + contentPadding.d
                        paddingSlot = L_2(start, top, end, bottom)
                    } else {
                        // When content is present, the stored padding is t_2.b itself, and
                        // contentPadding does not enter it.
                        paddingSlot = t_2.b
                    }
                    composer.Z(paddingSlot)
                }
                // The cast holds because the stored value in this slot is always an L_2 produced
                // by one of the two branches above.
                val padding = paddingSlot as L_2
                composer.p(false)
                val animatedPadding = y_2.l(padding, "button_padding", composer)
                // The chain is built in this order: applyGraphicsLayer with resolvedShape, then
                // the background with backgroundColor and h0.G_2.a, then the modifier returned by
                // clickableModifierBuilder.b(active), and finally b_2.e with the animated padding.
                // Reordering these steps changes which of them the animated L_2 wraps.
                val styledModifier = androidx.compose.foundation.layout.b_2.e(
                    androidx.compose.foundation.a_2.a(
                        applyGraphicsLayer(modifier, resolvedShape),
                        (backgroundColor.value as h0.r_2).a, h0.G_2.a
                    ).d(clickableModifierBuilder.b(active) as a0.l_2),
                    animatedPadding.value as L_2
                )
                val semanticsModifier = G0.i_2.a(styledModifier, false, s_2(1, enabled))
                val topStart = a0.a_2.t
                val boxPolicy = B.m_2.e(topStart, false)
                val boxHash = composer.P_3
                val boxLocals = composer.m()
                val boxModifier = a0.m_2.d(composer, semanticsModifier)
                val constructor = z0.i_2.b
                // Each layout node below follows the same sequence. T() comes first, then
                // l(constructor) when O_3 is true or c0() otherwise. Next, the measure policy,
                // locals and modifier are written through O.d_2.P. The hash write through w.a_2.g
                // happens only when O_3 is true or the stored value differs from the current one.
                // The node stays open until a matching composer.p(true).
                composer.T()
                if (composer.O_3) {
                    composer.l(constructor)
                } else {
                    composer.c0()
                }
                val setMeasurePolicy = z0.i_2.e
                O.d_2.P(composer, boxPolicy, setMeasurePolicy)
                val setLocals = z0.i_2.d
                O.d_2.P(composer, boxLocals, setLocals)
                val setHash = z0.i_2.f
                if (composer.O_3 || composer.G() != boxHash) {
                    w.a_2.g(boxHash, composer, boxHash, setHash)
                }
                val setModifier = z0.i_2.c
                O.d_2.P(composer, boxModifier, setModifier)
                val boxScope = androidx.compose.foundation.layout.a_2.a
                val spacing = B.h_2(2, 1)
                val arrangement = B.e_2(4, spacing)
                val centerVertically = a0.a_2.D
                val emptyModifier = a0.i_2.a
                val center = a0.a_2.x
                // The row is centered inside the box through boxScope.a with center, then wrapped
                // by androidx.compose.animation.b_2.a. The leading icon, content and trailing icon
                // are emitted into it in that order.
                val rowModifier = androidx.compose.animation.b_2.a(boxScope.a(emptyModifier, center))
                val rowPolicy = P_2.a(arrangement, centerVertically, composer, 54)
                val rowHash = composer.P_3
                val rowLocals = composer.m()
                val rowMaterialized = a0.m_2.d(composer, rowModifier)
                composer.T()
                if (composer.O_3) {
                    composer.l(constructor)
                } else {
                    composer.c0()
                }
                O.d_2.P(composer, rowPolicy, setMeasurePolicy)
                O.d_2.P(composer, rowLocals, setLocals)
                if (composer.O_3 || composer.G() != rowHash) {
                    w.a_2.g(rowHash, composer, rowHash, setHash)
                }
                O.d_2.P(composer, rowMaterialized, setModifier)
                // The icon color comes from colors.b() and is animated under the label icon_color.
                // Its current value tints both the leading and the trailing icon.
                val iconColor = android.support.v4.media.session.b_2.n(r.a_2.m(colors.b(), composer), "icon_color", composer)
                val iconAlpha: Float
                // While loading, icons and content are still composed with their computed sizes;
                // only their alpha drops to 0, and the indicator further down is drawn in their
                // place.
                if (loading) {
                    iconAlpha = 0.0f
                } else {
                    iconAlpha = 1.0f
                }
                val localDensity = F0_2.f
                val density = composer.k(localDensity) as T0.b_2
                val fontResolver = composer.k(F0_2.i) as M0.o_2
                val measureDensity = composer.k(localDensity) as T0.b_2
                val layoutDirection = composer.k(F0_2.l) as T0.k
                // The text measurer is rebuilt only when the font resolver, density or layout
                // direction changes, or when composer.d(8) reports a change. Otherwise the stored
                // I0.F_2 is reused.
                val measurerChanged = composer.f(fontResolver) or composer.f(measureDensity) or composer.f(layoutDirection) or composer.d(8)
                var measurerSlot = composer.G()
                if (measurerChanged || measurerSlot === empty) {
                    measurerSlot = I0.F_2(fontResolver, measureDensity, layoutDirection, 8)
                    composer.Z(measurerSlot)
                }
                val textMeasurer = measurerSlot as I0.F_2
                val textStyle = t_2.d
                composer.Q(-1890742080)
                // The line height depends only on textStyle and density, so it is measured once
                // per change of either value, not on every pass.
                val heightChanged = composer.f(textStyle) or composer.f(density)
                var heightSlot = composer.G()
                if (heightChanged || heightSlot === empty) {
                    // Laying out the empty string with textStyle gives the height of a single line
                    // of text. That height sets the minimum size of the icons. The text itself is
                    // never drawn.
                    val resolvedTextStyle = textStyle.a()
                    val constraints = android.support.v4.media.session.b_2.e(0, 0, 15)
                    val direction = textMeasurer.c
                    val text = I0.e_2(6, "", null)
                    val placeholders = k7.t_2.t
                    val textDensity = textMeasurer.b
                    val resolver = textMeasurer.a
                    val layoutInput = C_2(text, resolvedTextStyle, placeholders, Int.MAX_VALUE, true, 1, textDensity, direction, resolver, constraints)
                    val cache = textMeasurer.d
                    var cached: D_2?
                    if (cache != null) {
                        val key = I0.h_2(layoutInput)
                        cached = (cache.u as L0.b_2).a(key) as D_2?
                        if (cached == null || cached.b.a.c()) {
                            cached = null
                        }
                    } else {
                        cached = null
                    }
                    val layoutResult: D_2
                    if (cached != null) {
                        val multiParagraph = cached.b
                        // The width and height of the paragraph are rounded up with Math.ceil
                        // before b_2.u fits them to the constraints. For example, 12.3 by 18.01
                        // becomes 13 by 19.
                        val size = android.support.v4.media.session.b_2.u(
                            constraints,
                            w5.a_2.c(
                                Math.ceil(multiParagraph.d.toDouble()).toFloat().toInt(),
                                Math.ceil(multiParagraph.e.toDouble()).toFloat().toInt()
                            )
                        )
                        layoutResult = D_2(layoutInput, multiParagraph, size)
                    } else {
                        val directedStyle = q6.b_2.K(resolvedTextStyle, direction)
                        val intrinsics = B4.d_2(text, directedStyle, placeholders, textDensity, resolver)
                        val minWidth = T0.a_2.j(constraints)
                        val hasBoundedWidth = T0.a_2.d(constraints)
                        var maxWidth: Int
                        if (hasBoundedWidth) {
                            maxWidth = T0.a_2.h(constraints)
                        } else {
                            maxWidth = Int.MAX_VALUE
                        }
                        // When the minimum and maximum widths differ, the width becomes the
                        // rounded-up intrinsic width fitted between them by u0_2.q. When both
                        // bounds are equal, the maximum is used as it is.
                        if (minWidth != maxWidth) {
                            maxWidth = u0_2.q(Math.ceil(intrinsics.d().toDouble()).toFloat().toInt(), minWidth, maxWidth)
                        }
                        val maxHeight = T0.a_2.g(constraints)
                        // min is always 0. Any finite width is capped at 262142, and an unbounded
                        // width stays Int.MAX_VALUE, in which case b_2.m is given 0 to derive the
                        // height limit.
                        val min = Math.min(0, 262142)
                        val cappedWidth: Int
                        if (maxWidth == Int.MAX_VALUE) {
                            cappedWidth = Int.MAX_VALUE
                        } else {
                            cappedWidth = Math.min(maxWidth, 262142)
                        }
                        val heightLimit = android.support.v4.media.session.b_2.m(if (cappedWidth == Int.MAX_VALUE) min else cappedWidth)
                        val cappedHeight = if (maxHeight != Int.MAX_VALUE) Math.min(heightLimit, maxHeight) else Int.MAX_VALUE
                        val paragraphConstraints = android.support.v4.media.session.b_2.d(min, cappedWidth, Math.min(heightLimit, 0), cappedHeight)
                        val ellipsis = z7.b_2.h(1, 2)
                        val paragraph = I0.m_2(intrinsics, paragraphConstraints, Int.MAX_VALUE, ellipsis)
                        val size = android.support.v4.media.session.b_2.u(
                            constraints,
                            w5.a_2.c(
                                Math.ceil(paragraph.d.toDouble()).toFloat().toInt(),
                                Math.ceil(paragraph.e.toDouble()).toFloat().toInt()
                            )
                        )
                        layoutResult = D_2(layoutInput, paragraph, size)
                        if (cache != null) {
                            val key = I0.h_2(layoutInput)
                            (cache.u as L0.b_2).b(key, layoutResult)
                        }
                    }
                    // Only the low 32 bits of layoutResult.c are used. They are converted through
                    // density.j0 and stored as a T0.e_2, whose t is read back as lineHeight.
                    val textHeight = density.j0((0xffffffffL and layoutResult.c).toInt())
                    heightSlot = T0.e_2(textHeight)
                    composer.Z(heightSlot)
                }
                val lineHeight = (heightSlot as T0.e_2).t
                composer.p(false)
                val minIconSize = t_2.c
                // The icon height is never below minIconSize. Without content the icon area is
                // square; with content its width stays at minIconSize. For example, a line height
                // of 20 with minIconSize 16 and content present gives a 16 by 20 target.
                val iconHeight = Math.max(lineHeight, minIconSize)
                val iconWidth: Float
                if (content == null) {
                    iconWidth = iconHeight
                } else {
                    iconWidth = minIconSize
                }
                val targetSize = o3.s_2.d(iconWidth, iconHeight)
                composer.Q(1682876135)
                composer.Q(-1069782799)
                // The animation spec is created once, with x.c_2.j(0.0f, null, 7), and then reused
                // for the life of this call site, because only the empty-slot check can replace
                // it.
                var specSlot = composer.G()
                if (specSlot === empty) {
                    specSlot = x.c_2.j(0.0f, null, 7)
                    composer.Z(specSlot)
                }
                val spec = specSlot as x.S_2
                composer.p(false)
                val sizeListener = D4.e_2(0)
                val iconSize = x.f_2.a(T0.g(targetSize), sizeListener, spec, "icon_size", null, composer, 24576)
                composer.p(false)
                val two = 2f
                val zero = 0f
                // The padding centers a minIconSize glyph inside the animated area. In the 16 by
                // 20 example, the vertical half-difference is (20 - 16) / 2 = 2 and the horizontal
                // one is 0, each passed with zero to u0_2.m, and the result is animated under
                // icon_padding.
                val verticalPadding = u0_2.m((iconHeight - minIconSize) / two, zero)
                val horizontalPadding = u0_2.m((iconWidth - minIconSize) / two, zero)
                val iconPadding = y_2.l(L_2(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding), "icon_padding", composer)
                val alphaModifier = r.a_2.e(emptyModifier, iconAlpha)
                val animatedSize = (iconSize.value as T0.g).a
                val iconModifier = androidx.compose.foundation.layout.b_2.e(
                    androidx.compose.foundation.layout.c_2.e(alphaModifier, T0.g.b(animatedSize), T0.g.a(animatedSize)),
                    iconPadding.value as L_2
                )
                composer.Q(-1890700527)
                val blendModeFilters = h0.l_2.a
                if (leadingIcon != null) {
                    val tint = (iconColor.value as h0.r_2).a
                    val filter: ColorFilter
                    // From SDK 29 the filter comes from blendModeFilters.a with mode 5. Older
                    // versions build a PorterDuffColorFilter from h0.G_2.y(tint) and h0.G_2.B(5).
                    // Both are wrapped in h0.k with the same tint and mode, so callers see one
                    // type on every version.
                    if (Build.VERSION.SDK_INT >= 29) {
                        filter = blendModeFilters.a(tint, 5)
                    } else {
                        val argb = h0.G_2.y(tint)
                        val mode = h0.G_2.B(5)
                        filter = PorterDuffColorFilter(argb, mode)
                    }
                    // Shifting dirtyAll right by 21 moves the leadingIcon group (bits 22 to 24)
                    // into icon's image slot. 0x1b0 fills the next two groups, since
                    // contentDescription and the third argument are both passed as null. In 65392
                    // (0xFF70), 0x20, 0x100, 0x200 and 0x400 are set while 0x80 is clear. icon
                    // therefore applies its own scale, click, enabled and ripple defaults but
                    // keeps this tint filter.
                    icon(
                        leadingIcon, null, iconModifier, null, null, 0.0f, h0.k(tint, 5, filter), null, false, null, false,
                        null, null, composer, ((dirtyAll shr 21) and 0xe) or 0x1b0, 0, 65392
                    )
                }
                composer.p(false)
                composer.Q(-1890690004)
                if (content != null) {
                    val contentModifier = r.a_2.e(emptyModifier, iconAlpha)
                    val contentPolicy = B.m_2.e(topStart, false)
                    val contentHash = composer.P_3
                    val contentLocals = composer.m()
                    val contentMaterialized = a0.m_2.d(composer, contentModifier)
                    composer.T()
                    if (composer.O_3) {
                        composer.l(constructor)
                    } else {
                        composer.c0()
                    }
                    O.d_2.P(composer, contentPolicy, setMeasurePolicy)
                    O.d_2.P(composer, contentLocals, setLocals)
                    if (composer.O_3 || composer.G() != contentHash) {
                        w.a_2.g(contentHash, composer, contentHash, setHash)
                    }
                    O.d_2.P(composer, contentMaterialized, setModifier)
                    // The content lambda receives the box scope and the colors actually in use, so
                    // it sees disabledColors whenever the button is inactive. The content group of
                    // the second word, shifted left by 3 and masked with 0x380, fills its third
                    // slot, and 6 fills the first.
                    content.e(boxScope, colors, composer, 6 or ((dirty1NoDefaults shl 3) and 0x380))
                    composer.p(true)
                }
                composer.p(false)
                composer.Q(-1890683469)
                if (trailingIcon != null) {
                    val tint = (iconColor.value as h0.r_2).a
                    val filter: ColorFilter
                    if (Build.VERSION.SDK_INT >= 29) {
                        filter = blendModeFilters.a(tint, 5)
                    } else {
                        val argb = h0.G_2.y(tint)
                        val mode = h0.G_2.B(5)
                        filter = PorterDuffColorFilter(argb, mode)
                    }
                    // Same as the leading icon, except that the shift of 24 moves the trailingIcon
                    // group (bits 25 to 27) into icon's image slot.
                    icon(
                        trailingIcon, null, iconModifier, null, null, 0.0f, h0.k(tint, 5, filter), null, false, null, false,
                        null, null, composer, ((dirtyAll shr 24) and 0xe) or 0x1b0, 0, 65392
                    )
                }
                composer.p(false)
                // This p(true) closes the row. The indicator below is therefore emitted in the
                // box, centered over the row rather than placed beside the icons.
                composer.p(true)
                composer.Q(-84643127)
                if (loading) {
                    // The indicator is sized to minIconSize and colored from colors.b(), so it
                    // uses the disabled colors whenever loading makes the button inactive.
                    val indicatorColor = r.a_2.m(colors.b(), composer)
                    q6.b_2.b(androidx.compose.foundation.layout.c_2.d(boxScope.a(emptyModifier, center), minIconSize), indicatorColor, two, composer, 384)
                }
                composer.p(false)
                composer.p(true)
            }
            // The restart lambda keeps the original disabledColors, contentPadding and changed
            // words, but the resolved shape, so a rerun sees the default shape once it has been
            // chosen.
            val scope = composer.r()
            if (scope != null) {
                scope.d = v_2(
                    clickableModifierBuilder, modifier, disabledColors, enabled, loading, leadingIcon, trailingIcon,
                    contentPadding, resolvedShape, content, changed, changed1
                )
            }
        }

        // Produces a painter from image and draws it through y5.f_2.a. A Q4.b_2.b image draws the
        // placeholder instead, a Q4.d_2 resource ending in .xml is parsed into a vector tree and
        // cached, and any other resource is decoded as a BitmapDrawable. A non-null onClick adds a
        // click modifier. Bits in defaults choose which parameters are replaced by fixed values.
        @JvmStatic
        public fun icon(
            image: Q4.e_2,
            contentDescription: String?,
            modifier: a0.l_2,
            alignment: a0.d_2?,
            contentScale: x0.j?,
            alpha: Float,
            colorFilter: h0.k?,
            onClick: w7.a_2?,
            enabled: Boolean,
            ripple: D4.n_2?,
            option: Boolean,
            placeholder: w7.f_2?,
            style: I4.e_2?,
            composer: O.p_2,
            changed: Int,
            changed1: Int,
            defaults: Int
        ) {
            var resolvedModifier = modifier
            var resolvedAlpha = alpha
            var resolvedEnabled = enabled
            var resolvedOption = option
            composer.S(1074789882)
            // Group order: image, contentDescription, a third group that is always checked against
            // null, modifier, alignment, contentScale, alpha, colorFilter, onClick and enabled.
            // Alignment (0x6000) and alpha (0x180000) are forced without a composer check.
            var base: Int
            if ((changed and 6) == 0) {
                base = (if (composer.f(image)) 4 else 2) or changed
            } else {
                base = changed
            }
            if ((changed and 0x30) == 0) {
                base = base or (if (composer.f(contentDescription)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                base = base or (if (composer.f(null)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                base = base or (if (composer.f(modifier)) 2048 else 1024)
            }
            var withScale = base or 0x6000
            // Each bit in defaults marks one parameter to be replaced by its default: 0x20 for
            // contentScale, 0x80 for colorFilter, 0x100 for onClick, 0x200 for enabled and 0x400
            // for ripple. A defaulted parameter gets a fixed group value here instead of a
            // composer check.
            val defaultScale = defaults and 0x20
            var scale = contentScale
            if (defaultScale != 0) {
                withScale = 0x36000 or base
            } else if ((0x30000 and changed) == 0) {
                withScale = withScale or (if (composer.f(contentScale)) 131072 else 65536)
            }
            var dirty = withScale or 0x180000
            val defaultFilter = 0x80 and defaults
            var filter = colorFilter
            if (defaultFilter != 0) {
                dirty = withScale or 0xd80000
            } else if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.f(colorFilter)) 8388608 else 4194304)
            }
            val defaultOnClick = 0x100 and defaults
            var click = onClick
            if (defaultOnClick != 0) {
                dirty = dirty or 0x6000000
            } else {
                if ((changed and 0x6000000) == 0) {
                    dirty = dirty or (if (composer.h(onClick)) 67108864 else 33554432)
                }
            }
            val defaultEnabled = defaults and 0x200
            if (defaultEnabled != 0) {
                dirty = dirty or 0x30000000
            } else if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composer.g(enabled)) 536870912 else 268435456)
            }
            val defaultRipple = 0x400 and defaults
            // In the second word, ripple's group is either forced by defaults or checked with
            // composer.f or composer.h, depending on bit 8. The or with 0x36db0 fills the
            // remaining groups with fixed bits.
            val dirty1 = (
                if (defaultRipple != 0) {
                    changed1 or 6
                } else if ((changed1 and 6) == 0) {
                    changed1 or (if (if ((changed1 and 8) == 0) composer.f(ripple) else composer.h(ripple)) 4 else 2)
                } else {
                    changed1
                }
                ) or 0x36db0
            val resolvedRipple: D4.n_2?
            val resolvedPlaceholder: w7.f_2?
            val resolvedStyle: I4.e_2?
            val resolvedAlignment: a0.d_2?
            if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x12493) == 74898 && composer.x()) {
                composer.L()
                resolvedRipple = ripple
                resolvedPlaceholder = placeholder
                resolvedStyle = style
                resolvedAlignment = alignment
            } else {
                // On every run that is not skipped, alignment becomes a0.a_2.x and the placeholder
                // and style become fixed values, whatever the caller passed. Only the parameters
                // flagged in defaults are reset.
                resolvedAlignment = a0.a_2.x
                if (defaultScale != 0) {
                    scale = x0.i_2.a
                }
                if (defaultFilter != 0) {
                    filter = null
                }
                if (defaultOnClick != 0) {
                    click = null
                }
                if (defaultEnabled != 0) {
                    resolvedEnabled = false
                }
                if (defaultRipple != 0) {
                    resolvedRipple = D4.k.a
                } else {
                    resolvedRipple = ripple
                }
                resolvedPlaceholder = I4.c_2.a
                resolvedStyle = I4.e_2.f
                if (click != null) {
                    // A click modifier is added only when click is non-null after defaults. It
                    // carries the resolved ripple and enabled flag, so a defaulted enabled of
                    // false yields a disabled click target.
                    resolvedModifier = modifier.d(a.a_2.D(a0.i_2.a, resolvedRipple, null, resolvedEnabled, false, null, click, 58))
                }
                val tint: h0.k?
                if (image is Q4.d_2 && image.c) {
                    tint = null
                } else {
                    tint = filter
                }
                // The placeholder case draws nothing from resources. It only invokes
                // resolvedPlaceholder with the resolved modifier and the bits of the second word
                // shifted right by 9 and masked with 0x70.
                if (image.equals(Q4.b_2.b)) {
                    composer.Q(1693025103)
                    resolvedPlaceholder.invoke(resolvedModifier, composer, (dirty1 shr 9) and 0x70)
                    composer.p(false)
                } else {
                    if (image !is Q4.d_2) {
                        // The group is closed with p(false) before throwing, so the composer is
                        // not left with an open group when an image type other than Q4.d_2
                        // arrives.
                        composer.Q(-2023591637)
                        composer.p(false)
                        throw E0.f_2(0)
                    }
                    composer.Q(-2023594184)
                    val resId = (image as Q4.d_2).b
                    val context = composer.k(l0_2.b) as Context
                    composer.k(l0_2.a)
                    val resources = context.resources
                    val valueCache = composer.k(l0_2.d) as E0.e_2
                    // Lookups and inserts hold the lock on valueCache, so concurrent callers
                    // cannot both miss and write into the same slot arrays. On a miss, getValue
                    // with true resolves references before the TypedValue is stored under resId.
                    val value: TypedValue = synchronized(valueCache) {
                        var cachedValue = valueCache.a.f(resId) as TypedValue?
                        if (cachedValue == null) {
                            cachedValue = TypedValue()
                            resources.getValue(resId, cachedValue, true)
                            val map = valueCache.a
                            // map.d(resId) returns the slot index, and the key and value are
                            // written into the parallel arrays b and c at that same index, so the
                            // two arrays must stay aligned.
                            val slot = map.d(resId)
                            val values = map.c
                            map.b[slot] = resId
                            values[slot] = cachedValue
                        }
                        cachedValue
                    }
                    val string = value.string
                    val painter: m0.b_2
                    var isXml = false
                    // A null string is never treated as XML and goes to the bitmap branch. A
                    // String is tested with F7.n_2.b0, while any other CharSequence is compared
                    // over its last four characters against .xml.
                    if (string != null) {
                        if (string is String) {
                            isXml = F7.n_2.b0(string, ".xml", false)
                        } else {
                            isXml = F7.g.q0(string, string.length - ".xml".length, ".xml", 0, ".xml".length, false)
                        }
                    }
                    if (isXml) {
                        composer.Q(-803040357)
                        val theme = context.theme
                        val changingConfigurations = value.changingConfigurations
                        val vectorCache = composer.k(l0_2.c) as E0.d_2
                        val key = E0.c_2(theme, resId)
                        // Entries are keyed by theme and resId and held through WeakReference. A
                        // missing reference and a collected one both lead to a fresh parse.
                        val reference = vectorCache.a.get(key) as WeakReference<*>?
                        var entry: E0.b_2?
                        if (reference != null) {
                            entry = reference.get() as E0.b_2?
                        } else {
                            entry = null
                        }
                        if (entry == null) {
                            val xml = resources.getXml(resId)
                            var next = xml.next()
                            // Event 2 is START_TAG and 1 is END_DOCUMENT in XmlPullParser. The
                            // loop stops at the first element or at the end of the document, and
                            // reaching the end first throws "No start tag found".
                            while (next != 2 && next != 1) {
                                next = xml.next()
                            }
                            if (next != 2) {
                                throw XmlPullParserException("No start tag found")
                            }
                            if (xml.name != "vector") {
                                throw IllegalArgumentException("Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG, WEBP")
                            }
                            val attrs = Xml.asAttributeSet(xml)
                            val parserState = o0.a_2(xml)
                            val array = k1.b_2.g(resources, theme, attrs, o0.b_2.a)
                            parserState.b(array.changingConfigurations)
                            // autoMirrored is read from the array only when the attribute is
                            // present in the XML; otherwise it is false.
                            val autoMirrored = if (!k1.b_2.d(xml, "autoMirrored")) false else array.getBoolean(5, false)
                            parserState.b(array.changingConfigurations)
                            val viewportWidth = parserState.a(array, "viewportWidth", 7, 0.0f)
                            val viewportHeight = parserState.a(array, "viewportHeight", 8, 0.0f)
                            // A viewport width or height of zero or less stops the parse with an
                            // XmlPullParserException that carries the position in the resource.
                            if (viewportWidth <= 0.0f) {
                                val message = array.positionDescription + "<VectorGraphic> tag requires viewportWidth > 0"
                                throw XmlPullParserException(message)
                            }
                            if (viewportHeight <= 0.0f) {
                                val message = array.positionDescription + "<VectorGraphic> tag requires viewportHeight > 0"
                                throw XmlPullParserException(message)
                            }
                            val width = array.getDimension(3, 0.0f)
                            parserState.b(array.changingConfigurations)
                            val height = array.getDimension(2, 0.0f)
                            parserState.b(array.changingConfigurations)
                            val tintColor: Long
                            if (array.hasValue(1)) {
                                val tintValue = TypedValue()
                                array.getValue(1, tintValue)
                                // A raw value of type 2 (TypedValue.TYPE_ATTRIBUTE) is an
                                // unresolved theme attribute, so the default h0.r_2.f is used.
                                // Otherwise a color state list is read, and its default color is
                                // used when the list is present.
                                if (tintValue.type == 2) {
                                    tintColor = h0.r_2.f
                                } else {
                                    val tintList = k1.b_2.b(array, xml, theme)
                                    parserState.b(array.changingConfigurations)
                                    tintColor = if (tintList != null) h0.G_2.c(tintList.defaultColor) else h0.r_2.f
                                }
                            } else {
                                tintColor = h0.r_2.f
                            }
                            val tintModeValue = array.getInt(6, -1)
                            parserState.b(array.changingConfigurations)
                            // Maps the platform tint mode attribute to the blend mode value
                            val tintMode: Int
                            // Worked values: 3, 5 and 9 stay as they are, 14 becomes 13, 15
                            // becomes 14 and 16 becomes 12. A missing value (-1) and any other
                            // value become 5.
                            if (tintModeValue != -1) {
                                if (tintModeValue == 3) {
                                    tintMode = 3
                                } else if (tintModeValue != 5) {
                                    if (tintModeValue == 9) {
                                        tintMode = 9
                                    } else {
                                        tintMode = when (tintModeValue) {
                                            14 -> 13
                                            15 -> 14
                                            16 -> 12
                                            else -> 5
                                        }
                                    }
                                } else {
                                    tintMode = 5
                                }
                            } else {
                                tintMode = 5
                            }
                            // getDimension returns pixels, so dividing by the display density
                            // gives density-independent sizes. For example, 48 px at density 2.0
                            // gives 24.
                            val defaultWidth = width / resources.displayMetrics.density
                            val defaultHeight = height / resources.displayMetrics.density
                            // The root array is recycled here, before the walk. Each nested
                            // element below obtains and recycles its own TypedArray, while attrs
                            // keeps following the parser position.
                            array.recycle()
                            // groups is a stack whose bottom is always root. Paths are added to
                            // the group on top, and groups and clip-paths push new entries.
                            val groups = ArrayList<Any?>()
                            val root = n0.c_2(null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, 1023)
                            groups.add(root)
                            var clipPathCount = 0
                            // The walk ends at END_DOCUMENT (1), or at an END_TAG (3) at depth 0,
                            // which closes the vector element.
                            while (xml.eventType != 1 && (xml.depth >= 1 || xml.eventType != 3)) {
                                val parser = parserState.a
                                val eventType = parser.eventType
                                if (eventType != 2) {
                                    if (eventType == 3 && "group" == parser.name) {
                                        // Closing a group pops one entry more than the clip-paths
                                        // opened inside it, because each clip-path pushed its own
                                        // entry. For example, a group with one clip-path pops
                                        // twice: first the clip-path entry into the group, then
                                        // the group into its parent. Each popped entry is
                                        // converted to D_2 before being added.
                                        val count = clipPathCount + 1
                                        for (index in 0 until count) {
                                            val group = groups.removeAt(groups.size - 1) as n0.c_2
                                            val children = (groups.get(groups.size - 1) as n0.c_2).j
                                            children.add(n0.D_2(group.a, group.b, group.c, group.d, group.e, group.f, group.g, group.h, group.i, group.j))
                                        }
                                        clipPathCount = 0
                                    }
                                } else {
                                    val name = parser.name
                                    if (name != null) {
                                        val hashCode = name.hashCode()
                                        var pathData: List<*> = k7.t_2.t
                                        val pathParser = parserState.c
                                        // Each hash test is followed by a comparison of the full
                                        // name, so only exact element names reach their branch.
                                        // Elements with any other name are passed over by the
                                        // walk.
                                        if (hashCode != -1649314686) {
                                            if (hashCode != 3433509) {
                                                if (hashCode == 98629247 && name == "group") {
                                                    // Missing attributes fall back to rotation 0, pivot
                                                    // 0, scale 1 and translation 0. A missing name
                                                    // becomes the empty string.
                                                    val groupArray = k1.b_2.g(resources, theme, attrs, o0.b_2.b)
                                                    parserState.b(groupArray.changingConfigurations)
                                                    val rotation = parserState.a(groupArray, "rotation", 5, 0.0f)
                                                    val pivotX = groupArray.getFloat(1, 0.0f)
                                                    parserState.b(groupArray.changingConfigurations)
                                                    val pivotY = groupArray.getFloat(2, 0.0f)
                                                    parserState.b(groupArray.changingConfigurations)
                                                    val scaleX = parserState.a(groupArray, "scaleX", 3, 1.0f)
                                                    val scaleY = parserState.a(groupArray, "scaleY", 4, 1.0f)
                                                    val translateX = parserState.a(groupArray, "translateX", 6, 0.0f)
                                                    val translateY = parserState.a(groupArray, "translateY", 7, 0.0f)
                                                    val groupName = groupArray.getString(0)
                                                    parserState.b(groupArray.changingConfigurations)
                                                    val resolvedName = groupName ?: ""
                                                    groupArray.recycle()
                                                    groups.add(n0.c_2(resolvedName, rotation, pivotX, pivotY, scaleX, scaleY, translateX, translateY, pathData, 512))
                                                }
                                            } else if (name == "path") {
                                                val pathArray = k1.b_2.g(resources, theme, attrs, o0.b_2.c)
                                                parserState.b(pathArray.changingConfigurations)
                                                // A path without pathData fails the whole parse with
                                                // IllegalArgumentException. When the attribute
                                                // exists but its string is null, pathData stays the
                                                // empty list.
                                                if (!k1.b_2.d(parser, "pathData")) {
                                                    throw IllegalArgumentException("No path data available")
                                                }
                                                val pathName = pathArray.getString(0)
                                                parserState.b(pathArray.changingConfigurations)
                                                val resolvedName = pathName ?: ""
                                                val pathString = pathArray.getString(2)
                                                parserState.b(pathArray.changingConfigurations)
                                                if (pathString != null) {
                                                    pathData = l1.f_2.i(pathParser, pathString)
                                                }
                                                val fill = k1.b_2.c(pathArray, parserState.a, theme, "fillColor", 1)
                                                parserState.b(pathArray.changingConfigurations)
                                                val fillAlpha = parserState.a(pathArray, "fillAlpha", 12, 1.0f)
                                                val lineCapValue: Int
                                                if (!k1.b_2.d(parserState.a, "strokeLineCap")) {
                                                    lineCapValue = -1
                                                } else {
                                                    lineCapValue = pathArray.getInt(8, -1)
                                                }
                                                parserState.b(pathArray.changingConfigurations)
                                                val lineCap: Int
                                                // Worked values: 1 stays 1 and 2 stays 2. A missing
                                                // value (-1), 0 and any other value become 0.
                                                if (lineCapValue != 0) {
                                                    if (lineCapValue == 1) {
                                                        lineCap = 1
                                                    } else if (lineCapValue == 2) {
                                                        lineCap = 2
                                                    } else {
                                                        lineCap = 0
                                                    }
                                                } else {
                                                    lineCap = 0
                                                }
                                                val lineJoinValue: Int
                                                if (!k1.b_2.d(parserState.a, "strokeLineJoin")) {
                                                    lineJoinValue = -1
                                                } else {
                                                    lineJoinValue = pathArray.getInt(9, -1)
                                                }
                                                parserState.b(pathArray.changingConfigurations)
                                                // A join of 1 stays 1 and 2 stays 2. Any other
                                                // value, including a missing one (-1), becomes 0.
                                                val lineJoin = if (lineJoinValue != 1) (if (lineJoinValue != 2) 0 else 2) else 1
                                                val miterLimit = parserState.a(pathArray, "strokeMiterLimit", 10, 1.0f)
                                                val stroke = k1.b_2.c(pathArray, parserState.a, theme, "strokeColor", 3)
                                                parserState.b(pathArray.changingConfigurations)
                                                val strokeAlpha = parserState.a(pathArray, "strokeAlpha", 11, 1.0f)
                                                val strokeWidth = parserState.a(pathArray, "strokeWidth", 4, 1.0f)
                                                val trimPathEnd = parserState.a(pathArray, "trimPathEnd", 6, 1.0f)
                                                val trimPathOffset = parserState.a(pathArray, "trimPathOffset", 7, 0.0f)
                                                val trimPathStart = parserState.a(pathArray, "trimPathStart", 5, 0.0f)
                                                // fillType is read only when the attribute is
                                                // present; a missing attribute counts as 0.
                                                val fillTypeValue = if (!k1.b_2.d(parserState.a, "fillType")) 0 else pathArray.getInt(13, 0)
                                                parserState.b(pathArray.changingConfigurations)
                                                pathArray.recycle()
                                                val fillShader = fill.v as Shader?
                                                val fillBrush: h0.G_2?
                                                if (fillShader != null || fill.t != 0) {
                                                    if (fillShader != null) {
                                                        fillBrush = h0.n_2(fillShader)
                                                    } else {
                                                        val color = h0.G_2.c(fill.t)
                                                        fillBrush = M_2(color)
                                                    }
                                                } else {
                                                    fillBrush = null
                                                }
                                                val strokeShader = stroke.v as Shader?
                                                val strokeBrush: h0.G_2?
                                                if (strokeShader != null || stroke.t != 0) {
                                                    if (strokeShader != null) {
                                                        strokeBrush = h0.n_2(strokeShader)
                                                    } else {
                                                        val color = h0.G_2.c(stroke.t)
                                                        strokeBrush = M_2(color)
                                                    }
                                                } else {
                                                    strokeBrush = null
                                                }
                                                // 0 stays 0 and every other fillType value becomes
                                                // 1.
                                                val fillType = if (fillTypeValue == 0) 0 else 1
                                                (groups.get(groups.size - 1) as n0.c_2).j
                                                    .add(
                                                        n0.H_2(
                                                            resolvedName, pathData, fillType, fillBrush, fillAlpha, strokeBrush, strokeAlpha,
                                                            strokeWidth, lineCap, lineJoin, miterLimit, trimPathStart, trimPathEnd, trimPathOffset
                                                        )
                                                    )
                                            }
                                        } else if (name == "clip-path") {
                                            val clipArray = k1.b_2.g(resources, theme, attrs, o0.b_2.d)
                                            parserState.b(clipArray.changingConfigurations)
                                            val clipName = clipArray.getString(0)
                                            parserState.b(clipArray.changingConfigurations)
                                            val resolvedName = clipName ?: ""
                                            val clipPathString = clipArray.getString(1)
                                            parserState.b(clipArray.changingConfigurations)
                                            if (clipPathString != null) {
                                                pathData = l1.f_2.i(pathParser, clipPathString)
                                            }
                                            clipArray.recycle()
                                            // A clip-path is pushed as a group with identity
                                            // transform and its path data. Later siblings are
                                            // added into it until the enclosing group closes, and
                                            // clipPathCount records how many extra pops that close
                                            // needs.
                                            groups.add(n0.c_2(resolvedName, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, pathData, 512))
                                            clipPathCount++
                                        }
                                    }
                                }
                                xml.next()
                            }
                            // Groups left open when the walk ends are folded into their parents
                            // from the top down, until only root remains.
                            while (groups.size > 1) {
                                val group = groups.removeAt(groups.size - 1) as n0.c_2
                                val children = (groups.get(groups.size - 1) as n0.c_2).j
                                children.add(n0.D_2(group.a, group.b, group.c, group.d, group.e, group.f, group.g, group.h, group.i, group.j))
                            }
                            val rootGroup = n0.D_2(root.a, root.b, root.c, root.d, root.e, root.f, root.g, root.h, root.i, root.j)
                            // The vector gets an empty name, the sizes in density-independent
                            // units, the viewport, the tint color and mode, and autoMirrored. The
                            // entry also keeps the changing configurations of the resource value.
                            val imageVector = n0.d_2("", defaultWidth, defaultHeight, viewportWidth, viewportHeight, rootGroup, tintColor, tintMode, autoMirrored)
                            entry = E0.b_2(imageVector, changingConfigurations)
                            vectorCache.a.put(key, WeakReference(entry))
                        }
                        val vector = entry.a
                        val density = composer.k(F0_2.f) as T0.b_2
                        val densityValue = vector.j_2
                        val fontScale = density.a()
                        // The two floats are packed into one Long, with densityValue in the high
                        // 32 bits and fontScale in the low 32 bits, so that a single composer.e
                        // check covers both values.
                        val densityBits = java.lang.Float.floatToRawIntBits(densityValue).toLong()
                        val keyChanged = composer.e((java.lang.Float.floatToRawIntBits(fontScale).toLong() and 0xffffffffL) or (densityBits shl 32))
                        var painterSlot = composer.G()
                        if (keyChanged || painterSlot === O.l_2.a) {
                            val group = n0.b_2()
                            n0.a_2.a(group, vector.f)
                            val intrinsicSize = y5.f_2.c(density.v(vector.b), density.v(vector.c))
                            val viewportW = vector.d
                            // A NaN viewport dimension falls back to the matching side of the
                            // intrinsic size computed from density.
                            val resolvedWidth = if (viewportW.isNaN()) g0.f_2.d(intrinsicSize) else viewportW
                            val viewportH = vector.e
                            val viewportSize = y5.f_2.c(resolvedWidth, if (viewportH.isNaN()) g0.f_2.b(intrinsicSize) else viewportH)
                            val vectorPainter = n0.G_2(group)
                            val vectorTint = vector.g
                            val tintFilter: h0.k?
                            if (vectorTint != 16L) {
                                val sdk = Build.VERSION.SDK_INT
                                val blendMode = vector.h
                                val platformFilter: ColorFilter
                                if (sdk >= 29) {
                                    platformFilter = h0.l_2.a.a(vectorTint, blendMode)
                                } else {
                                    val argb = h0.G_2.y(vectorTint)
                                    val mode = h0.G_2.B(blendMode)
                                    platformFilter = PorterDuffColorFilter(argb, mode)
                                }
                                tintFilter = h0.k(vectorTint, blendMode, platformFilter)
                            } else {
                                tintFilter = null
                            }
                            // The painter's state is filled in: intrinsic size, vector.i, tint
                            // filter, viewport size and vector.a. It is then stored, so it is
                            // rebuilt only when the packed key changes.
                            vectorPainter.y.value = g0.f_2(intrinsicSize)
                            vectorPainter.z.value = vector.i
                            val vectorComponent = vectorPainter.A
                            vectorComponent.g.value = tintFilter
                            vectorComponent.i.value = g0.f_2(viewportSize)
                            vectorComponent.c = vector.a
                            composer.Z(vectorPainter)
                            painterSlot = vectorPainter
                        }
                        val vectorPainter = painterSlot as n0.G_2
                        composer.p(false)
                        painter = vectorPainter
                    } else {
                        composer.Q(-802884675)
                        val theme = context.theme
                        // The bitmap is decoded again when the resource string, resId or theme
                        // changes, or when nothing has been stored yet.
                        val stringChanged = composer.f(string) or composer.d(resId)
                        val themeChanged = composer.f(theme) or stringChanged
                        var bitmapSlot = composer.G()
                        if (themeChanged || bitmapSlot === O.l_2.a) {
                            // A drawable that is not a BitmapDrawable fails the cast. That failure
                            // and any error from getDrawable are rethrown as E0.f_2, with a
                            // message naming the resource string.
                            try {
                                val drawable = resources.getDrawable(resId, null)
                                val bitmap = (drawable as BitmapDrawable).bitmap
                                bitmapSlot = h0.f_2(bitmap)
                            } catch (e: Exception) {
                                val message = "Error attempting to load resource: " + string
                                throw E0.f_2(message, e)
                            }
                            composer.Z(bitmapSlot)
                        }
                        val imageBitmap = bitmapSlot as h0.f_2
                        // The painter covers the whole bitmap: offset 0L and size equal to the
                        // bitmap's width and height.
                        val size = w5.a_2.c(imageBitmap.a.width, imageBitmap.a.height)
                        painter = m0.a_2(imageBitmap, 0L, size)
                        composer.p(false)
                    }
                    // contentDescription keeps its group unshifted. Shifting by 3 moves alignment,
                    // contentScale and alpha down one slot, into slots 3 to 5 of the draw call. No
                    // group is forwarded for the painter or the modifier.
                    val shifted = dirty shr 3
                    y5.f_2.a(
                        painter, contentDescription, resolvedModifier, resolvedAlignment, scale, 1.0f, tint, composer,
                        (dirty and 0x70) or (shifted and 0x1c00) or (0xe000 and shifted) or (shifted and 0x70000)
                    )
                    composer.p(false)
                }
                // Every run that is not skipped hands true and 1.0 to the restart lambda, whatever
                // option and alpha were passed in.
                resolvedOption = true
                resolvedAlpha = 1.0f
            }
            // The restart lambda stores the resolved values and the original changed and defaults
            // words, so a rerun applies the same defaults again.
            val scope = composer.r()
            if (scope != null) {
                scope.d = I4.d_2(
                    image, contentDescription, modifier, resolvedAlignment, scale, resolvedAlpha, filter, click,
                    resolvedEnabled, resolvedRipple, resolvedOption, resolvedPlaceholder, resolvedStyle, changed, changed1, defaults
                )
            }
        }

        @JvmStatic
        public fun areIntsEqual(p1: Int, p2: Int): Boolean = p1 == p2

        @JvmStatic
        public fun isSameInt(p1: Int, p2: Int): Boolean = p1 == p2

        @JvmStatic
        public fun rectFromOffsetAndSize(offset: Long, size: Long): g0.d_2 {
            // The rectangle keeps the offset as its top-left corner and adds the size to get the
            // far corner. For an offset of 10, 20 and a size of 30, 40, the result is 10, 20, 40,
            // 60.
            val left = g0.c_2.d(offset)
            val top = g0.c_2.e(offset)
            return g0.d_2(left, top, g0.f_2.d(size) + g0.c_2.d(offset), g0.f_2.b(size) + g0.c_2.e(offset))
        }

        // The pool size is one less than the processor count, capped at 4 and raised to at least
        // 2. For example, 8 processors give 4 threads, 4 give 3, and 1 or 2 give 2. The thread
        // factory comes from n3.b_2 with the flag passed through.
        @JvmStatic
        public fun newBoundedThreadPool(isTaskExecutor: Boolean): ExecutorService = Executors.newFixedThreadPool(Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)), n3.b_2(isTaskExecutor))

        @JvmStatic
        public fun addObserverOnMain(lifecycle: x_2, observer: androidx.lifecycle.e_2) {
            // If Looper.getMainLooper throws a RuntimeException, it is treated as having no main
            // looper, and the observer is added directly on the calling thread.
            val mainLooper = try {
                Looper.getMainLooper()
            } catch (_: RuntimeException) {
                null
            }
            // Off the main thread, the add is posted and runs later, so it has not happened yet
            // when this method returns. On the main thread, it runs right away.
            if (mainLooper != null && mainLooper !== Looper.myLooper()) {
                Handler(mainLooper).post {
                    lifecycle.a(observer)
                }
            } else {
                lifecycle.a(observer)
            }
        }

        @JvmStatic
        public fun removeObserverOnMain(lifecycle: x_2, observer: androidx.lifecycle.e_2) {
            // Mirrors addObserverOnMain: off the main thread the removal is posted to the main
            // looper, otherwise it runs at once, and a failing getMainLooper leads to a direct
            // call.
            val mainLooper = try {
                Looper.getMainLooper()
            } catch (_: RuntimeException) {
                null
            }
            if (mainLooper != null && mainLooper !== Looper.myLooper()) {
                Handler(mainLooper).post {
                    lifecycle.f(observer)
                }
            } else {
                lifecycle.f(observer)
            }
        }

        // Both layer helpers pass 0.0f twice and true. They differ only in k and in the mask,
        // where 124927 and 126975 differ in the single bit 0x800, so applyDefaultGraphicsLayer
        // passes null for k with that bit set.
        @JvmStatic
        public fun applyGraphicsLayer(modifier: a0.l_2, k: K_2?): a0.l_2 = androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, k, true, 124927)

        @JvmStatic
        public fun applyDefaultGraphicsLayer(modifier: a0.l_2): a0.l_2 = androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, null as K_2?, true, 126975)

        // The conversion is delegated to targetUnit.t.convert with sourceUnit.t, so rounding and
        // overflow follow that method. convertDurationUnits below has the same body.
        @JvmStatic
        public fun convertDuration(duration: Long, sourceUnit: G7.e_2, targetUnit: G7.e_2): Long = targetUnit.t.convert(duration, sourceUnit.t)

        @JvmStatic
        public fun convertDurationUnits(duration: Long, sourceUnit: G7.e_2, targetUnit: G7.e_2): Long = targetUnit.t.convert(duration, sourceUnit.t)

        @JvmStatic
        public fun createPlatformCache(applicationContext: Context): M0.q_2 {
            // The builder is given the application context taken from applicationContext, not the
            // argument itself.
            val builder = M0.b_2()
            val context = applicationContext.applicationContext
            builder.a = context
            val weightAdjustment: Int
            // The weight adjustment is read through B_2.a.a only from SDK 31. Earlier versions
            // always use 0.
            if (Build.VERSION.SDK_INT >= 31) {
                weightAdjustment = B_2.a.a(applicationContext)
            } else {
                weightAdjustment = 0
            }

            val params = M0.q_2(builder, M0.d_2(weightAdjustment))
            return params
        }

        // Fast cube-root approximation: bit-level initial guess refined by two Newton steps
        @JvmStatic
        public fun approximateCubeRoot(x: Float): Float = run {
            // For a perfect cube the refinement leaves an exact root in place. With x = 8 and y =
            // 2, x / (y * y) is 2, the correction is 0, and both steps keep 2.
            var y = Float.fromBits(((x.toRawBits().toLong() and 0x1ffffffffL) / 3).toInt() + 709952852)
            y -= (y - x / (y * y)) * (1.0f / 3.0f)
            y -= (y - x / (y * y)) * (1.0f / 3.0f)
            y
        }

        @JvmStatic
        public fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int {
            // Tries the plain name first, then the same name wrapped in backticks, and returns the
            // first non-negative index found.
            var index = cursor.getColumnIndex(name)
            if (index < 0) {
                index = cursor.getColumnIndex("`" + name + "`")
            }
            if (index >= 0) {
                return index
            }
            // Column names are joined with ", ", each one passed through y5.f_2.h. If collecting
            // them fails, the error is logged under RoomCursorUtil and the list is reported as
            // unknown, so the IllegalArgumentException below is thrown in every case.
            val columnNamesString: String = try {
                buildString {
                    append("")
                    for ((cnt, str) in cursor.columnNames.withIndex()) {
                        if (cnt > 0) {
                            append(", ")
                        }
                        y5.f_2.h(this, str, null)
                    }
                    append("")
                }
            } catch (ex: Exception) {
                Log.d(
                    "RoomCursorUtil", "Cannot collect column names for debug purposes", ex
                )
                "unknown"
            }
            throw IllegalArgumentException("column '$name' does not exist. Available columns: $columnNamesString")
        }

        @JvmStatic
        public fun getDrawableById(context: Context, id: Int): Drawable? = I0_2.b().c(context, id)

        // Values that are already j6.m_2 or j6.l_2 are returned unchanged, so they are never
        // wrapped twice. Other values become j6.l_2 when they are Serializable and j6.m_2
        // otherwise.
        @JvmStatic
        public fun wrapSerializable(k: j6.k): j6.k = if (k !is j6.m_2 && k !is j6.l_2) {
            if (k is Serializable) {
                j6.l_2(k)
            } else {
                j6.m_2(k)
            }
        } else k

        @JvmStatic
        public fun rememberAlphaPainter(
            painter: D4.n_2,
            alpha: Float,
            composer: O.p_2,
            i: Int
        ): L.w_2 {
            composer.Q(807909472)
            // Bit 2 of i makes the result bounded. Bit 4 replaces alpha with NaN as the radius.
            // For example, i = 6 gives a bounded result with a NaN radius, and i = 0 gives an
            // unbounded one with radius alpha.
            val bounded = (i and 2) != 0
            val radius = if ((i and 4) != 0) Float.NaN else alpha
            val ripple = L.v_2.a(r.a_2.g(painter.a(), composer), radius, bounded)
            composer.p(false)
            return ripple
        }

        @JvmStatic
        public fun toIntRect(rect: g0.d_2): T0.i_2 {
            // Each edge is rounded separately with Math.round, so halves round up: 1.5 becomes 2
            // and -1.5 becomes -1.
            return T0.i_2(Math.round(rect.a), Math.round(rect.b), Math.round(rect.c), Math.round(rect.d))
        }

        @JvmStatic
        public fun shrinkSize(size: Long, delta: Float): Long {
            // delta is subtracted from both components, and each result is floored at 0. With
            // components 10 and 3 and a delta of 5, the result is 5 and 0.
            val f1 = Math.max(0.0f, g0.a_2.b(size) - delta)
            return o3.s_2.c(f1, Math.max(0.0f, g0.a_2.c(size) - delta))
        }
    }

    /**
     * Subclasses build a Typeface from a font family resource, or from an array of fonts with a
     * style. A null result means no typeface could be made.
     */
    public abstract fun createFromFontFamily(
        context: Context,
        family: k1.e_2,
        resources: Resources,
        style: Int
    ): Typeface?

    public abstract fun createFromFontInfo(
        context: Context,
        fonts: Array<q1.h_2>,
        style: Int
    ): Typeface?

    public open fun createFromFontInfoFallback(context: Context, fallback: List<*>, style: Int): Typeface? {
        // The base version always throws, so this method can only succeed through an override in a
        // subclass.
        throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
    }

    public open fun createFromResourceFile(
        context: Context,
        resources: Resources,
        id: Int,
        str: String,
        style: Int
    ): Typeface? {
        // When w5.a_2.C gives no file, the result is null at once. Otherwise the file is deleted
        // in finally on every path, including when the typeface is created and when an exception
        // other than RuntimeException leaves the method.
        val tempFile = w5.a_2.C(context) ?: return null
        return try {
            // A typeface is created only when w5.a_2.s returns true for the file. A
            // RuntimeException from either step yields null instead of propagating.
            if (w5.a_2.s(tempFile, resources, id)) {
                Typeface.createFromFile(tempFile.path)
            } else {
                null
            }
        } catch (e: RuntimeException) {
            null
        } finally {
            tempFile.delete()
        }
    }

    public open fun findBestFont(fonts: Array<q1.h_2>, style: Int): q1.h_2? {
        c2.s_2(7)
        // Bit 1 of style selects weight 700 and its absence 400. Bit 2 requests italic, so style 3
        // asks for weight 700 in italic.
        val weight = if ((style and 1) == 0) 400 else 700

        val italic = (style and 2) != 0
        var bestFontScore = Int.MAX_VALUE
        var best: q1.h_2? = null

        for (font in fonts) {
            // The weight gap counts double and an italic mismatch adds 1, so weight always wins
            // over slant. For style 3, a 600-weight upright font scores 100 * 2 + 1 = 201, while a
            // 700-weight italic font scores 0.
            val score = Math.abs(font.c - weight) * 2 + (if (font.d == italic) 0 else 1)

            // The comparison is strict, so among fonts with equal scores the first one in the
            // array is kept. An empty array returns null.
            if (best == null || bestFontScore > score) {
                best = font
                bestFontScore = score
            }
        }

        return best
    }
}

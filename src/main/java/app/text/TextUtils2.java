/*
 * Gathers unrelated static helpers with a few abstract hooks for subclasses. Plain helpers cover
 * trace probing through cached reflection, index and range precondition checks that build readable
 * messages, filling unset text and paragraph style fields with defaults, and emitting timed item
 * ranges to a consumer. The composable functions (dialog, progress indicators, spacer, styled
 * text) share one pattern: open a restart group, fold per-parameter change flags into a dirty
 * mask, skip when nothing changed, rebuild remembered values only when their inputs changed, and
 * register a restart block holding the original arguments. The only shared mutable state is the
 * static reflection cache that isTraceEnabled fills on first use.
 */
package app.text;

import appliers.NodeApplier;

import basic.BasicTexts;

import bounds.FloatRange;

import builders.GrowableMap;
import builders.GrowableSet;

import callbacks.RangeConsumer;

import canvas.ProgressStyle;

import chips.ChipComposables;

import collections.ArrayUtils;
import collections.EmptyIterator;
import collections.EmptySetHolder;
import collections.MathUtils;
import collections.SubListView;
import collections.WindowedIteratorBlock;

import colors.ColorRef;

import composeutil.GroupHelpers;

import coroutines.ContextUtils;

import dialogs.DialogContent;

import drawing.CanvasScope;
import drawing.DrawStyle;
import drawing.FillStyle;

import errors.UnsupportedStateException;

import font.FontStyleValue;
import font.FontWeightValue;
import font.IconStyle;
import font.IconTokens;

import app.ui.core.StringUtils;

import foundation.DrawFunction;

import functions.Action;
import functions.Callback;

import futures.FutureState;
import futures.ListenerNode;
import futures.WaiterNode;

import geometry.SizeUtils;

import graphics.ShadowSpec;

import intrinsics.Intrinsics;
import intrinsics.ObjectRef;

import lambdas.ContentLambda;

import layout.BoxMeasurePolicy;
import layout.TextMeasurerFactory;

import locale.LocaleList;
import locale.LocaleProvider;

import logging.LogManager;

import material.ProgressDefaults;
import material.ProgressIndicators;
import material.SectionContent;

import network.NetworkRequestSpec;

import node.KeySetter;
import node.NodeFactory;
import node.NodeSetters;
import node.UiNode;

import options.DialogOptions;

import overlay.OverlayConfig;

import progress.ProgressDrawer;
import app.ui.theme.ThemeIconContent;
import app.ui.theme.ThemeLabelContent;
import app.ui.theme.ThemeSwatchContent;

import ranges.ItemProvider;
import ranges.ItemRange;
import ranges.ScrollTarget;

import res.ResolveUtils;

import textres.TextRes;

import runtime.ComposeState;
import runtime.ComposerEmptyMarker;
import runtime.ComposerEmptySlot;
import runtime.ComposerImpl;
import runtime.CompositionLocalMap;
import runtime.RecomposeScope;
import runtime.RuntimeHelpers;

import semantics.SemanticsModifiers;

import shape.CutCorner;
import shape.MetricsContent;
import shape.MetricsState;
import shape.RoundedCorner;

import style.FontFamilyRef;
import style.FontFamilyUnset;
import style.HyphensUtils;
import style.LetterSpacing;
import style.LineStyleSpec;
import style.TextAlignSpec;
import style.TextAlignUtils;
import style.TextDecorationSpec;
import style.TextDirectionSpec;
import style.TextSpec;

import text.layout.DrawContentHandler;
import styledtext.GradientSource;
import text.layout.LinesStyle;
import styledtext.NoneSource;
import styledtext.OverflowMode;
import styledtext.SolidSource;
import text.layout.TextLayoutHandler;
import text.layout.TextLayoutInvoker;
import text.layout.TextStyleSpec;

import text.AnnotatedText;
import text.BoundaryTransformer;
import text.FocusController;
import text.ParagraphDefaults;
import text.ParagraphParams;
import text.ResolvedTextStyle;
import text.SpanRange;
import text.SpeedSyncJob;
import text.TextConstants;
import text.TextContentHolder;
import text.TextMeasureConfig;
import text.TextStyleData;

import textformat.StringBuilders;

import tracing.TraceCompat;

import tuples.ValuePair;

import ui.EmptyModifier;
import ui.Modifier;
import ui.ModifierFactory;

import unit.LayoutDirection;

import units.UnitUtils;

import views.ViewRegistry;
import views.ViewUtils;

import window.WindowProperties;

import android.graphics.Typeface;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Trace;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.RandomAccess;
import java.util.Set;
import java.util.TreeSet;
import java.util.WeakHashMap;

public abstract class TextUtils2 {

    /**
     * Cached value of the Trace TRACE_TAG_APP field, read once by isTraceEnabled on API levels
     * below 29 and passed to isTagEnabled on every later probe.
     */
    public static long traceTagValue;

    /**
     * Null until the first reflective probe runs, so it doubles as the marker that the lookup of
     * both this method and traceTagValue has already been done.
     */
    public static Method isTagEnabledMethod;

    public static Method traceBeginMethod;

    public static Method traceEndMethod;

    /**
     * Plain int equality, used here to compare hyphens and similar int-coded values against their
     * sentinels.
     */
    public static final boolean areEqual(int first, int second) {
        return first == second;
    }

    /**
     * Splits reflection failures into two kinds. A lookup or access failure is only logged at
     * verbose level and the caller carries on. An InvocationTargetException means the reflected
     * method itself threw, so its cause is rethrown: as is when it is a RuntimeException,
     * otherwise wrapped in one. Checked causes therefore escape as unchecked.
     */
    public static void logReflectionError(Exception exc, String methodName) {
        if (!(exc instanceof InvocationTargetException)) {
            Log.v("Trace", "Unable to call " + methodName + " via reflection", exc);
            return;
        }
        Throwable cause = exc.getCause();
        if (cause instanceof RuntimeException) {
            throw ((RuntimeException) cause);
        }
        throw new RuntimeException(cause);
    }

    /**
     * Maps a single-bit type flag to its bit position. For example 1 gives 0, 8 gives 3 and 256
     * gives 8. Any other value throws IllegalArgumentException, including zero, negative numbers
     * and combinations such as 3.
     */
    public static int indexOfType(int type) {
        if (type == 1) {
            return 0;
        }
        if (type == 2) {
            return 1;
        }
        if (type == 4) {
            return 2;
        }
        if (type == 8) {
            return 3;
        }
        if (type == 16) {
            return 4;
        }
        if (type == 32) {
            return 5;
        }
        if (type == 64) {
            return 6;
        }
        if (type == 128) {
            return 7;
        }
        if (type == 256) {
            return 8;
        }
        throw new IllegalArgumentException(StringBuilders.concat(type, "type needs to be >= FIRST and <= LAST, type="));
    }

    /**
     * On API 29 and above the answer comes straight from TraceCompat. Below that, the app trace
     * tag and the isTagEnabled method are looked up reflectively once and cached in the static
     * fields. Each later call then only invokes the cached method.
     */
    public static boolean isTraceEnabled() {
        if (Build.VERSION.SDK_INT >= 29) {
            return TraceCompat.isEnabled();
        }
        try {
            if (isTagEnabledMethod == null) {
                traceTagValue = Trace.class.getField("TRACE_TAG_APP").getLong(null);
                Class<?>[] parameterTypes = new Class[1];
                parameterTypes[0] = Long.TYPE;
                isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", parameterTypes);
            }
            // Invoked statically with a null receiver, using the cached tag boxed as a Long to
            // match the long parameter type looked up above.
            return ((Boolean) isTagEnabledMethod.invoke(null, Long.valueOf(traceTagValue))).booleanValue();
        } catch (Exception e) {
            // false is returned only when logReflectionError merely logs. If the reflected call
            // itself threw, logReflectionError rethrows and this line is never reached.
            logReflectionError(e, "isTagEnabled");
            return false;
        }
    }

    public static void walkParentViews(InputConnection inputConnection, EditorInfo editorInfo, TextView textView) {
        if (inputConnection != null && editorInfo.hintText == null) {
            // Walks up the view hierarchy without acting on any parent.
            for (ViewParent viewParent = textView.getParent(); viewParent instanceof View; viewParent = viewParent.getParent()) {
            }
        }
    }

    /**
     * Emits one range for the item at index. The range runs from that item's start to the next
     * item's start. Nothing is emitted when no items are found at that start, or when the gap to
     * the next start is zero or negative. For example, starts of 100 and 250 give an ItemRange
     * beginning at 100 with duration 150.
     */
    public static void emitSegment(ItemProvider itemProvider, int index, RangeConsumer rangeConsumer) {
        long itemStart = itemProvider.getItemStart(index);
        ArrayList itemsAt = itemProvider.getItemsAt(itemStart);
        if (itemsAt.isEmpty()) {
            return;
        }
        // The duration needs a following item. So for the last index with a non-empty item list
        // the method throws IllegalStateException instead of emitting.
        if (index != itemProvider.getSize() - 1) {
            long duration = itemProvider.getItemStart(index + 1) - itemProvider.getItemStart(index);
            if (duration > 0) {
                rangeConsumer.accept(new ItemRange(itemsAt, itemStart, duration));
                return;
            }
            return;
        }
        throw new IllegalStateException();
    }

    /**
     * Builds a fully specified copy of the style. Every null or unspecified field in the text part
     * and the paragraph part is replaced by a default, and the paragraph direction is resolved
     * against the given layout direction. The content holder is passed through unchanged.
     */
    public static final ResolvedTextStyle resolveParagraphStyle(ResolvedTextStyle resolvedTextStyle, LayoutDirection layoutDirection) {
        TextStyleData textStyleData = resolvedTextStyle.style;
        FontFamilyRef defaultColor = SpeedSyncJob.COLOR;
        FontFamilyRef foreground = textStyleData.foreground;
        FocusController colorProvider = FocusController.INSTANCE;
        // A foreground equal to FontFamilyUnset is replaced by whatever FocusController.INSTANCE
        // supplies; any other foreground is kept.
        FontFamilyRef fontFamilyRef = foreground.equals(FontFamilyUnset.INSTANCE) ? (FontFamilyRef) colorProvider.invoke() : foreground;
        long fontSize = textStyleData.fontSize;
        long resolvedFontSize = UnitUtils.isUnspecified(fontSize) ? SpeedSyncJob.FONT_SIZE : fontSize;
        IconTokens tokens = textStyleData.tokens;
        IconTokens iconTokens = tokens == null ? IconTokens.DEFAULT : tokens;
        IconStyle iconStyle = textStyleData.iconStyle;
        // A missing icon style becomes value 0. The constructor always runs, so the result is a
        // new instance even when a value was present.
        IconStyle iconStyle2 = new IconStyle(iconStyle != null ? iconStyle.value : 0);
        FontWeightValue fontWeightValue = textStyleData.fontWeight;
        // A missing font weight defaults to value 1, again always wrapped in a new instance.
        FontWeightValue fontWeightValue2 = new FontWeightValue(fontWeightValue != null ? fontWeightValue.value : 1);
        FontStyleValue fontStyle = textStyleData.fontStyle;
        FontStyleValue fontStyleValue = fontStyle == null ? FontStyleValue.DEFAULT : fontStyle;
        String featureSettings = textStyleData.featureSettings;
        String str = featureSettings == null ? "" : featureSettings;
        long letterSpacingValue = textStyleData.letterSpacing;
        if (UnitUtils.isUnspecified(letterSpacingValue)) {
            letterSpacingValue = SpeedSyncJob.LETTER_SPACING;
        }
        LetterSpacing letterSpacing = textStyleData.spacing;
        float spacing = letterSpacing != null ? letterSpacing.value : 0.0f;
        LetterSpacing letterSpacing2 = new LetterSpacing(spacing);
        TextSpec textSpecValue = textStyleData.textSpec;
        TextSpec textSpec = textSpecValue == null ? TextSpec.NONE : textSpecValue;
        LocaleList locales = textStyleData.locales;
        // Null locales fall back to the locales currently reported by LocaleProvider.
        if (locales == null) {
            LocaleList emptyLocales = LocaleList.EMPTY;
            locales = LocaleProvider.INSTANCE.current();
        }
        long backgroundValue = textStyleData.background;
        // A background equal to 16L counts as unspecified and is swapped for the default
        // background.
        long background = backgroundValue == 16L ? SpeedSyncJob.BACKGROUND : backgroundValue;
        TextDecorationSpec decorationValue = textStyleData.decoration;
        TextDecorationSpec decoration = decorationValue == null ? TextDecorationSpec.NONE : decorationValue;
        ShadowSpec shadowValue = textStyleData.shadow;
        ShadowSpec shadowSpec = shadowValue == null ? ShadowSpec.NONE : shadowValue;
        DrawStyle drawStyleValue = textStyleData.drawStyle;
        DrawStyle drawStyle = drawStyleValue == null ? FillStyle.INSTANCE : drawStyleValue;
        TextStyleData textStyleData2 = new TextStyleData(fontFamilyRef, resolvedFontSize, iconTokens, iconStyle2, fontWeightValue2, fontStyleValue, str, letterSpacingValue, letterSpacing2, textSpec, locales, background, decoration, shadowSpec, drawStyle);
        int defaultAlign = ParagraphDefaults.ALIGN;
        ParagraphParams paragraphParams = resolvedTextStyle.paragraph;
        // Integer.MIN_VALUE marks an unset alignment, which resolves to 5.
        boolean alignUnspecified = TextAlignUtils.areEqual(paragraphParams.align, Integer.MIN_VALUE);
        // Starts at 5, the result for right-to-left when the direction code is 3. The branches
        // below only overwrite it in the other cases.
        int direction = 5;
        int align = alignUnspecified ? 5 : paragraphParams.align;
        int textDirection = paragraphParams.direction;
        // Direction code 3 becomes 4 for the first LayoutDirection constant (ordinal 0) and stays
        // 5 for the second. Any further ordinal throws.
        if (HyphensUtils.areEqual(textDirection, 3)) {
            int ordinal = layoutDirection.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new UnsupportedStateException(0);
                }
            } else {
                direction = 4;
            }
        } else if (HyphensUtils.areEqual(textDirection, Integer.MIN_VALUE)) {
            int ordinal2 = layoutDirection.ordinal();
            if (ordinal2 != 0) {
                if (ordinal2 != 1) {
                    throw new UnsupportedStateException(0);
                }
                direction = 2;
            } else {
                direction = 1;
            }
        } else {
            // Any other direction code is already explicit and is kept as it is.
            direction = textDirection;
        }
        long lineHeightValue = paragraphParams.lineHeight;
        long lineHeight = UnitUtils.isUnspecified(lineHeightValue) ? ParagraphDefaults.LINE_HEIGHT : lineHeightValue;
        TextDirectionSpec directionSpecValue = paragraphParams.directionSpec;
        TextDirectionSpec textDirectionSpec = directionSpecValue == null ? TextDirectionSpec.NONE : directionSpecValue;
        int lineBreakValue = paragraphParams.lineBreak;
        // A line break of 0 is treated as unset and takes the default from ProgressStyle.
        int lineBreak = lineBreakValue == 0 ? ProgressStyle.DEFAULT_LINE_BREAK : lineBreakValue;
        int hyphensValue = paragraphParams.hyphens;
        // Unset hyphens (Integer.MIN_VALUE) resolve to 1, which hyphensToString reports as
        // Hyphens.None.
        int hyphens = areEqual(hyphensValue, Integer.MIN_VALUE) ? 1 : hyphensValue;
        TextAlignSpec alignSpecValue = paragraphParams.alignSpec;
        TextAlignSpec textAlignSpec = alignSpecValue == null ? TextAlignSpec.NONE : alignSpecValue;
        TextMeasureConfig textMeasureConfig = paragraphParams.measureConfig;
        LineStyleSpec lineStyleSpec = paragraphParams.lineStyle;
        ParagraphParams paragraphParams2 = new ParagraphParams(align, direction, lineHeight, textDirectionSpec, textMeasureConfig, lineStyleSpec, lineBreak, hyphens, textAlignSpec);
        TextContentHolder content = resolvedTextStyle.content;
        return new ResolvedTextStyle(textStyleData2, paragraphParams2, content);
    }

    /**
     * Picks the cheapest set for the element count. No elements returns the shared empty set, one
     * element returns an immutable singleton, and more elements fill a LinkedHashSet sized for the
     * count. In that last case iteration follows argument order and duplicates collapse, so
     * setOf(a, b, a) holds two elements.
     */
    public static Set setOf(Object... elements) {
        int length = elements.length;
        Set set;
        if (length != 0) {
            if (length != 1) {
                LinkedHashSet linkedSet = new LinkedHashSet<>(MathUtils.mapCapacity(elements.length));
                set = linkedSet;
                ArrayUtils.toCollection(elements, linkedSet);
            } else {
                set = Collections.singleton(elements[0]);
                Intrinsics.checkNotNullExpressionValue(set, "singleton(...)");
            }
        } else {
            set = EmptySetHolder.INSTANCE;
        }
        return set;
    }

    /**
     * Runs only when the overlay config exists and is enabled. It sums ViewUtils.getOffset over
     * every ancestor that is a View, up to the first parent that is not. The stored offset
     * changes, and refresh is called, only when that total differs from the current value, which
     * avoids a refresh when nothing moved.
     */
    public static void updateViewOffset(View view, MetricsContent metricsContent) {
        OverlayConfig overlayConfig = metricsContent.state.overlay;
        if (overlayConfig != null && overlayConfig.enabled) {
            ViewParent parent = view.getParent();
            float totalOffset = 0.0f;
            for (; parent instanceof View; parent = parent.getParent()) {
                View parentView = (View) parent;
                WeakHashMap registry = ViewRegistry.cache;
                totalOffset += ViewUtils.getOffset(parentView);
            }
            MetricsState metricsState = metricsContent.state;
            if (metricsState.offset != totalOffset) {
                metricsState.offset = totalOffset;
                metricsContent.refresh();
            }
        }
    }

    public static final void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * Emits ranges starting at the scroll target's start time. First comes an optional partial
     * range up to the next item start, then one segment per item from there to the end. When
     * includeEarlier is set, the items before the start follow, then the slice of the item that
     * contains the start time. When startTime equals -9223372036854775807, the walk begins at
     * index 0 and no partial range is emitted.
     */
    public static void emitRange(ItemProvider itemProvider, ScrollTarget scrollTarget, RangeConsumer rangeConsumer) {
        long startTime = scrollTarget.startTime;
        int first = 0;
        int index;
        if (startTime == -9223372036854775807L) {
            index = 0;
        } else {
            index = itemProvider.findIndex(startTime);
            // A findIndex result of -1 is treated as past the end, so only the includeEarlier pass
            // can emit anything.
            if (index == -1) {
                index = itemProvider.getSize();
            }
            // If the previous item starts exactly at the start time, the walk steps back so that
            // item is emitted whole rather than skipped.
            if (index > 0 && itemProvider.getItemStart(index - 1) == startTime) {
                index--;
            }
        }
        boolean emittedPartial;
        if (startTime != -9223372036854775807L && index < itemProvider.getSize()) {
            ArrayList itemsAt = itemProvider.getItemsAt(startTime);
            long itemStart = itemProvider.getItemStart(index);
            if (!itemsAt.isEmpty()) {
                long start = scrollTarget.startTime;
                // The partial range covers only the gap before the next item. For example, with
                // item starts 0, 100, 200 and index 2 found for start time 150, it begins at 150
                // with duration 50.
                if (start < itemStart) {
                    rangeConsumer.accept(new ItemRange(itemsAt, start, itemStart - start));
                    emittedPartial = true;
                } else {
                    emittedPartial = false;
                }
            } else {
                emittedPartial = false;
            }
        } else {
            emittedPartial = false;
        }
        for (int i = index; i < itemProvider.getSize(); i++) {
            emitSegment(itemProvider, i, rangeConsumer);
        }
        if (scrollTarget.includeEarlier) {
            // The partial range already counts the item at index, so stepping back one keeps the
            // earlier loop off that item and leaves its leading slice to the last step.
            if (emittedPartial) {
                index--;
            }
            for (; first < index; first++) {
                emitSegment(itemProvider, first, rangeConsumer);
            }
            if (emittedPartial) {
                // Emits the leading slice of the item that contains the start time. Continuing the
                // example, index becomes 1, segment 0 is emitted, then a range starting at 100
                // with duration 150 - 100 = 50.
                rangeConsumer.accept(new ItemRange(itemProvider.getItemsAt(startTime), itemProvider.getItemStart(index), startTime - itemProvider.getItemStart(index)));
            }
        }
    }

    /**
     * Reverses the int coding used for hyphens. 1 maps to None, 2 to Auto and Integer.MIN_VALUE to
     * Unspecified; every other value yields "Invalid".
     */
    public static String hyphensToString(int hyphens) {
        return areEqual(hyphens, 1) ? "Hyphens.None" : areEqual(hyphens, 2) ? "Hyphens.Auto" : areEqual(hyphens, Integer.MIN_VALUE) ? "Hyphens.Unspecified" : "Invalid";
    }

    /**
     * Rounds to one decimal place with a half-up test on the truncated remainder. For example,
     * 2.345 scales to 23.45, truncates to 23, and the remainder 0.45 is under 0.5, giving "2.3".
     * 2.36 scales to 23.6, the remainder 0.6 bumps it to 24, giving "2.4". NaN and both infinities
     * return fixed strings before any scaling.
     */
    public static final String formatFloat(float value) {
        if (Float.isNaN(value)) {
            return "NaN";
        }
        if (Float.isInfinite(value)) {
            return value < 0.0f ? "-Infinity" : "Infinity";
        }
        int max = Math.max(1, 0);
        float pow = (float) Math.pow(10.0f, max);
        // The int cast truncates toward zero, and the comparison below decides whether to round
        // up.
        int scaled = (int) (value * pow);
        float truncated = scaled;
        float divisor = pow;
        if (value * pow - truncated >= 0.5f) {
            scaled++;
        }
        float rounded = scaled / divisor;
        return max > 0 ? String.valueOf(rounded) : String.valueOf((int) rounded);
    }

    /**
     * Keeps at most the first 127 characters. Strings of 127 or fewer characters are returned
     * unchanged.
     */
    public static String truncateString(String str) {
        if (str.length() <= 127) {
            return str;
        }
        return str.substring(0, 127);
    }

    /**
     * Shows a dialog through SectionContent. The options are turned into WindowProperties holding
     * the back-press dismissal, outside-click dismissal and platform width settings. Each
     * parameter has a three-bit slot in changed and dirty: modifier in bits 1 to 3, action in 4 to
     * 6, options in 7 to 9 and content in 10 to 12. A slot is asked of the composer only when the
     * caller left it zero. It is then set to 4, 32, 256 or 2048 if the value changed, and to the
     * lower bit if not.
     */
    public static final void dialog(Modifier modifier, Action action, DialogOptions options, ContentLambda content, ComposerImpl composer, int changed) {
        int dirty;
        composer.startRestartGroup(-233451354);
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(action) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(options) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changedInstance(content) ? 2048 : 1024;
        }
        // 1170 sets the low "unchanged" bit of all four slots, and 1171 also tests bit 0. So the
        // body is skipped only when every parameter is reported unchanged, bit 0 of changed is
        // clear, and the composer allows skipping. A changed modifier sets 4 instead of 2, which
        // breaks the match.
        if ((dirty & 1171) == 1170 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            // The flag remap follows the callee's parameter order. (dirty >> 3) & 14 moves the
            // action slot into slot 0, (dirty << 3) & 112 moves the modifier slot into slot 1, and
            // dirty & 7168 keeps the content slot in place. Options carries no flags because it
            // arrives converted.
            SectionContent.show(action, modifier, new WindowProperties(options.dismissOnBack, options.dismissOnOutsideClick, options.platformWidth), content, composer, (dirty >> 3) & 14 | ((dirty << 3) & 112) | (dirty & 7168));
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block captures the original arguments and changed mask, so a later
            // recomposition of this scope calls dialog again with the same inputs.
            endRestartGroup.block = new DialogContent(modifier, action, options, content, changed, 0);
        }
    }

    /**
     * Draws a determinate circular indicator in the color resolved from colorRef. Its slots are
     * modifier, colorRef and progress, and it skips under the same all-unchanged rule as dialog,
     * using 146 with mask 147 for three slots.
     */
    public static final void progressIndicator(Modifier modifier, ColorRef colorRef, float progress, ComposerImpl composer, int changed) {
        int dirty;
        composer.startRestartGroup(500705674);
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(colorRef) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(progress) ? 256 : 128;
        }
        if ((dirty & 147) == 146 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            Modifier decorated = UnitUtils.decorate(modifier);
            // dirty & 896 passes only the progress slot along, so the indicator can tell whether
            // progress changed.
            ProgressIndicators.circular(progress, 0, dirty & 896, ResolveUtils.resolveColor(colorRef, composer), 0L, composer, decorated);
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ThemeIconContent(modifier, colorRef, progress, changed);
        }
    }

    /**
     * Draws an indeterminate indicator with explicit color and track color. Unlike its neighbours
     * it opens no defaults section, since none of its parameters has a default.
     */
    public static final void loadingIndicator(long color, long trackColor, Modifier modifier, ComposerImpl composer, int changed) {
        int dirty;
        composer.startRestartGroup(-1726926847);
        if ((changed & 6) == 0) {
            dirty = (composer.changed(color) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(trackColor) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if ((dirty & 147) == 146 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            // (dirty << 3) & 1008 shifts the color and track color slots up by one position, into
            // slots 1 and 2 of the callee, to match where those arguments sit there.
            ProgressIndicators.indeterminate(0.0f, 0, (dirty << 3) & 1008, color, trackColor, composer, UnitUtils.decorate(modifier));
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ThemeLabelContent(color, trackColor, modifier, changed);
        }
    }

    /**
     * Draws a linear progress bar on a canvas, with semantics that report progress within the
     * range 0 to 1. The slots are progress, color, trackColor and modifier. Slot 4, for strokeCap,
     * is always forced to 8192 rather than being asked of the composer.
     */
    public static final void linearProgress(float progress, int strokeCap, int changed, long color, long trackColor, ComposerImpl composer, Modifier modifier) {
        int dirty;
        composer.startRestartGroup(826917527);
        if ((changed & 6) == 0) {
            dirty = (composer.changed(progress) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(color) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(trackColor) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= 8192;
        }
        // 9362 is the all-unchanged pattern over five slots, including the forced strokeCap flag.
        // The draw is skipped only when the other four parameters are unchanged and skipping is
        // allowed.
        if ((dirty & 9363) == 9362 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            boolean colorChanged = true;
            int flags;
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // Both branches clear the strokeCap slot (bits 13 to 15) before the flags are used
                // for invalidation below.
                flags = dirty & ~0xe000;
            } else {
                flags = dirty & ~0xe000;
                // Outside the skip-defaults path strokeCap is overwritten with 1, whatever the
                // caller passed.
                strokeCap = 1;
            }
            composer.endDefaults();
            FloatRange floatRange = new FloatRange(0.0f, 1.0f);
            Modifier drawModifier = UnitUtils.decorate(androidx.compose.foundation.c_2.a(androidx.compose.foundation.layout.c_2.e(SemanticsModifiers.semantics(modifier, true, new DrawFunction(progress, floatRange, 0)), 240, ProgressDefaults.HEIGHT), true, null));
            composer.startReplaceableGroup(-152658625);
            // The remembered drawer is rebuilt when progress is flagged changed (slot value 4),
            // trackColor is flagged changed (256), color is flagged changed (32), or the composer
            // reports a new strokeCap. For example, a new color alone makes flags & 112 equal 32,
            // which is enough to rebuild.
            boolean invalid = (flags & 14) == 4 | ((flags & 896) == 256 | composer.changed(strokeCap)) | ((flags & 112) != 32 ? false : colorChanged);
            Object rememberedValue = composer.rememberedValue();
            // The empty-slot comparison also forces creation on the first composition, when
            // nothing has been remembered yet.
            if (invalid || rememberedValue == ComposerEmptySlot.EMPTY) {
                ProgressDrawer progressDrawer = new ProgressDrawer(trackColor, strokeCap, progress, color);
                composer.updateRememberedValue(progressDrawer);
                rememberedValue = progressDrawer;
            }
            Callback onDraw = (Callback) rememberedValue;
            composer.end(false);
            ProgressStyle.drawCanvas(drawModifier, onDraw, composer, 0);
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ThemeSwatchContent(modifier, color, progress, trackColor, strokeCap, changed);
        }
    }

    /**
     * Emits one layout node with an empty box measure policy and no children. It creates the node
     * while the composer is inserting and reuses the existing one otherwise. Measure policy,
     * composition locals and the materialized modifier are then applied in that order before the
     * node is closed.
     */
    public static final void spacer(ComposerImpl composer, Modifier modifier) {
        BoxMeasurePolicy measurePolicy = BoxMeasurePolicy.EMPTY;
        int keyHash = composer.compositeKeyHash;
        Modifier materialized = ModifierFactory.materialize(composer, modifier);
        CompositionLocalMap compositionLocals = composer.getCompositionLocals();
        UiNode.COMPANION.getClass();
        NodeFactory constructor = NodeSetters.CONSTRUCTOR;
        NodeApplier applier = composer.applier;
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        RuntimeHelpers.set(composer, measurePolicy, NodeSetters.SET_MEASURE_POLICY);
        RuntimeHelpers.set(composer, compositionLocals, NodeSetters.SET_LOCALS);
        RuntimeHelpers.set(composer, materialized, NodeSetters.SET_MODIFIER);
        KeySetter keySetter = NodeSetters.SET_KEY_HASH;
        // The composite key hash is written when inserting or when the remembered value no longer
        // equals the current hash, so an unchanged hash costs no update.
        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
            GroupHelpers.updateCompositeKey(keyHash, composer, keyHash, keySetter);
        }
        composer.end(true);
    }

    /**
     * Renders text from a resource in a resolved color and style. The options cover uppercasing,
     * line limits with an overflow mode, alignment and a layout callback. Bits 8, 16, 32 and 64 of
     * defaults mark modifier, uppercase, linesStyle and align as not supplied. Those then take
     * EmptyModifier, false, LinesStyle.DEFAULT and Integer.MIN_VALUE. Annotated text goes through
     * BasicTexts.annotatedText and anything else through BasicTexts.plainText.
     */
    public static final void styledText(TextRes textRes, ColorRef colorRef, TextStyleSpec textStyleSpec, Modifier modifier, boolean uppercase, LinesStyle linesStyle, int align, Callback layoutCallback, ComposerImpl composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(textRes, "text");
        Intrinsics.checkNotNullParameter(colorRef, "color");
        Intrinsics.checkNotNullParameter(textStyleSpec, "style");
        composer.startRestartGroup(195945722);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(textRes) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(colorRef) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changed(textStyleSpec) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        Modifier resolvedModifier;
        if (modifierDefault != 0) {
            // A defaulted parameter fills its whole slot (3072 here, 24576 and 196608 below), so
            // it always counts as unchanged in the skip test.
            dirty |= 3072;
            resolvedModifier = modifier;
        } else if ((changed & 3072) == 0) {
            resolvedModifier = modifier;
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        } else {
            resolvedModifier = modifier;
        }
        int uppercaseDefault = defaults & 16;
        if (uppercaseDefault != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= composer.changed(uppercase) ? 16384 : 8192;
        }
        int linesDefault = defaults & 32;
        LinesStyle resolvedLines;
        if (linesDefault != 0) {
            dirty |= 196608;
            resolvedLines = linesStyle;
        } else if ((196608 & changed) == 0) {
            resolvedLines = linesStyle;
            dirty |= composer.changed(linesStyle) ? 131072 : 65536;
        } else {
            resolvedLines = linesStyle;
        }
        if ((changed & 1572864) == 0) {
            dirty |= (defaults & 64) == 0 && composer.changed(align) ? 1048576 : 524288;
        }
        // OR-ing in 12582912 sets bit 22, the low bit of the callback slot, so the skip mask
        // 4793491 always sees the callback as unchanged. Only the other seven slots and bit 0
        // decide whether to skip.
        int flags = dirty | 12582912;
        Callback resolvedCallback;
        if ((flags & 4793491) == 4793490 && composer.skipping()) {
            composer.skipToGroupEnd();
            resolvedCallback = layoutCallback;
        } else {
            composer.startDefaults();
            Modifier emptyModifier = EmptyModifier.INSTANCE;
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 64) != 0) {
                    // Clearing bits 19 to 21 empties the align slot when align was defaulted. The
                    // invalidation check below then asks the composer about align instead of
                    // trusting caller flags.
                    flags &= ~0x380000;
                }
                resolvedCallback = layoutCallback;
            } else {
                if (modifierDefault != 0) {
                    resolvedModifier = emptyModifier;
                }
                if (uppercaseDefault != 0) {
                    uppercase = false;
                }
                if (linesDefault != 0) {
                    resolvedLines = LinesStyle.DEFAULT;
                }
                if ((defaults & 64) != 0) {
                    flags &= ~0x380000;
                    align = Integer.MIN_VALUE;
                }
                // In this branch the callback is always set to null, whatever layoutCallback was,
                // and that null is also what the restart block captures.
                resolvedCallback = null;
            }
            composer.endDefaults();
            long color = ResolveUtils.resolveColor(colorRef, composer);
            composer.startReplaceableGroup(1093883429);
            // The remembered resolved style is recomputed when the style slot is flagged changed,
            // the resolved color changed, or align changed. For align, (slot ^ 1572864) > 1048576
            // holds only for slot value 0, so only then is the composer asked; value 4 (1048576
            // after shifting) counts as changed outright.
            boolean invalid = (flags & 896) == 256 | composer.changed(color)
                    | ((3670016 & flags ^ 1572864) > 1048576 && composer.changed(align) || (flags & 1572864) == 1048576);
            Object rememberedValue = composer.rememberedValue();
            ComposerEmptyMarker policy = ComposerEmptyMarker.STRUCTURAL;
            ComposerEmptyMarker emptySlot = ComposerEmptySlot.EMPTY;
            if (invalid || rememberedValue == emptySlot) {
                // The style is stored in a mutable state under structural equality, so reading it
                // through getValue below follows later replacements.
                rememberedValue = RuntimeHelpers.mutableStateOf(ResolvedTextStyle.copy(textStyleSpec.resolve(), color, 0L, align, 16744446), policy);
                composer.updateRememberedValue(rememberedValue);
            }
            ComposeState composeState = (ComposeState) rememberedValue;
            composer.end(false);
            OverflowMode overflowMode = resolvedLines.overflow;
            GradientSource gradientSource;
            if (overflowMode instanceof GradientSource) {
                gradientSource = (GradientSource) overflowMode;
            } else {
                gradientSource = null;
            }
            boolean hasGradient = gradientSource != null;
            composer.startReplaceableGroup(1290224503);
            ComposeState flagState;
            // Only gradient overflow needs the extra boolean state. It is created once, from
            // ChipComposables.readInitialState, and is never invalidated by later input changes.
            if (hasGradient) {
                boolean initial = ChipComposables.readInitialState(composer);
                composer.startReplaceableGroup(-1534983407);
                Object rememberedValue2 = composer.rememberedValue();
                if (rememberedValue2 == emptySlot) {
                    rememberedValue2 = RuntimeHelpers.mutableStateOf(initial, policy);
                    composer.updateRememberedValue(rememberedValue2);
                }
                flagState = (ComposeState) rememberedValue2;
                composer.end(false);
            } else {
                flagState = null;
            }
            composer.end(false);
            Modifier textModifier;
            if (gradientSource != null) {
                // With gradient overflow the modifier gains a draw handler that reads the same
                // boolean state.
                textModifier = resolvedModifier.then(androidx.compose.ui.draw.a_2.b(emptyModifier, new DrawContentHandler(flagState, 0)));
            } else {
                textModifier = resolvedModifier;
            }
            OverflowMode overflowSource = resolvedLines.overflow;
            int overflowValue;
            // Solid and gradient overflow both map to overflow value 1, none maps to 2, and any
            // other OverflowMode subtype throws.
            if (!(overflowSource instanceof SolidSource) && !(overflowSource instanceof GradientSource)) {
                if (!(overflowSource instanceof NoneSource)) {
                    throw new UnsupportedStateException(0);
                }
                overflowValue = 2;
            } else {
                overflowValue = 1;
            }
            CharSequence sequence = ResolveUtils.resolveText(textRes, composer);
            if (sequence instanceof AnnotatedText) {
                composer.startReplaceableGroup(-447114828);
                AnnotatedText annotated = (AnnotatedText) sequence;
                // Uppercasing annotated text must keep span offsets valid while the text is
                // rewritten. So the text is cut at every span, paragraph and annotation boundary
                // and each piece is transformed separately, with the new offsets recorded in a
                // map. Every range is then rebuilt from that map.
                if (uppercase) {
                    int marker = TextConstants.DEFAULT;
                    LocaleList emptyLocales = LocaleList.EMPTY;
                    LocaleList currentLocales = LocaleProvider.INSTANCE.current();
                    TextMeasurerFactory transform = new TextMeasurerFactory(1, currentLocales);
                    ValuePair[] pairs = new ValuePair[1];
                    Integer[] bounds = new Integer[2];
                    Integer zero = 0;
                    bounds[0] = zero;
                    bounds[1] = annotated.text.length();
                    // A TreeSet keeps the boundaries sorted and without duplicates. For example,
                    // text of length 10 with one span from 2 to 5 yields boundaries 0, 2, 5, 10.
                    TreeSet boundaries = new TreeSet<>();
                    ArrayUtils.toCollection(bounds, boundaries);
                    List spanStyles = annotated.spanStyles;
                    BasicTexts.collectBoundaries(spanStyles, boundaries);
                    List paragraphStyles = annotated.paragraphStyles;
                    BasicTexts.collectBoundaries(paragraphStyles, boundaries);
                    List annotations = annotated.annotations;
                    BasicTexts.collectBoundaries(annotations, boundaries);
                    ObjectRef result = new ObjectRef();
                    result.element = "";
                    // The offset map is seeded with 0 mapped to 0, since the first piece always
                    // starts at offset 0 in both the old and the new text.
                    pairs[0] = new ValuePair(zero, zero);
                    int capacity = MathUtils.mapCapacity(1);
                    LinkedHashMap offsets = new LinkedHashMap<>(capacity);
                    MathUtils.putAll(offsets, pairs);
                    BoundaryTransformer transformer = new BoundaryTransformer(result, transform, annotated, offsets, 0);
                    if (boundaries instanceof RandomAccess && boundaries instanceof List) {
                        List boundaryList = (List) boundaries;
                        int size = boundaryList.size();
                        int extra = size % 1 == 0 ? 0 : 1;
                        ArrayList windows = new ArrayList<>(extra + size);
                        SubListView slice = new SubListView(boundaryList);
                        // Walks windows of two consecutive boundaries with a step of one. With
                        // boundaries 0, 2, 5, 10 the pieces are [0, 2], [2, 5] and [5, 10]. The
                        // loop stops when fewer than two boundaries remain.
                        for (int start = 0; start >= 0 && start < size; start++) {
                            int remaining = size - start;
                            if (2 <= remaining) {
                                remaining = 2;
                            }
                            if (remaining < 2) {
                                break;
                            }
                            int end = remaining + start;
                            BasicTexts.checkRangeIndexes(start, end, slice.source.size());
                            slice.offset = start;
                            slice.length = end - start;
                            windows.add(transformer.apply(slice));
                        }
                    } else {
                        ArrayList windows = new ArrayList<>();
                        Iterator iterator = boundaries.iterator();
                        Intrinsics.checkNotNullParameter(iterator, "iterator");
                        Iterator pairIterator;
                        if (!iterator.hasNext()) {
                            pairIterator = EmptyIterator.INSTANCE;
                        } else {
                            // An empty boundary iterator uses the shared empty iterator, so no
                            // pieces are transformed and the result text stays empty.
                            pairIterator = ContextUtils.iterator(new WindowedIteratorBlock(1, iterator, false, null));
                        }
                        while (pairIterator.hasNext()) {
                            windows.add(transformer.apply((List) pairIterator.next()));
                        }
                    }
                    ArrayList spanList;
                    if (spanStyles != null) {
                        int size = spanStyles.size();
                        spanList = new ArrayList<>(size);
                        int count = spanStyles.size();
                        for (int i = 0; i < count; i++) {
                            SpanRange spanRange = (SpanRange) spanStyles.get(i);
                            Object item = spanRange.item;
                            // Each original offset must be a key in the offset map. A boundary the
                            // transformer did not record fails checkNotNull here instead of
                            // producing a wrong range.
                            Object startOffset = offsets.get(spanRange.start);
                            Intrinsics.checkNotNull(startOffset);
                            int startValue = ((Number) startOffset).intValue();
                            Object endOffset = offsets.get(spanRange.end);
                            Intrinsics.checkNotNull(endOffset);
                            int endValue = ((Number) endOffset).intValue();
                            spanList.add(new SpanRange(startValue, endValue, item));
                        }
                    } else {
                        spanList = null;
                    }
                    ArrayList paragraphList;
                    if (paragraphStyles != null) {
                        int size = paragraphStyles.size();
                        paragraphList = new ArrayList<>(size);
                        int count = paragraphStyles.size();
                        for (int i = 0; i < count; i++) {
                            SpanRange spanRange = (SpanRange) paragraphStyles.get(i);
                            Object item = spanRange.item;
                            Object startOffset = offsets.get(spanRange.start);
                            Intrinsics.checkNotNull(startOffset);
                            int startValue = ((Number) startOffset).intValue();
                            Object endOffset = offsets.get(spanRange.end);
                            Intrinsics.checkNotNull(endOffset);
                            int endValue = ((Number) endOffset).intValue();
                            paragraphList.add(new SpanRange(startValue, endValue, item));
                        }
                    } else {
                        paragraphList = null;
                    }
                    ArrayList annotationList;
                    if (annotations != null) {
                        int size = annotations.size();
                        annotationList = new ArrayList<>(size);
                        int count = annotations.size();
                        for (int i = 0; i < count; i++) {
                            SpanRange spanRange = (SpanRange) annotations.get(i);
                            Object item = spanRange.item;
                            Object startOffset = offsets.get(spanRange.start);
                            Intrinsics.checkNotNull(startOffset);
                            int startValue = ((Number) startOffset).intValue();
                            Object endOffset = offsets.get(spanRange.end);
                            Intrinsics.checkNotNull(endOffset);
                            int endValue = ((Number) endOffset).intValue();
                            annotationList.add(new SpanRange(startValue, endValue, item));
                        }
                    } else {
                        annotationList = null;
                    }
                    // The rebuilt text holds the transformed string and the remapped lists. A null
                    // input list stays null.
                    annotated = new AnnotatedText((String) result.element, spanList, paragraphList, annotationList);
                }
                // flags >> 15 & 896 moves the callback slot (bits 22 to 24) into slot 2, which is
                // where rememberLayoutCallback expects the callback flags.
                BasicTexts.annotatedText(annotated, textModifier, (ResolvedTextStyle) composeState.getValue(), rememberLayoutCallback(composeState, gradientSource, resolvedCallback, flagState, composer, flags >> 15 & 896), overflowValue, false, resolvedLines.maxLines, resolvedLines.minLines, null, null, composer, 0);
                composer.end(false);
            } else {
                composer.startReplaceableGroup(-446575521);
                String plain = sequence.toString();
                if (uppercase) {
                    // Plain text is uppercased with Locale.ROOT, so the result does not depend on
                    // the device language.
                    plain = plain.toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(plain, "toUpperCase(...)");
                }
                ResolvedTextStyle value = (ResolvedTextStyle) composeState.getValue();
                Callback callback = rememberLayoutCallback(composeState, gradientSource, resolvedCallback, flagState, composer, flags >> 15 & 896);
                int minLines = resolvedLines.minLines;
                BasicTexts.plainText(plain, textModifier, value, callback, overflowValue, false, resolvedLines.maxLines, minLines, null, composer, 0, 288);
                composer.end(false);
            }
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new TextLayoutInvoker(textRes, colorRef, textStyleSpec, resolvedModifier, uppercase, resolvedLines, align, resolvedCallback, changed, defaults);
        }
    }

    /**
     * Returns the callback unchanged unless gradient overflow is in use. In that case it returns a
     * remembered TextLayoutHandler wrapping the style state, the gradient source, the callback and
     * the flag state. It is rebuilt only when one of those four inputs changed.
     */
    public static final Callback rememberLayoutCallback(ComposeState composeState, GradientSource gradientSource, Callback callback, ComposeState flagState, ComposerImpl composer, int changed) {
        composer.startReplaceableGroup(-1981120677);
        if (gradientSource != null) {
            composer.startReplaceableGroup(-1445586834);
            // Each slot is handled the same way: a slot value of 0 asks the composer, 4 counts as
            // changed, and 2 or 6 count as unchanged. For example, slot value 0 gives (0 ^ 6) = 6
            // > 4, so composer.changed is consulted, while 4 skips the query but sets the bit.
            int invalid = ((changed & 14 ^ 6) > 4 && composer.changed(composeState) || (changed & 6) == 4 ? 1 : 0)
                    | ((changed & 112 ^ 48) > 32 && composer.changed(gradientSource) || (changed & 48) == 32 ? 1 : 0)
                    | ((changed & 896 ^ 384) > 256 && composer.changed(callback) || (changed & 384) == 256 ? 1 : 0)
                    | (((changed & 7168 ^ 3072) <= 2048 || !composer.changed(flagState)) && (changed & 3072) != 2048 ? 0 : 1);
            Object rememberedValue = composer.rememberedValue();
            if (invalid != 0 || rememberedValue == ComposerEmptySlot.EMPTY) {
                rememberedValue = new TextLayoutHandler(composeState, gradientSource, callback, flagState);
                composer.updateRememberedValue(rememberedValue);
            }
            callback = (Callback) rememberedValue;
            composer.end(false);
        }
        composer.end(false);
        return callback;
    }

    /**
     * Builds the message only and does not check bounds itself, so callers call it once they
     * already know the index is bad. A negative index gets the "must not be negative" text and
     * otherwise the size is reported. A negative size throws IllegalArgumentException instead of
     * returning.
     */
    public static String badIndexMessage(int index, int size, String desc) {
        if (index < 0) {
            return ResolveUtils.format("%s (%s) must not be negative", desc, Integer.valueOf(index));
        } else if (size >= 0) {
            return ResolveUtils.format("%s (%s) must not be greater than size (%s)", desc, Integer.valueOf(index), Integer.valueOf(size));
        } else {
            throw new IllegalArgumentException(StringBuilders.concat(size, "negative size: "));
        }
    }

    /**
     * Finishes building the backing map first, then swaps in the shared GrowableSet.EMPTY when
     * nothing was added. A set with elements is returned as is.
     */
    public static GrowableSet emptyIfZero(GrowableSet set) {
        GrowableMap backing = set.backing;
        backing.build();
        return backing.size <= 0 ? GrowableSet.EMPTY : set;
    }

    /**
     * Accepts indexes from 0 to size - 1. For example, index 5 with size 5 fails with "index (5)
     * must be less than size (5)". A negative size reaches the IllegalArgumentException branch
     * only when the index is already out of range.
     */
    public static void checkIndex(int index, int size) {
        String message;
        if (index < 0 || index >= size) {
            if (index < 0) {
                message = ResolveUtils.format("%s (%s) must not be negative", "index", Integer.valueOf(index));
            } else if (size >= 0) {
                message = ResolveUtils.format("%s (%s) must be less than size (%s)", "index", Integer.valueOf(index), Integer.valueOf(size));
            } else {
                throw new IllegalArgumentException(StringBuilders.concat(size, "negative size: "));
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    /**
     * Same valid range as checkIndex, but with a shorter message joined through
     * StringUtils.concat.
     */
    public static final void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(StringUtils.concat("index: ", ", size: ", index, size));
        }
    }

    /**
     * Throws NullPointerException carrying the given message when obj is null, and does nothing
     * otherwise.
     */
    public static void requireNotNull(Object obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
    }

    public static void requireNotNullParam(Object obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Position indexes may equal size, since they point between elements. So index 5 with size 5
     * passes and index 6 fails, with its message built by badIndexMessage.
     */
    public static void checkPositionIndex(int index, int size) {
        if (index >= 0 && index <= size) {
            return;
        }
        throw new IndexOutOfBoundsException(badIndexMessage(index, size, "index"));
    }

    /**
     * Same inclusive range as checkPositionIndex, with the shorter concatenated message.
     */
    public static final void checkPositionBounds(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(StringUtils.concat("index: ", ", size: ", index, size));
        }
    }

    /**
     * Requires 0 <= start <= end <= size. The message names the first bound that is wrong: start
     * out of range, then end out of range, then the order. For example, start 3, end 2, size 5
     * gives "end index (2) must not be less than start index (3)".
     */
    public static void checkRangeBounds(int start, int end, int size) {
        String str;
        if (start < 0 || end < start || end > size) {
            if (start >= 0 && start <= size) {
                if (end >= 0 && end <= size) {
                    str = ResolveUtils.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start));
                } else {
                    str = badIndexMessage(end, size, "end index");
                }
            } else {
                str = badIndexMessage(start, size, "start index");
            }
            throw new IndexOutOfBoundsException(str);
        }
    }

    /**
     * Range errors take precedence. fromIndex -1 throws IndexOutOfBoundsException even when it is
     * also above toIndex, and only an in-range pair with fromIndex > toIndex gets
     * IllegalArgumentException.
     */
    public static final void checkFromToIndex(int fromIndex, int toIndex, int size) {
        if (fromIndex >= 0 && toIndex <= size) {
            if (fromIndex > toIndex) {
                throw new IllegalArgumentException(StringUtils.concat("fromIndex: ", " > toIndex: ", fromIndex, toIndex));
            }
            return;
        }
        StringBuilder builder = StringUtils.concatBuilder("fromIndex: ", ", toIndex: ", fromIndex, toIndex, ", size: ");
        builder.append(size);
        throw new IndexOutOfBoundsException(builder.toString());
    }

    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * The lower bound is tested first, so it wins when min exceeds max. For example, value 5 with
     * min 10 and max 3 returns 10.
     */
    public static int clampInt(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        return value > max ? max : value;
    }

    /**
     * Kind 1 yields a CutCorner, and every other kind, including 0 and negative values, yields a
     * RoundedCorner.
     */
    public static ChipComposables createBreakStrategy(int kind) {
        if (kind != 0) {
            if (kind != 1) {
                return new RoundedCorner();
            }
            return new CutCorner();
        }
        return new RoundedCorner();
    }

    public static NetworkRequestSpec buildNetworkRequest(int[] capabilities, int[] transportTypes) {
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        // A capability the builder rejects with IllegalArgumentException is skipped rather than
        // failing the whole request. The warning is logged only when the log level is 5 or lower.
        for (int capability : capabilities) {
            try {
                builder.addCapability(capability);
            } catch (IllegalArgumentException e) {
                LogManager logManager = LogManager.get();
                String tag = NetworkRequestSpec.TAG;
                String logTag = NetworkRequestSpec.TAG;
                String message = "Ignoring adding capability '" + capability + "'";
                if (logManager.level <= 5) {
                    Log.w(logTag, message, e);
                }
            }
        }
        // Transport types get no such guard, so any exception from addTransportType propagates to
        // the caller.
        for (int transportType : transportTypes) {
            builder.addTransportType(transportType);
        }
        NetworkRequest build = builder.build();
        Intrinsics.checkNotNullExpressionValue(build, "networkRequest.build()");
        return new NetworkRequestSpec(build);
    }

    /**
     * Draws a horizontal line through the vertical center, inset at each end by half the canvas
     * height and mirrored for right-to-left layout. For example, with width 200, height 8 and
     * progress 0.5, left-to-right runs from x 4 to x 96, while the other direction starts at 96
     * and ends at 200 + 4 = 204.
     */
    public static final void drawCenteredArc(CanvasScope canvasScope, float progress, long color, float strokeWidth, int cap) {
        boolean z;
        float width = SizeUtils.width(canvasScope.getSize());
        float height = SizeUtils.height(canvasScope.getSize());
        float divisor = 2;
        float centerY = height / divisor;
        float halfStroke = SizeUtils.height(canvasScope.getSize()) / divisor;
        if (canvasScope.getLayoutDirection() == LayoutDirection.Ltr) {
            z = true;
        } else {
            z = false;
        }
        float endX = (z ? progress : 1.0f) * width - (!z ? -halfStroke : halfStroke);
        CanvasScope.drawLine(canvasScope, color, ResolveUtils.offset((z ? 0.0f : 1.0f - progress) * width + (z ? halfStroke : -halfStroke), centerY), ResolveUtils.offset(endX, centerY), strokeWidth, cap, 480);
    }

    public static final boolean areEqualInts(int first, int second) {
        return first == second;
    }

    /**
     * Abstract hooks that subclasses implement. Nothing in this class calls them.
     */
    public abstract void onStateChanged(int state);

    public abstract void onFontLoaded(Typeface typeface, boolean bold);

    public abstract void onSlotUpdated(WaiterNode node, WaiterNode next);

    public abstract void onThreadChanged(WaiterNode node, Thread thread);

    public abstract boolean canMerge(FutureState info, ListenerNode final1, ListenerNode final2);

    public abstract boolean isSameValue(FutureState info, Object expected, Object update);

    public abstract boolean isCompatible(FutureState info, WaiterNode draw, WaiterNode point);
}

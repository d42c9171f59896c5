/*
 * Composable content for a sliding settings sheet, with two branches chosen by kind. Kind 0 runs
 * inside BoxWithConstraints and builds a derived SlideContentState from the scope and a progress
 * state while the transition is showing or heading there. It passes that state to content. Any
 * other kind draws the sheet from that state: a full-size column with system-bar padding, a slide,
 * a background and a title bar. A scrolling inner column holds an optional offer, the settings
 * sections and body, and the holder is closed when the sheet's effect is disposed.
 */
package app.ui.theme;

import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;

import com.gardalix.talnevia.R;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import settingsui.SettingsSectionsKt;

/**
 * The types of state and body depend on kind. For kind 0, state is a MutableTransitionState and
 * body the slide progress (a State of Float). For any other kind, state is an AudioSettingsHolder
 * and body a ComposableLambda.
 */
public final class ThemeScreenContent implements Function3 {
    /**
     * 0 selects the visibility-gated wrapper; every other value selects the sheet itself.
     */
    public final int kind;
    /**
     * Cast only inside invoke. If it does not match the type that kind expects, invoke fails with
     * a ClassCastException.
     */
    public final Object state;
    /**
     * Invoked as a Function3 with the slide state for kind 0. For other kinds it is invoked as a
     * Function4 that takes the purchase action and then the open action.
     */
    public final ComposableLambda content;
    public final Object body;

    /**
     * The parameters come in the order kind, content, state, body, which is not the field order.
     * Callers must pass state third and body fourth.
     */
    public ThemeScreenContent(int kind, ComposableLambda content, Object state, Object body) {
        this.kind = kind;
        this.state = state;
        this.content = content;
        this.body = body;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        switch (kind) {
            case 0: {
                BoxWithConstraintsScope columnScope = (BoxWithConstraintsScope) arg1;
                Composer composer = (Composer) arg2;
                int changed = ((Number) arg3).intValue();
                Intrinsics.checkNotNullParameter(columnScope, "\u0024this\u0024BoxWithConstraints");
                int packed = changed;
                // When bits 6 of changed are clear, a value is computed here: 4 if
                // composer.changed(columnScope) is true, otherwise 2.
                if ((changed & 6) == 0) {
                    packed = changed
                            | (composer.changed(columnScope) ? 4 : 2);
                }
                // Example: changed 0x10 with composer.changed false gives packed 0x12. That
                // matches, so the body is skipped whenever composer.getSkipping() is true.
                if ((packed & 0x13) == 0x12 && composer.getSkipping())
                    composer.skipToGroupEnd();
                else {
                    // state is cast only after the skip check, so a skipped composition never
                    // reads it.
                    MutableTransitionState visibilityState = (MutableTransitionState) state;
                    // Content stays composed while either flag is true: while entering, while
                    // fully shown and while leaving, until the current state also becomes false.
                    // When both are false nothing is emitted and the group below is not started.
                    boolean shouldShow = (Boolean) visibilityState.getCurrentState() || (Boolean) visibilityState.getTargetState();
                    if (shouldShow) {
                        // Must stay paired with endReplaceableGroup below so the remembered slot
                        // for the derived state lines up between compositions.
                        composer.startReplaceableGroup(-1818600647);
                        // The value is rebuilt whenever columnScope or body changes, otherwise the
                        // stored value is reused.
                        boolean scopeChanged = composer.changed(columnScope) | composer.changed(body);
                        Object cached = composer.rememberedValue();
                        if (scopeChanged || cached == Composer.Companion.getEmpty()) {
                            // The calculation only stores references to the scope and the progress
                            // state and reads neither. The same SlideContentState therefore stays
                            // in place until the remembered state is replaced.
                            Function0 calculation = () -> new SlideContentState(
                                    columnScope,
                                    (State) body);
                            cached = SnapshotStateKt.derivedStateOf(calculation);
                            composer.updateRememberedValue(cached);
                        }
                        State constraintsWithState = (State) cached;
                        composer.endReplaceableGroup();
                        SlideContentState slideState = (SlideContentState) constraintsWithState.getValue();
                        // content receives the slide state as its receiver, and the changed value
                        // passed with it is 0.
                        Integer zero = 0;
                        ((Function3) content).invoke(slideState, composer, zero);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // arg1 is the SlideContentState that kind 0 hands to its content. arg3 is
                // converted but its value is not used.
                SlideContentState slideState = (SlideContentState) arg1;
                Composer composer = (Composer) arg2;
                ((Number) arg3).intValue();
                Intrinsics.checkNotNullParameter(slideState, "\u0024this\u0024SlideAnimationContent");
                // Reused twice: as the base of the outer column's chain and again as the base of
                // the scrolling inner column.
                Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1f);
                Modifier blockingModifier = WindowInsetsPadding_androidKt.systemBarsPadding(fillMaxSize);
                Intrinsics.checkNotNullParameter(blockingModifier, "<this>");
                // The graphics layer gets slideState.constraints and slideState.state, which
                // SheetNodes.slideLayer (kind 0 of ThemeDispatchLambda) reads.
                Modifier slidingModifier = GraphicsLayerModifierKt.graphicsLayer(blockingModifier,
                        SheetNodes.slideLayer(slideState.constraints, slideState.state));
                composer.startReplaceableGroup(1346113805);
                // The same colour, 2131100504, that ThemeResolver uses for its fallback.
                long backgroundColor = SheetNodes.colorFromResource(R.color.settings_sheet_background, composer, 0);
                composer.endReplaceableGroup();
                // Built from the inside out: the graphics layer, then the background color, then
                // consumeTouches wrapped around the outer column's whole modifier.
                Modifier columnModifier = SheetNodes.consumeTouches(SheetNodes.background(
                        slidingModifier, backgroundColor));
                // The outer and inner columns share this top arrangement and start alignment.
                Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
                Alignment.Horizontal horizontalAlignment = Alignment.Companion.getStart();
                MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(
                        verticalArrangement,
                        horizontalAlignment,
                        composer,
                        0);
                // Node setup: measure policy, density, layout direction, view configuration,
                // then the modifier. The inner column repeats the same order.
                LayoutNodes.startLayoutNode(composer, columnMeasurePolicy, columnModifier);
                int title = R.string.settings_title;
                composer.startReplaceableGroup(1278657118);
                settingsui.AudioSettingsHolder holder = (settingsui.AudioSettingsHolder) this.state;
                // The close action is remembered per holder, so SheetTitleBar gets the same lambda
                // instance across recompositions until holder changes.
                boolean holderChanged = composer.changed(holder);
                Object closeAction = composer.rememberedValue();
                Object emptySlot = Composer.Companion.getEmpty();
                if (holderChanged || closeAction == emptySlot) {
                    closeAction = (Function0) () -> {
                        holder.close();
                        return Unit.INSTANCE;
                    };
                    composer.updateRememberedValue(closeAction);
                }
                Function0 onClose = (Function0) closeAction;
                composer.endReplaceableGroup();
                settingsui.SettingsSheetKt.SheetTitleBar(
                        title,
                        onClose,
                        composer,
                        0);
                // The scroll position starts at 0 and is remembered, so it survives recomposition.
                ScrollState scrollState = ScrollKt.rememberScrollState(0, composer, 0, 1);
                // Scrolling is enabled, with null for the fling behavior and no reversed
                // scrolling. padBottom with 16 wraps the scroll modifier. The chain starts from
                // fillMaxSize, so the slide, background and touch modifiers apply only to the
                // outer column.
                Modifier scrollModifier = SheetNodes.padBottom(
                        ScrollKt.verticalScroll(fillMaxSize, scrollState, true, null, false),
                        16);
                MeasurePolicy innerMeasurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement,
                        horizontalAlignment, composer, 0);
                // Opens the inner column inside the outer one. Everything emitted before the first
                // endLayoutNode becomes its child.
                LayoutNodes.startLayoutNode(composer, innerMeasurePolicy, scrollModifier);
                app.audio.config.AudioSettings billingState = holder.audioSettings;
                Boolean initialValue = Boolean.FALSE;
                // The value comes from billingState.getShowOffer(), starting from Boolean.FALSE.
                State showOffer = SnapshotStateKt.collectAsState(
                        billingState.getShowOffer(),
                        initialValue,
                        EmptyCoroutineContext.INSTANCE,
                        composer,
                        56,
                        0);
                // This group is started whether or not the offer shows, so the group structure
                // around the sections stays the same. The inner groups exist only while showOffer
                // is true.
                composer.startReplaceableGroup(2030213706);
                // When the offer is hidden, neither action is remembered and content is not
                // invoked, so the sections come straight after the title bar.
                if ((Boolean) showOffer.getValue()) {
                    composer.startReplaceableGroup(2030215273);
                    // Both actions below are keyed on billingState. Each is rebuilt only when
                    // billingState changes, otherwise the stored one is reused.
                    boolean purchaseChanged = composer.changed(billingState);
                    Object purchaseAction = composer.rememberedValue();
                    // An empty slot on first composition also causes the action to be built.
                    if (purchaseChanged || purchaseAction == emptySlot) {
                        Function0 reference = () -> {
                            billingState.purchase();
                            return Unit.INSTANCE;
                        };
                        composer.updateRememberedValue(reference);
                        purchaseAction = reference;
                    }
                    Function0 purchaseReference = (Function0) purchaseAction;
                    composer.endReplaceableGroup();
                    composer.startReplaceableGroup(2030216012);
                    boolean openChanged = composer.changed(billingState);
                    Object openAction = composer.rememberedValue();
                    if (openChanged || openAction == emptySlot) {
                        Function0 reference = () -> {
                            billingState.openGardalix();
                            return Unit.INSTANCE;
                        };
                        composer.updateRememberedValue(reference);
                        openAction = reference;
                    }
                    Function0 openReference = (Function0) openAction;
                    composer.endReplaceableGroup();
                    Integer zero = 0;
                    // content receives the purchase action first and the open action second.
                    ((Function4) content).invoke(purchaseReference, openReference, composer, zero);
                }
                composer.endReplaceableGroup();
                // The five sections of holder follow the offer block in this order. body comes
                // last inside the scrolling column.
                SettingsSectionsKt.DisplaySection(holder.repository, composer, 0);
                SettingsSectionsKt.AudioModeSection(holder.defaults, composer, 0);
                SettingsSectionsKt.ExportSection(holder.exportSettings, composer, 0);
                SettingsSectionsKt.TransportSection(holder.settings, composer, 0);
                SettingsSectionsKt.RecallSection(holder.recallSettings, composer, 0);
                Integer zero = 0;
                ((Function2) body).invoke(composer, zero);
                // The two endLayoutNode calls pair with the two startLayoutNode calls, closing the
                // inner column first and then the outer one.
                LayoutNodes.endLayoutNode(composer);
                LayoutNodes.endLayoutNode(composer);
                // Unit is both the DisposableEffect key and the value this branch returns.
                Unit result = Unit.INSTANCE;
                composer.startReplaceableGroup(757529577);
                boolean disposeChanged = composer.changed(holder);
                Object disposeAction = composer.rememberedValue();
                if (disposeChanged || disposeAction == emptySlot) {
                    // Starting the effect does nothing. It returns a disposal callback that closes
                    // the holder it captured, and that callback runs when the effect leaves
                    // composition.
                    disposeAction = (Function1<DisposableEffectScope, DisposableEffectResult>) scope -> () -> holder.close();
                    composer.updateRememberedValue(disposeAction);
                }
                Function1 effect = (Function1) disposeAction;
                composer.endReplaceableGroup();
                // The key is the constant Unit and never changes. Only the effect object
                // varies, and only with holder.
                EffectsKt.DisposableEffect(
                        result,
                        effect,
                        composer,
                        6);
                return result;
            }
        }
    }
}

package app.ui.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;

import kotlin.jvm.functions.Function2;

/**
 * Opens a layout node the way Compose UI's Layout does, for the sheet's Java composables: the node
 * is created or reused, then its measure policy, density, layout direction, view configuration
 * and modifier are set. The caller closes it with endLayoutNode.
 */
public final class LayoutNodes {
    private LayoutNodes() {
    }

    public static void startLayoutNode(Composer composer, MeasurePolicy measurePolicy, Modifier modifier) {
        Object density = composer.consume(CompositionLocalsKt.getLocalDensity());
        Object layoutDirection = composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
        Object viewConfiguration = composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(ComposeUiNode.Companion.getConstructor());
        } else {
            composer.useNode();
        }
        set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        set(composer, density, ComposeUiNode.Companion.getSetDensity());
        set(composer, layoutDirection, ComposeUiNode.Companion.getSetLayoutDirection());
        set(composer, viewConfiguration, ComposeUiNode.Companion.getSetViewConfiguration());
        // As Layout's skippable update: the modifier is set in its own group, and the content
        // goes in another one, which endLayoutNode closes.
        Modifier materialized = ComposedModifierKt.materialize(composer, modifier);
        composer.startReplaceableGroup(0x1e65194f);
        set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(0x7ab4aae9);
    }

    public static void endLayoutNode(Composer composer) {
        composer.endReplaceableGroup();
        composer.endNode();
    }

    // Updater.set: applies the value to the node when inserting or when it changed.
    private static void set(Composer composer, Object value, Function2 setter) {
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }
}

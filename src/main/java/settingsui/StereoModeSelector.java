/*
 * Draws one radio row for one audio mode. renderOptions remembers a click callback that passes the
 * row's mode to the stored content function. It passes that callback to RadioOptions.RadioOption
 * along with a composable built from an ActionLambda over the row's mode and the selector's mode.
 */
package settingsui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.gardalix.audiocore.generated.AudioMode;

import app.ui.content.ActionLambda;

import app.ui.components.RadioOptions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class StereoModeSelector {
    public final Function1 content;
    public final AudioMode mode;

    public StereoModeSelector(Function1 content, AudioMode mode) {
        this.content = content;
        this.mode = mode;
    }

    public final void renderOptions(int textResId, boolean isRightAligned, AudioMode audioMode, Composer composer, int changed) {
        composer.startReplaceableGroup(-1568539079);
        composer.startReplaceableGroup(-2139182807);
        final Function1 handler = content;
        // Bits 7–9 of changed describe the mode argument. For the 432-based flags from
        // StereoOptionsContent, (432 & 0x380) ^ 0x180 is 0 and 432 & 0x180 is 384, so only a
        // changed handler or an empty slot rebuilds the callback.
        boolean selectionChanged = composer.changed(handler)
                | ((changed & 0x380 ^ 0x180) > 256 && composer.changedInstance(audioMode)
                || (changed & 0x180) == 256);
        Object rememberedFn = composer.rememberedValue();
        if (selectionChanged || rememberedFn == Composer.Companion.getEmpty()) {
            rememberedFn = (Function0) () -> handler.invoke(audioMode);
            composer.updateRememberedValue(rememberedFn);
        }
        Function0 onClick = (Function0) rememberedFn;
        composer.endReplaceableGroup();
        // Bits 1–3 pass through, 3072 is always set and bits 4–6 move to 7–9. For changed = 432
        // this gives 0 | 3072 | 384 = 3456.
        RadioOptions.RadioOption(textResId, onClick, isRightAligned, (Function2) ComposableLambdaKt.composableLambda(composer, -696791400, true, new ActionLambda(audioMode, mode, 3)), composer, changed & 14 | 3072 | (changed << 3) & 896, 0);
        composer.endReplaceableGroup();
    }
}

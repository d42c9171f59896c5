package app.talnevia.screen;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import androidx.fragment.app.FragmentManager;

import com.gardalix.talnevia.navigation.TalneViaNavigationActivity;

import contentslots.ContentSlots;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import settingsui.AudioSettingsHolder;

/**
 * Body of the audio stretch screen. It builds a fill-size container holding the main content, then
 * the settings content, then a task item when one is pending.
 */
public final class TalneViaContent implements Function2 {
    public final TalneViaViewModel viewModel;
    public final TalneViaNavigationActivity activity;
    public final ContentSlots contentArgs;
    public final AudioSettingsHolder callbacks;

    public TalneViaContent(TalneViaViewModel viewModel,
                               TalneViaNavigationActivity activity,
                               ContentSlots contentArgs,
                               AudioSettingsHolder callbacks) {
        this.viewModel = viewModel;
        this.activity = activity;
        this.contentArgs = contentArgs;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer compositor = (Composer) arg1;
        // Only the value 2 in the low two bits, together with getSkipping() returning true, skips
        // the group. For example, flags 6 (low bits 2) qualify, while flags 3 or 0 run the full
        // body.
        if ((((Number) arg2).intValue() & 3) == 2 && compositor.getSkipping()) {
            compositor.skipToGroupEnd();
        }
        else {
            // Box filling the whole available size
            Modifier fillModifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            BoxKt.Box(fillModifier, Alignment.Companion.getTopStart(), false, (Function3) (scope, c, changed) -> {
                content((Composer) c);
                return Unit.INSTANCE;
            }, compositor, 0, 0);
        }

        return Unit.INSTANCE;
    }

    /** The Box's children: the main content, then the settings content, then the pending item. */
    private void content(Composer compositor) {
        TalneViaNavigationActivity context = this.activity;
        FragmentManager fragmentManager = context.getSupportFragmentManager();
        ContentSlots contentArgs = this.contentArgs;
        ComposableLambda contentWrapper = contentArgs.slot0;
        ComposableLambda contentLambda = contentArgs.slot3;
        TalneViaViewModel viewModel = this.viewModel;
        app.importer.MainContentKt.MainContent(viewModel, fragmentManager, (Function2) contentWrapper, (Function2) contentLambda, context.getLifecycle(), compositor, 0);

        ComposableLambda settingsWrapper = contentArgs.slot1;
        ComposableLambda settingsLambda = contentArgs.slot2;
        settingsui.SettingsSheetKt.SettingsSheet(this.callbacks, settingsWrapper, settingsLambda, compositor, 0);

        StudioCheck pendingValue = (StudioCheck) SnapshotStateKt.collectAsState(viewModel.pendingState, null, compositor, 8, 1).getValue();
        // The replaceable group is opened and closed on both sides of the null check. This keeps
        // the calls balanced whether or not a pending value exists.
        compositor.startReplaceableGroup(-363965000);
        if(pendingValue != null) {
            app.util.compat.StudioCheckRowKt.StudioCheckRow(pendingValue, compositor, 0);
        }

        compositor.endReplaceableGroup();
    }
}

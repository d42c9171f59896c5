/*
 * Renders a radio-style switch for one boolean setting and flips that setting on click.
 * renderToggle keeps a MutableState seeded from the property's value and a remembered
 * ToggleFunctionRef bound to that property and state. RadioOption gets that reference as its click
 * action, while the shown checked value comes from the caller. toggleValue writes the negated
 * property value through the delegate chosen by the property kind, then flips the state.
 */
package settingsui;

import app.ui.core.PropertyGetterLambda;

import app.talnevia.settings.ClockProvider;
import app.talnevia.settings.DisplaySettings;
import app.talnevia.settings.DisplaySettingsProvider;
import app.talnevia.settings.ExportSettings;
import app.talnevia.settings.ImportExportKey;
import app.talnevia.settings.ProjectStoreKey;
import app.talnevia.settings.RecallSettings;
import app.talnevia.settings.Settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.ui.content.ActionLambda;

import app.ui.components.RadioOptions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ToggleSection {

    public static void renderToggle(final int labelRes, final boolean checked, final PropertyGetterLambda property, final Composer composer, final int changed) {
        composer.startReplaceableGroup(1421190323);

        composer.startReplaceableGroup(419103977);
        Object state$iv = composer.rememberedValue();
        // The state is created only the first time this slot is composed; later passes keep it,
        // and only toggleValue changes it afterwards.
        if (state$iv == Composer.Companion.getEmpty()) {
            Object computeValue = property.computeValue();
            // With neverEqualPolicy, every setValue counts as a change, even one that stores an
            // equal value.
            state$iv = SnapshotStateKt.mutableStateOf(computeValue, SnapshotStateKt.neverEqualPolicy());
            composer.updateRememberedValue(state$iv);
        }
        MutableState toggle = (MutableState) state$iv;
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(419115627);
        boolean hasPropertyChanged = composer.changedInstance(property);
        Object toggleRef = composer.rememberedValue();
        // The callback is rebuilt only when property is a different instance. The state from the
        // group above is kept, so a new property shares the old state.
        if (hasPropertyChanged || toggleRef == Composer.Companion.getEmpty()) {
            toggleRef = new ToggleFunctionRef(property, toggle);
            composer.updateRememberedValue(toggleRef);
        }
        FunctionReferenceImpl functionReference = (FunctionReferenceImpl) toggleRef;
        composer.endReplaceableGroup();

        // Bits 1–3 of changed pass through, 0xc00 is always set and bits 4–6 shift to 7–9. For
        // changed = 18 this gives 2 | 3072 | 128 = 3202.
        RadioOptions.RadioOption(labelRes, (Function0) functionReference, checked, (Function2) ComposableLambdaKt.composableLambda(composer, -25285230, true, new ActionLambda(property, toggle, 2)), composer, changed & 0xe | 0xc00 | changed << 3 & 896, 0);
        composer.endReplaceableGroup();
    }

    // Writes the negated property value through the delegate selected by the property's kind.
    public static final void toggleValue(final PropertyGetterLambda property, final MutableState toggle) {
        // Unboxing throws if computeValue returns null or a non-Boolean.
        final Boolean toggleValue = !((Boolean) property.computeValue());
        // kind 1–12 each write one specific delegate, and any other kind writes thirdFlag. The
        // receiver must be of the type cast for that kind.
        switch (property.kind) {
            case 1: {
                final DisplaySettings displaySettings = (DisplaySettings) ((DisplaySettingsProvider) property.receiver);
                // Each delegate is written with its own PROPERTIES entry; kinds 1–3 use
                // DisplaySettings indexes 0–2.
                displaySettings.keyboardAndSpectrum.setValue(DisplaySettings.PROPERTIES[0], toggleValue);
                break;
            }
            case 2: {
                final DisplaySettings displaySettings = (DisplaySettings) ((DisplaySettingsProvider) property.receiver);
                displaySettings.highPrecisionTime.setValue(DisplaySettings.PROPERTIES[1], toggleValue);
                break;
            }
            case 3: {
                final DisplaySettings displaySettings = (DisplaySettings) ((DisplaySettingsProvider) property.receiver);
                displaySettings.disableScreenAutoLock.setValue(DisplaySettings.PROPERTIES[2], toggleValue);
                break;
            }
            case 4: {
                final ExportSettings exportSettings = (ExportSettings) ((ProjectStoreKey) property.receiver);
                // Kind 4 is the only one that writes ExportSettings.
                exportSettings.exportAsWav.setValue(ExportSettings.PROPERTIES[0], toggleValue);
                break;
            }
            case 5: {
                final RecallSettings recallSettings = (RecallSettings) ((ImportExportKey) property.receiver);
                // Kinds 5–10 map in order onto RecallSettings.PROPERTIES indexes 0–5.
                recallSettings.recallPosition.setValue(RecallSettings.PROPERTIES[0], toggleValue);
                break;
            }
            case 6: {
                final RecallSettings recallSettings = (RecallSettings) ((ImportExportKey) property.receiver);
                recallSettings.recallSpeed.setValue(RecallSettings.PROPERTIES[1], toggleValue);
                break;
            }
            case 7: {
                final RecallSettings recallSettings = (RecallSettings) ((ImportExportKey) property.receiver);
                recallSettings.recallPitch.setValue(RecallSettings.PROPERTIES[2], toggleValue);
                break;
            }
            case 8: {
                final RecallSettings recallSettings = (RecallSettings) ((ImportExportKey) property.receiver);
                recallSettings.recallLoop.setValue(RecallSettings.PROPERTIES[3], toggleValue);
                break;
            }
            case 9: {
                final RecallSettings recallSettings = (RecallSettings) ((ImportExportKey) property.receiver);
                recallSettings.recallMarkers.setValue(RecallSettings.PROPERTIES[4], toggleValue);
                break;
            }
            case 10: {
                final RecallSettings recallSettings = (RecallSettings) ((ImportExportKey) property.receiver);
                recallSettings.reloadLastSongOnLaunch.setValue(RecallSettings.PROPERTIES[5], toggleValue);
                break;
            }
            case 11: {
                final Settings settings = (Settings) ((ClockProvider) property.receiver);
                // Kinds 11 and 12 use Settings indexes 0 and 1, and the default case uses index 2.
                settings.tapWaveformToPlayPause.setValue(Settings.PROPERTIES[0], toggleValue);
                break;
            }
            case 12: {
                final Settings settings = (Settings) ((ClockProvider) property.receiver);
                settings.limitFwdBackJump.setValue(Settings.PROPERTIES[1], toggleValue);
                break;
            }
            default: {
                final Settings settings = (Settings) ((ClockProvider) property.receiver);
                // Unlisted kinds, such as 0 or 13, all change autoEnableLoop.
                settings.autoEnableLoop.setValue(Settings.PROPERTIES[2], toggleValue);
                break;
            }
        }

        // The state is negated from its own current value rather than set to toggleValue.
        boolean toggleStateValue = !(Boolean) toggle.getValue();
        toggle.setValue(toggleStateValue);
    }
}

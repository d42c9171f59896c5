/*
 * Supplies the bodies of several settings checkbox groups and one animated section through a
 * single Function3, with kind picking the branch. invoke casts its three arguments to a receiver,
 * a Composer and a Number flag word. Kinds 1 to 3 and the default fold a change check on the
 * receiver into the flags. They then either render that kind's fixed list of toggles or skip to
 * the group end. Each toggle reads one boolean property of source through a numbered
 * PropertyGetterLambda, and every branch returns Unit.
 */
package app.importer;

import com.gardalix.talnevia.R;

import app.ui.core.PropertyGetterLambda;

import app.components.ContextUtils;

import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;

import app.info.AdjustInfo;

import app.talnevia.settings.DisplaySettings;
import app.talnevia.settings.DisplaySettingsProvider;
import app.talnevia.settings.ExportSettings;
import app.talnevia.settings.ProjectStoreKey;
import app.talnevia.settings.RecallSettings;
import app.talnevia.settings.ImportExportKey;
import app.talnevia.settings.Settings;
import app.talnevia.settings.ClockProvider;

import settingsui.ToggleSection;

import androidx.compose.animation.AnimatedVisibilityScope;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves five lambdas chosen by kind. source is cast per kind: 0 a State holding
 * AdjustInfo, 1 DisplaySettings, 2 ExportSettings, 3 RecallSettings, any other Settings. A
 * mismatched source fails with ClassCastException.
 */
public final class CheckboxGroupContent implements Function3 {
    /**
     * Fixed at construction together with source, so every invoke on one instance takes the same
     * branch and casts source the same way.
     */
    public final int kind;
    public final Object source;

    public CheckboxGroupContent(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }


    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (kind) {
            case 0: {
                AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) obj;
                Composer composer = (Composer) obj2;
                ((Number) obj3).intValue();
                // The flag argument is unboxed and dropped, so a null or non-Number third argument
                // still throws even though its value has no effect here; a null receiver is
                // rejected before anything is drawn.
                Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$AnimatedVisibility");

                // The State is read at call time, so the current AdjustInfo is drawn, and the flag
                // word passed on is a fixed 0 rather than anything derived from the third
                // argument.
                ContextUtils.drawAdjustInfoAlternate((AdjustInfo) ((State) this.source).getValue(), composer, 0);
                break;
            }
            case 1: {
                ToggleSection toggleSection = (ToggleSection) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(toggleSection, "$this$CheckboxGroup");
                // The 4 or 2 is added only when bits 2 and 4 are both clear. Bit 8 decides whether
                // composer.changed or composer.changedInstance picks it.
                if ((intValue & 6) == 0) {
                    // Worked example: with intValue 0, composer.changed is asked, and true gives 4
                    // while false gives 2. With intValue 8, changedInstance is asked instead. With
                    // intValue 16, a false answer gives 18, the one shape that can take the skip
                    // path below.
                    intValue |= ((intValue & 8) == 0 ? composer.changed(toggleSection) : composer.changedInstance(toggleSection)) ? 4 : 2;
                }
                // The items are drawn unless the bits masked by 19 equal exactly 18 and
                // composer.getSkipping() is true.
                if ((intValue & 19) != 18 || !composer.getSkipping()) {
                    // The flag word passed on shifts intValue left by nine, keeps only the bits in
                    // 7168 and adds 48. For example, intValue 4 gives 2048 | 48 = 2096, and
                    // intValue 18 gives 1024 | 48 = 1072. The second argument is true only for the
                    // last toggle of each group, here the third.
                    ToggleSection.renderToggle(R.string.settings_keyboard_and_spectrum, false, new PropertyGetterLambda(0, 1, DisplaySettingsProvider.class, (DisplaySettings) this.source, "keyboardAndSpectrum", "getKeyboardAndSpectrum()Z"), composer, ((intValue << 9) & 7168) | 48);
                    ToggleSection.renderToggle(R.string.settings_high_precision_time_display, false, new PropertyGetterLambda(0, 2, DisplaySettingsProvider.class, (DisplaySettings) this.source, "highPrecisionTime", "getHighPrecisionTime()Z"), composer, ((intValue << 9) & 7168) | 48);
                    ToggleSection.renderToggle(R.string.settings_disable_screen_auto_lock, true, new PropertyGetterLambda(0, 3, DisplaySettingsProvider.class, (DisplaySettings) this.source, "disableScreenAutoLock", "getDisableScreenAutoLock()Z"), composer, ((intValue << 9) & 7168) | 48);
                } else {
                    // Reached only when the merged flags equal 18 under mask 19 and the composer
                    // reports skipping, so none of the toggles is called in this pass.
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 2: {
                ToggleSection toggleSection = (ToggleSection) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();

                Intrinsics.checkNotNullParameter(toggleSection, "$this$CheckboxGroup");
                // Same flag merge and skip test as kind 1; only the toggle list and the settings
                // type that source must be differ.
                if ((intValue & 6) == 0) {
                    intValue |= ((intValue & 8) == 0 ? composer.changed(toggleSection) : composer.changedInstance(toggleSection)) ? 4 : 2;
                }
                if ((intValue & 19) != 18 || !composer.getSkipping()) {
                    // The single export toggle is both first and last in its group, so it alone
                    // receives true.
                    ToggleSection.renderToggle(R.string.settings_export_as_wav, true, new PropertyGetterLambda(0, 4, ProjectStoreKey.class, (ExportSettings) this.source, "exportAsWav", "getExportAsWav()Z"), composer, ((intValue << 9) & 7168) | 48);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 3: {
                ToggleSection toggleSection = (ToggleSection) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();

                Intrinsics.checkNotNullParameter(toggleSection, "$this$CheckboxGroup");
                if ((intValue & 6) == 0) {
                    intValue |= ((intValue & 8) == 0 ? composer.changed(toggleSection) : composer.changedInstance(toggleSection)) ? 4 : 2;
                }
                if ((intValue & 19) != 18 || !composer.getSkipping()) {
                    // Six toggles read RecallSettings properties through getter numbers 5 to 10,
                    // and only the sixth passes true.
                    ToggleSection.renderToggle(R.string.settings_recall_position, false, new PropertyGetterLambda(0, 5, ImportExportKey.class, (RecallSettings) this.source, "recallPosition", "getRecallPosition()Z"), composer, ((intValue << 9) & 7168) | 48);
                    ToggleSection.renderToggle(R.string.settings_recall_speed, false, new PropertyGetterLambda(0, 6, ImportExportKey.class, (RecallSettings) this.source, "recallSpeed", "getRecallSpeed()Z"), composer, ((intValue << 9) & 7168) | 48);
                    ToggleSection.renderToggle(R.string.settings_recall_pitch, false, new PropertyGetterLambda(0, 7, ImportExportKey.class, (RecallSettings) this.source, "recallPitch", "getRecallPitch()Z"), composer, ((intValue << 9) & 7168) | 48);
                    ToggleSection.renderToggle(R.string.settings_recall_loop, false, new PropertyGetterLambda(0, 8, ImportExportKey.class, (RecallSettings) this.source, "recallLoop", "getRecallLoop()Z"), composer, ((intValue << 9) & 7168) | 48);
                    ToggleSection.renderToggle(R.string.settings_recall_markers, false, new PropertyGetterLambda(0, 9, ImportExportKey.class, (RecallSettings) this.source, "recallMarkers", "getRecallMarkers()Z"), composer, ((intValue << 9) & 7168) | 48);
                    ToggleSection.renderToggle(R.string.settings_reload_last_song, true, new PropertyGetterLambda(0, 10, ImportExportKey.class, (RecallSettings) this.source, "reloadLastSongOnLaunch", "getReloadLastSongOnLaunch()Z"), composer, ((intValue << 9) & 7168) | 48);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            default: {
                ToggleSection toggleSection = (ToggleSection) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();

                Intrinsics.checkNotNullParameter(toggleSection, "$this$CheckboxGroup");
                // The default branch serves every kind outside 0 to 3, so for kinds such as 4 or
                // -1 source must be a Settings.
                if ((intValue & 6) == 0) {
                    intValue |= ((intValue & 8) == 0 ? composer.changed(toggleSection) : composer.changedInstance(toggleSection)) ? 4 : 2;
                }
                if ((intValue & 19) != 18 || !composer.getSkipping()) {
                    // Getter numbers 11 to 13 continue the numbering used by the other branches,
                    // so each PropertyGetterLambda in this class has its own number.
                    ToggleSection.renderToggle(R.string.settings_tap_waveform_play_pause, false, new PropertyGetterLambda(0, 11, ClockProvider.class, (Settings) this.source, "tapWaveformToPlayPause", "getTapWaveformToPlayPause()Z"), composer, ((intValue << 9) & 7168) | 48);
                    ToggleSection.renderToggle(R.string.settings_limit_fwd_back_jump_to_mid_loc, false, new PropertyGetterLambda(0, 12, ClockProvider.class, (Settings) this.source, "limitFwdBackJump", "getLimitFwdBackJump()Z"), composer, ((intValue << 9) & 7168) | 48);
                    ToggleSection.renderToggle(R.string.settings_auto_enable_loop, true, new PropertyGetterLambda(0, 13, ClockProvider.class, (Settings) this.source, "autoEnableLoop", "getAutoEnableLoop()Z"), composer, ((intValue << 9) & 7168) | 48);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
        }
        // Unit is returned for every kind, including the skip paths.
        return Unit.INSTANCE;
    }
}

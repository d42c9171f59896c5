/*
 * Composable body for two settings sections, chosen by kind. Kind 0 lists the support, help,
 * review and policy actions followed by the version row; any other kind shows the single
 * studio-app action with the shared icon lambda. All handlers come from one
 * SettingsInfoBlockState.
 */
package app.talnevia.settings;

import app.ui.items.ItemComposables;
import com.gardalix.talnevia.R;

public final class SettingsContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final SettingsInfoBlockState state;

    public SettingsContent(SettingsInfoBlockState settingsInfoBlockState, int i) {
        this.kind = i;
        this.state = settingsInfoBlockState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // When the low two bits of the change mask are 2 and the composer allows skipping,
                // the previous items are kept instead of being emitted again.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ItemComposables.actionItem(R.string.settings_support, this.state.openSupport, false, null, composer, 0, 12);
                    ItemComposables.actionItem(R.string.settings_help, this.state.openHelp, false, null, composer, 0, 12);
                    ItemComposables.actionItem(R.string.settings_write_review, this.state.openWriteReview, false, null, composer, 0, 12);
                    ItemComposables.actionItem(R.string.settings_policy, this.state.openPolicy, false, null, composer, 0, 12);
                    ItemComposables.versionItem(this.state.version, true, null, null, composer, 48, 12);
                }
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Passes true and ComposableSingletons.lambda, the icon drawn by
                    // IconComposable, so this row carries the tinted studio icon.
                    ItemComposables.actionItem(R.string.settings_studio_app, this.state.openStudioApp, true, ComposableSingletons.lambda, composer2, 3456, 0);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}

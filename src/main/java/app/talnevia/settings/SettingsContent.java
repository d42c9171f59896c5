package app.talnevia.settings;

import app.ui.items.ItemComposables;

/**
 * Kind 0 draws the support, help, review and policy items, then the version. Any other kind draws
 * only the studio-app item.
 */
public final class SettingsContent implements w7.e_2 {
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
                O.p_2 composer = (O.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    // The items appear in this order regardless of the field order in
                    // SettingsInfoBlockState.
                    ItemComposables.actionItem(2131951789, this.state.openSupport, false, null, composer, 0, 12);
                    ItemComposables.actionItem(2131951787, this.state.openHelp, false, null, composer, 0, 12);
                    ItemComposables.actionItem(2131951791, this.state.openWriteReview, false, null, composer, 0, 12);
                    ItemComposables.actionItem(2131951788, this.state.openPolicy, false, null, composer, 0, 12);
                    ItemComposables.versionItem(this.state.version, true, null, null, composer, 48, 12);
                }
                return j7.p_2.a;
            default:
                O.p_2 composer2 = (O.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.x()) {
                    composer2.L();
                } else {
                    // This is the only item here that passes true and gets the shared icon lambda.
                    ItemComposables.actionItem(2131951785, this.state.openStudioApp, true, ComposableSingletons.lambda, composer2, 3456, 0);
                }
                return j7.p_2.a;
        }
    }
}

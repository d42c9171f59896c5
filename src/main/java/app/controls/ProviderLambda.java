/*
 * A zero-argument provider for PlayerFragment, chosen by kind. Kind 0 builds a new ImportHelper
 * for the owner on each call, and any other kind returns the owner's getBinder() result;
 * ViewModelSetup passes kind 1.
 */
package app.controls;

import app.importing.ImportHelper;

import kotlin.jvm.functions.Function0;

public final class ProviderLambda implements Function0 {
    public final int kind;
    public final PlayerFragment owner;

    public ProviderLambda(PlayerFragment playerFragment, int i) {
        this.kind = i;
        this.owner = playerFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new ImportHelper(this.owner);
            default:
                return this.owner.getBinder();
        }
    }
}

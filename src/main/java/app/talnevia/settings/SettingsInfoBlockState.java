/*
 * Immutable snapshot of what the settings info block needs: a pro flag, five click handlers and a
 * version string, with value equality over every field.
 */
package app.talnevia.settings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsInfoBlockState {
    public final boolean isPro;
    public final Function0 openStudioApp;
    public final Function0 openHelp;
    public final Function0 openPolicy;
    public final Function0 openSupport;
    public final Function0 openWriteReview;
    public final String version;

    /**
     * Arguments arrive as support, help, write review, policy, then studio app, which is not the
     * field declaration order, so callers must pass them positionally in that order. Only version
     * is null-checked, and a null version throws at once.
     */
    public SettingsInfoBlockState(boolean z, Function0 actionSpec, Function0 actionSpec2, Function0 actionSpec3, Function0 actionSpec4, Function0 actionSpec5, String str) {
        Intrinsics.checkNotNullParameter(str, "version");
        this.isPro = z;
        this.openSupport = actionSpec;
        this.openHelp = actionSpec2;
        this.openWriteReview = actionSpec3;
        this.openPolicy = actionSpec4;
        this.openStudioApp = actionSpec5;
        this.version = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SettingsInfoBlockState)) {
            return false;
        }
        SettingsInfoBlockState settingsInfoBlockState = (SettingsInfoBlockState) obj;
        if (this.isPro != settingsInfoBlockState.isPro) {
            return false;
        }
        // Each handler is compared with its own equals, so two states are equal only when every
        // handler pair compares equal, not merely when the handlers act alike.
        if (!this.openSupport.equals(settingsInfoBlockState.openSupport)) {
            return false;
        }
        if (!this.openHelp.equals(settingsInfoBlockState.openHelp)) {
            return false;
        }
        if (!this.openWriteReview.equals(settingsInfoBlockState.openWriteReview)) {
            return false;
        }
        if (!this.openPolicy.equals(settingsInfoBlockState.openPolicy)) {
            return false;
        }
        if (!this.openStudioApp.equals(settingsInfoBlockState.openStudioApp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.version, settingsInfoBlockState.version)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field folds in as h = h * 31 + next, starting from the flag's hash times 31 plus
        // openSupport's hash; for example, isPro false contributes 1237 * 31 = 38347 before
        // openSupport's hash is added.
        return this.version.hashCode() + ((this.openStudioApp.hashCode() + ((this.openPolicy.hashCode() + ((this.openWriteReview.hashCode() + ((this.openHelp.hashCode() + ((this.openSupport.hashCode() + (Boolean.hashCode(this.isPro) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Handlers print through their own toString, so the text depends on each handler's
        // implementation.
        StringBuilder sb = new StringBuilder("SettingsInfoBlockState(isPro=");
        sb.append(this.isPro);
        sb.append(", openSupport=");
        sb.append(this.openSupport);
        sb.append(", openHelp=");
        sb.append(this.openHelp);
        sb.append(", openWriteReview=");
        sb.append(this.openWriteReview);
        sb.append(", openPolicy=");
        sb.append(this.openPolicy);
        sb.append(", openStudioApp=");
        sb.append(this.openStudioApp);
        sb.append(", version=");
        return sb.append(this.version).append(")").toString();
    }
}

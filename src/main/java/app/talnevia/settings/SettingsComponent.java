package app.talnevia.settings;

import H7.D_2;
import H7.N_2;

import app.factories.MultiHelper;

import android.content.Context;

/**
 * Builds its own MultiHelper and audio mode settings from the given context.
 */
public final class SettingsComponent implements SessionKey {
    public final AudioModeSettings settings;
    public final MultiHelper holder;
    public final boolean initialized;
    public final boolean isEngineModeUnset;

    public SettingsComponent(Context context) {
        O7.e_2 dispatcher = N_2.a;
        M7.c_2 scope = D_2.c(O7.d_2.v);
        this.holder = new MultiHelper(context, scope);
        this.settings = new AudioModeSettings(this.holder);
        // True only when no "engineMode" value is stored. It is read once, at construction.
        this.isEngineModeUnset = this.holder.getStringValue("engineMode", (String) null) == null;
        this.initialized = true;
    }
}

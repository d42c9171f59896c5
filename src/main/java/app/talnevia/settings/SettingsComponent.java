/*
 * Opens a settings store on an IO-dispatched coroutine scope, loads the audio mode settings from
 * it, and records whether an "engineMode" string has ever been stored.
 */
package app.talnevia.settings;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import app.storage.SettingsStore;

import android.content.Context;

/**
 * Builds its own settings store and audio mode settings from the given context.
 */
public final class SettingsComponent implements SessionKey {
    public final AudioModeSettings settings;
    public final SettingsStore holder;
    public final boolean initialized;
    /**
     * True when the store returns no string for "engineMode"; it is computed once in the
     * constructor and never refreshed.
     */
    public final boolean isEngineModeUnset;

    public SettingsComponent(Context context) {
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
        this.holder = new SettingsStore(context, scope);
        this.settings = new AudioModeSettings(this.holder);
        this.isEngineModeUnset = this.holder.getStringValue("engineMode", (String) null) == null;
        this.initialized = true;
    }
}

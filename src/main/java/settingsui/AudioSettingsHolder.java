/*
 * Gathers the settings objects a settings screen edits. The constructor casts the session key to a
 * SettingsComponent and builds display, export, general and recall settings over that component's
 * single SettingsStore, so all four read and write the same store. The audio-mode defaults come
 * straight from the component. close() hides the sheet by clearing the view model's visible flag.
 */
package settingsui;

import app.talnevia.screen.TalneViaViewModel;

import app.audio.config.AudioSettings;

import app.talnevia.settings.AudioModeSettings;
import app.talnevia.settings.DisplaySettings;
import app.talnevia.settings.ExportSettings;
import app.talnevia.settings.RecallSettings;
import app.talnevia.settings.SessionKey;
import app.talnevia.settings.Settings;
import app.talnevia.settings.SettingsComponent;

import app.storage.SettingsStore;

import kotlin.jvm.internal.Intrinsics;

public final class AudioSettingsHolder {
    public final TalneViaViewModel analytics;
    public final Settings settings;
    public final AudioModeSettings defaults;
    public final RecallSettings recallSettings;
    public final ExportSettings exportSettings;
    public final DisplaySettings repository;
    public final AudioSettings audioSettings;

    public AudioSettingsHolder(final TalneViaViewModel playerViewModel, final SessionKey settingsProvider, final AudioSettings audioSettings) {
        Intrinsics.checkNotNullParameter(settingsProvider, "settingsProvider");
        this.analytics = playerViewModel;
        this.audioSettings = audioSettings;
        // Only the key's non-nullness is checked above; this cast throws ClassCastException if the
        // key is not a SettingsComponent.
        final SettingsComponent component = (SettingsComponent) settingsProvider;
        final SettingsStore holder;
        this.repository = new DisplaySettings(holder = component.holder);
        this.defaults = component.settings;
        this.exportSettings = new ExportSettings(holder);
        this.settings = new Settings(holder);
        this.recallSettings = new RecallSettings(holder);
    }

    /** Closes the settings sheet: it shows while the view model's visible flag is true. */
    public final void close() {
        analytics.visibleFlow.setValue(Boolean.FALSE);
    }
}

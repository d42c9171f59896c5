/*
 * Implements read-only property references over settings objects. The constructor records a kind
 * A, and d reads one value from the receiver u for that kind. Most kinds fetch a Boolean from a
 * settings delegate by passing it the matching entry of that class's properties array. Kinds 1 and
 * 8 use getters, kind 0 reads the layout direction from C_2, and any kind outside 0 to 12 returns
 * getSelectedValue. invoke routes to d, so every call reads the current value.
 */
package A0;

import app.talnevia.settings.ClockProvider;
import app.talnevia.settings.DisplaySettings;
import app.talnevia.settings.DisplaySettingsProvider;
import app.talnevia.settings.ExportSettings;
import settings.ExportSettingsProvider;
import app.talnevia.settings.RecallSettings;
import settings.RecallSettingsProvider;
import app.talnevia.settings.Settings;

public final class v_2 extends x7.m_2 implements D7.c_2, D7.e_2 {
    /**
     * The kind chosen at construction; it decides which value d reads.
     */
    public final int A;

    public v_2(int arity, int kind, Class owner, Object receiver, String name, String signature) {
        // The argument order differs from this constructor's, and the kind is kept here rather
        // than passed on.
        super(receiver, owner, name, signature, arity);
        this.A = kind;
    }

    @Override
    public final D7.a_2 a() {
        return this;
    }

    @Override
    public final Object d() {
        switch (this.A) {
            case 0: return ((C_2) this.u).getLayoutDirection_2();
            case 1: return ((DisplaySettings) (DisplaySettingsProvider) this.u).getKeyboardAndSpectrum2();
            case 2: {
                final DisplaySettings displaySettings = (DisplaySettings) (DisplaySettingsProvider) this.u;
                // Each delegate's e receives the property at the index paired with that field, so
                // the indices must follow the order of the properties array.
                final D7.e_2 property = DisplaySettings.properties[1];
                return (Boolean) displaySettings.highPrecisionTime.e(property);
            }
            case 3: {
                final DisplaySettings displaySettings = (DisplaySettings) (DisplaySettingsProvider) this.u;
                final D7.e_2 property = DisplaySettings.properties[2];
                return (Boolean) displaySettings.disableScreenAutoLock.e(property);
            }
            case 4: {
                final ExportSettings exportSettings = (ExportSettings) (ExportSettingsProvider) this.u;
                final D7.e_2 property = ExportSettings.properties[0];
                return (Boolean) exportSettings.exportAsWav.e(property);
            }
            case 5: {
                final RecallSettings recallSettings = (RecallSettings) (RecallSettingsProvider) this.u;
                final D7.e_2 property = RecallSettings.properties[0];
                return (Boolean) recallSettings.recallPosition.e(property);
            }
            case 6: {
                final RecallSettings recallSettings = (RecallSettings) (RecallSettingsProvider) this.u;
                final D7.e_2 property = RecallSettings.properties[1];
                return (Boolean) recallSettings.recallSpeed.e(property);
            }
            case 7: {
                final RecallSettings recallSettings = (RecallSettings) (RecallSettingsProvider) this.u;
                final D7.e_2 property = RecallSettings.properties[2];
                return (Boolean) recallSettings.recallPitch.e(property);
            }
            // Index 3 of RecallSettings.properties is not read in this method, because this kind
            // goes through the getter.
            case 8: return ((RecallSettings) (RecallSettingsProvider) this.u).getRecallLoop2();
            case 9: {
                final RecallSettings recallSettings = (RecallSettings) (RecallSettingsProvider) this.u;
                final D7.e_2 property = RecallSettings.properties[4];
                return (Boolean) recallSettings.recallMarkers.e(property);
            }
            case 10: {
                final RecallSettings recallSettings = (RecallSettings) (RecallSettingsProvider) this.u;
                final D7.e_2 property = RecallSettings.properties[5];
                return (Boolean) recallSettings.reloadLastSongOnLaunch.e(property);
            }
            case 11: {
                final Settings settings = (Settings) (ClockProvider) this.u;
                final D7.e_2 property = Settings.properties[0];
                return (Boolean) settings.primaryOption.e(property);
            }
            case 12: {
                final Settings settings = (Settings) (ClockProvider) this.u;
                final D7.e_2 property = Settings.properties[1];
                return (Boolean) settings.secondaryOption.e(property);
            }
        }
        // Reached for every kind not matched above, including negative ones.
        return ((Settings) (ClockProvider) this.u).getSelectedValue();
    }

    @Override
    public final Object invoke() {
        // Each call reads the value again; nothing is cached.
        return this.d();
    }
}

package app.talnevia.settings;

import app.factories.MultiHelper;
import app.prefs.DetailFieldValue;
import app.settings.SettingsDelegate;

/**
 * Controls which playback state is restored. All six options default to true.
 */
public final class RecallSettings extends DetailFieldValue implements ImportExportKey {
    public static final D7.e_2[] PROPERTIES;
    public final SettingsDelegate recallLoop;
    public final SettingsDelegate recallMarkers;
    public final SettingsDelegate recallPitch;
    public final SettingsDelegate recallPosition;
    public final SettingsDelegate recallSpeed;
    public final SettingsDelegate reloadLastSongOnLaunch;

    static {
        Class<RecallSettings> cls = RecallSettings.class;
        x7.l_2 recallPositionProperty = new x7.l_2(cls, "recallPosition", "getRecallPosition()Z", 0);
        x7.w_2.a.getClass();
        // The order here sets the indices: position 0, speed 1, pitch 2, loop 3, markers 4, reload
        // last song 5.
        PROPERTIES = new D7.e_2[]{recallPositionProperty, new x7.l_2(cls, "recallSpeed", "getRecallSpeed()Z", 0), new x7.l_2(cls, "recallPitch", "getRecallPitch()Z", 0), new x7.l_2(cls, "recallLoop", "getRecallLoop()Z", 0), new x7.l_2(cls, "recallMarkers", "getRecallMarkers()Z", 0), new x7.l_2(cls, "reloadLastSongOnLaunch", "getReloadLastSongOnLaunch()Z", 0)};
    }

    public RecallSettings(MultiHelper multiHelper) {
        super(multiHelper);
        x7.j.f(multiHelper, "holder");
        this.recallPosition = booleanSetting("recall position", true);
        this.recallSpeed = booleanSetting("recall speed", true);
        this.recallPitch = booleanSetting("recall pitch", true);
        this.recallLoop = booleanSetting("recall loop", true);
        this.recallMarkers = booleanSetting("recall markers", true);
        // The stored key "reload last song" differs from the property name. Changing the key would
        // read a different stored value.
        this.reloadLastSongOnLaunch = booleanSetting("reload last song", true);
    }

    /**
     * Reads index 3, which must stay the recallLoop property.
     */
    public final boolean getRecallLoop() {
        return ((Boolean) ((SettingsDelegate) this.recallLoop).getValue(PROPERTIES[3])).booleanValue();
    }
}

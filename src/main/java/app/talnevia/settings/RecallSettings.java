/*
 * Holds six boolean preferences on the shared settings-store base class, each built through
 * booleanSetting from a key string and true; only recallLoop has a typed getter here.
 */
package app.talnevia.settings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

import app.storage.SettingsStore;
import app.prefs.DetailFieldValue;
import app.prefs.SettingsDelegate;

public final class RecallSettings extends DetailFieldValue implements ImportExportKey {
    public static final KProperty[] PROPERTIES;
    public final SettingsDelegate recallLoop;
    public final SettingsDelegate recallMarkers;
    public final SettingsDelegate recallPitch;
    public final SettingsDelegate recallPosition;
    public final SettingsDelegate recallSpeed;
    public final SettingsDelegate reloadLastSongOnLaunch;

    static {
        Class<RecallSettings> cls = RecallSettings.class;
        MutablePropertyReference1Impl recallPositionProperty = new MutablePropertyReference1Impl(cls, "recallPosition", "getRecallPosition()Z", 0);
        // The array order is recallPosition, recallSpeed, recallPitch, recallLoop, recallMarkers,
        // reloadLastSongOnLaunch, and each getter reads its delegate with the matching index, so
        // recallLoop is index 3.
        PROPERTIES = new KProperty[]{recallPositionProperty, new MutablePropertyReference1Impl(cls, "recallSpeed", "getRecallSpeed()Z", 0), new MutablePropertyReference1Impl(cls, "recallPitch", "getRecallPitch()Z", 0), new MutablePropertyReference1Impl(cls, "recallLoop", "getRecallLoop()Z", 0), new MutablePropertyReference1Impl(cls, "recallMarkers", "getRecallMarkers()Z", 0), new MutablePropertyReference1Impl(cls, "reloadLastSongOnLaunch", "getReloadLastSongOnLaunch()Z", 0)};
    }

    public RecallSettings(SettingsStore multiHelper) {
        super(multiHelper);
        Intrinsics.checkNotNullParameter(multiHelper, "holder");
        this.recallPosition = booleanSetting("recall position", true);
        this.recallSpeed = booleanSetting("recall speed", true);
        this.recallPitch = booleanSetting("recall pitch", true);
        this.recallLoop = booleanSetting("recall loop", true);
        this.recallMarkers = booleanSetting("recall markers", true);
        // This key, "reload last song", is passed explicitly and is not derived from the property
        // name reloadLastSongOnLaunch, so renaming one leaves the other unchanged.
        this.reloadLastSongOnLaunch = booleanSetting("reload last song", true);
    }

    public final boolean getRecallLoop() {
        // Reads index 3 of PROPERTIES, which is recallLoop's own reference, and unboxes it;
        // pairing this delegate with another index would read through the wrong property.
        return ((Boolean) ((SettingsDelegate) this.recallLoop).getValue(PROPERTIES[3])).booleanValue();
    }
}

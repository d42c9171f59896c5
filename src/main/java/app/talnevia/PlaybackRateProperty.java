/*
 * Property reference for AudioItem's nullable playbackRate. LoadItemSuspendLambda passes the
 * shared instance to readDouble together with the speed recall toggle, and get returns the Double
 * field unchanged.
 */
package app.talnevia;

import model.AudioItem;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PlaybackRateProperty extends PropertyReference1Impl {
    public static final PlaybackRateProperty property = new PlaybackRateProperty(AudioItem.class, "playbackRate", "getPlaybackRate()Ljava/lang/Double;", 0);

    @Override
    public final Object get(Object obj) {
      return ((AudioItem) obj).playbackRate;
    }

    public PlaybackRateProperty(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
    }
}

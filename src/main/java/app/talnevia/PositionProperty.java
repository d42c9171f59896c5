/*
 * Property reference for AudioItem's nullable position. LoadItemSuspendLambda passes the shared
 * instance to readDouble together with the position recall toggle, and get returns the Double
 * field unchanged.
 */
package app.talnevia;

import model.AudioItem;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PositionProperty extends PropertyReference1Impl {
    public static final PositionProperty property = new PositionProperty(AudioItem.class, "position", "getPosition()Ljava/lang/Double;", 0);

    @Override
    public final Object get(Object obj) {
      return ((AudioItem) obj).position;
    }

    public PositionProperty(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
    }
}

/*
 * Property reference for AudioItem's loopEnabled flag. LoadItemSuspendLambda passes the shared
 * instance to readBoolean together with the recall-loop setting, and get boxes the field's value.
 */
package app.talnevia;

import model.AudioItem;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class LoopEnabledProperty extends PropertyReference1Impl {
    public static final LoopEnabledProperty property = new LoopEnabledProperty(AudioItem.class, "loopEnabled", "getLoopEnabled()Z", 0);

    @Override
    public final Object get(Object obj) {
      return Boolean.valueOf(((AudioItem) obj).loopEnabled);
    }

    public LoopEnabledProperty(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
    }
}

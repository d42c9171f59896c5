/*
 * Property reference for AudioItem's nullable loopStart. LoadItemSuspendLambda passes the shared
 * instance to readDouble with the recall-loop toggle, and get returns the Double field unchanged.
 */
package app.talnevia;

import model.AudioItem;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class LoopStartProperty extends PropertyReference1Impl {
    public static final LoopStartProperty property = new LoopStartProperty(AudioItem.class, "loopStart", "getLoopStart()Ljava/lang/Double;", 0);

    @Override
    public final Object get(Object obj) {
      return ((AudioItem) obj).loopStart;
    }

    public LoopStartProperty(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
    }
}

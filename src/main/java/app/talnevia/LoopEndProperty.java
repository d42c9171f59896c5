/*
 * Property reference for AudioItem's nullable loopEnd. LoadItemSuspendLambda passes the shared
 * instance to readDouble with the recall-loop toggle, and get returns the Double field unchanged.
 */
package app.talnevia;

import model.AudioItem;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class LoopEndProperty extends PropertyReference1Impl {
    public static final LoopEndProperty property = new LoopEndProperty(AudioItem.class, "loopEnd", "getLoopEnd()Ljava/lang/Double;", 0);

    @Override
    public final Object get(Object obj) {
      return ((AudioItem) obj).loopEnd;
    }

    public LoopEndProperty(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
    }
}

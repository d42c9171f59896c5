/*
 * Property reference for AudioItem's nullable pitchShift. LoadItemSuspendLambda passes the shared
 * instance to readDouble together with the pitch recall toggle, and get returns the Double field
 * unchanged.
 */
package app.talnevia;

import model.AudioItem;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PitchShiftProperty extends PropertyReference1Impl {
    public static final PitchShiftProperty property = new PitchShiftProperty(AudioItem.class, "pitchShift", "getPitchShift()Ljava/lang/Double;", 0);

    @Override
    public final Object get(Object obj) {
      return ((AudioItem) obj).pitchShift;
    }

    public PitchShiftProperty(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
    }
}

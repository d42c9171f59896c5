/*
 * Property reference that reads AudioItem's name field through get. The class initialiser builds
 * one reference without keeping it and sets nameIndex to 0, which the loader reads before fetching
 * the name.
 */
package app.talnevia;

import model.AudioItem;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class NameProperty extends PropertyReference1Impl {
    public static final int nameIndex;

    static {
      nameIndex = 0;
      new NameProperty(AudioItem.class, "name", "getName()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
      return ((AudioItem) obj).name;
    }

    public NameProperty(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
    }
}

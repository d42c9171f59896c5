/*
 * Property reference that reads AudioItem's sourceFileExt field through get. The class initialiser
 * builds one reference without keeping it and sets extIndex to 0, which the loader reads before
 * fetching the extension.
 */
package app.talnevia;

import model.AudioItem;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SourceFileExtProperty extends PropertyReference1Impl {
    public static final int extIndex;

    static {
      extIndex = 0;
      new SourceFileExtProperty(AudioItem.class, "sourceFileExt", "getSourceFileExt()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
      return ((AudioItem) obj).sourceFileExt;
    }

    public SourceFileExtProperty(Class owner, String name, String signature, int flags) {
      super(owner, name, signature, flags);
    }
}

/*
 * Property reference for AudioItem's hasVideo flag. LoadItemSuspendLambda passes the shared
 * instance to AudioStore.readBoolean, and get boxes the field read from the cast item.
 */
package app.talnevia;

import model.AudioItem;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HasVideoProperty extends PropertyReference1Impl {
    public static final HasVideoProperty property = new HasVideoProperty(AudioItem.class, "hasVideo", "getHasVideo()Z", 0);

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((AudioItem) obj).hasVideo);
    }

    public HasVideoProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}

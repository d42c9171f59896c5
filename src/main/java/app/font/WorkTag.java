/*
 * Holds a tag, checked non-null, and a namespace the constructor accepts unchecked; equality stays
 * identity-based.
 */
package app.font;

import kotlin.jvm.internal.Intrinsics;

public final class WorkTag {
    public final String tag;
    public final String namespace;


    public WorkTag(final String tag, final String namespace) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        this.tag = tag;
        this.namespace = namespace;
    }

}

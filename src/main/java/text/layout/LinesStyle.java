/*
 * Immutable value describing line limits for text: a maximum, a minimum and an overflow listener,
 * with equals, hashCode and toString over all three fields. A few shared presets are built once at
 * class load.
 */
package text.layout;

import kotlin.jvm.internal.Intrinsics;

public final class LinesStyle {
    public static final LinesStyle UNLIMITED;
    public static final LinesStyle SINGLE_LINE;
    public final int maxLines;
    public final int minLines;
    public final AttachStateListener overflow;

    static {
        OutlineProvider outlineProvider = OutlineProvider.INSTANCE;
        UNLIMITED = new LinesStyle(Integer.MAX_VALUE, 1, outlineProvider);
        new LinesStyle(1, LayoutChangeListener.INSTANCE, 2);
        // mask 6 has bit 4 set (6 & 4 = 4), so the null is replaced by
        // DefaultOutlineProvider.INSTANCE, giving maxLines 1 and minLines 1.
        SINGLE_LINE = new LinesStyle(1, (LayoutChangeListener) null, 6);
        new LinesStyle(2, (LayoutChangeListener) null, 6);
    }

    public LinesStyle(int maxLines, int minLines, AttachStateListener attachStateListener) {
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.overflow = attachStateListener;
    }

    // Bit 4 of mask means no overflow was given, so the default one is used.
    public LinesStyle(int i, LayoutChangeListener overflow, int mask) {
        // This form always sets minLines to 1.
        this(i, 1, (mask & 4) != 0 ? DefaultOutlineProvider.INSTANCE : overflow);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinesStyle)) {
            return false;
        }
        LinesStyle linesStyle = (LinesStyle) obj;
        return this.maxLines == linesStyle.maxLines && this.minLines == linesStyle.minLines && Intrinsics.areEqual(this.overflow, linesStyle.overflow);
    }

    @Override
    public final int hashCode() {
        // Calls overflow.hashCode(), so overflow must be non-null here, unlike equals, which
        // compares it null-safely.
        return this.overflow.hashCode() + x.h_2.c(this.minLines, Integer.hashCode(this.maxLines) * 31, 31);
    }

    @Override
    public final String toString() {
        return "LinesStyle(maxLines=" + this.maxLines + ", minLines=" + this.minLines + ", overflow=" + this.overflow + ")";
    }
}

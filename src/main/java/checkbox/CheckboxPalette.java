/*
 * Every CheckboxPalette equals every other: equals accepts any instance, hashCode is constant and
 * toString is fixed. Its colors are static ColorRes constants that PaletteSwitch reads directly,
 * so the instance passed there only fills a change slot.
 */
package checkbox;

import colors.ColorRes;

public final class CheckboxPalette {

    public static final CheckboxPalette INSTANCE = new CheckboxPalette();

    public static final ColorRes CHECKED_THUMB = new ColorRes(2131100533);

    public static final ColorRes CHECKED_TRACK = new ColorRes(2131100532);

    /**
     * Several ids are shared: this one equals Checkbox.CHECKMARK, the two disabled thumbs use one
     * id, and the two disabled tracks use another.
     */
    public static final ColorRes UNCHECKED_THUMB = new ColorRes(2131099802);

    public static final ColorRes UNCHECKED_TRACK = new ColorRes(2131100518);

    public static final ColorRes DISABLED_CHECKED_THUMB = new ColorRes(2131099800);

    public static final ColorRes DISABLED_CHECKED_TRACK = new ColorRes(2131100506);

    public static final ColorRes DISABLED_UNCHECKED_THUMB = new ColorRes(2131099800);

    public static final ColorRes DISABLED_UNCHECKED_TRACK = new ColorRes(2131100506);

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CheckboxPalette)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -328962055;
    }

    @Override
    public final String toString() {
        return "Blue";
    }
}

/*
 * Captures the arguments of one DefaultCheckbox run so the call can be repeated. DefaultCheckbox
 * stores an instance in the d field of the object composer.r() returns, and invoke calls
 * DefaultCheckbox again on whatever composer it receives. The captured modifier, interaction
 * source and colors are the values that run actually used, not necessarily the caller's.
 */
package checkbox;

import B.L_2;

import O.p_2;

import a0.l_2;

import colors.ColorRef;

public final class CheckboxBlock implements w7.e_2 {

    public final boolean checked;

    public final w7.c_2 onCheckedChange;

    public final l_2 modifier;

    public final boolean enabled;

    public final L_2 interactionSource;

    public final ColorRef uncheckedBackground;

    public final ColorRef uncheckedBorder;

    public final ColorRef checkedBackground;

    public final ColorRef checkmark;

    public final ColorRef disabledUncheckedBackground;

    public final ColorRef disabledCheckedBackground;

    public final ColorRef disabledCheckmark;

    /**
     * These are the raw change masks and defaults as DefaultCheckbox received them, before its own
     * slot filling.
     */
    public final int changed;

    public final int changed1;

    public final int defaults;

    public CheckboxBlock(boolean checked, w7.c_2 onCheckedChange, l_2 modifier, boolean enabled, L_2 interactionSource, ColorRef uncheckedBackground, ColorRef uncheckedBorder, ColorRef checkedBackground, ColorRef checkmark, ColorRef disabledUncheckedBackground, ColorRef disabledCheckedBackground, ColorRef disabledCheckmark, int changed, int changed1, int defaults) {
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.uncheckedBackground = uncheckedBackground;
        this.uncheckedBorder = uncheckedBorder;
        this.checkedBackground = checkedBackground;
        this.checkmark = checkmark;
        this.disabledUncheckedBackground = disabledUncheckedBackground;
        this.disabledCheckedBackground = disabledCheckedBackground;
        this.disabledCheckmark = disabledCheckmark;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    /**
     * changedObject must be an Integer or the cast throws, but its value is unused. changed gets
     * bit 0 set before O.d_2.S, changed1 goes through O.d_2.S as is, and defaults is passed
     * unchanged. Returns j7.p_2.a.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        p_2 composer = (p_2) composerObject;
        ((Integer) changedObject).getClass();
        int updatedChanged = O.d_2.S(this.changed | 1);
        int updatedChanged1 = O.d_2.S(this.changed1);
        ColorRef disabledCheckmark = this.disabledCheckmark;
        int defaults = this.defaults;
        Checkbox.DefaultCheckbox(this.checked, this.onCheckedChange, this.modifier, this.enabled, this.interactionSource, this.uncheckedBackground, this.uncheckedBorder, this.checkedBackground, this.checkmark, this.disabledUncheckedBackground, this.disabledCheckedBackground, disabledCheckmark, composer, updatedChanged, updatedChanged1, defaults);
        return j7.p_2.a;
    }
}

/*
 * Captures the arguments of one ShapedCheckbox run. ShapedCheckbox stores an instance in the d
 * field of the object composer.r() returns, so invoke can call ShapedCheckbox again with the same
 * values on the composer it is given. Unlike CheckboxBlock, there is no defaults mask, and every
 * field holds the caller's argument unchanged.
 */
package checkbox;

import B.L_2;

import O.p_2;

import a0.l_2;

import colors.ColorRef;

public final class CheckboxColorBlock implements w7.e_2 {

    public final boolean checked;

    public final w7.c_2 onCheckedChange;

    public final E.d_2 shape;

    public final float size;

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
     * These are the raw change masks as ShapedCheckbox received them, before its per-slot filling.
     */
    public final int changed;

    public final int changed1;

    public CheckboxColorBlock(boolean checked, w7.c_2 onCheckedChange, E.d_2 shape, float size, l_2 modifier, boolean enabled, L_2 interactionSource, ColorRef uncheckedBackground, ColorRef uncheckedBorder, ColorRef checkedBackground, ColorRef checkmark, ColorRef disabledUncheckedBackground, ColorRef disabledCheckedBackground, ColorRef disabledCheckmark, int changed, int changed1) {
        W.a_2 checkmarkContent = CheckboxCache.checkmarkContent;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.shape = shape;
        this.size = size;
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
    }

    /**
     * changedObject is cast to Integer and otherwise ignored, so anything else throws. changed
     * gets bit 0 set before O.d_2.S and changed1 goes through O.d_2.S unchanged. The checkmark
     * content is not forwarded, because ShapedCheckbox reads it from CheckboxCache. Returns
     * j7.p_2.a.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        p_2 composer = (p_2) composerObject;
        ((Integer) changedObject).getClass();
        int updatedChanged = O.d_2.S(this.changed | 1);
        int updatedChanged1 = O.d_2.S(this.changed1);
        E.d_2 shape = this.shape;
        W.a_2 checkmarkContent = CheckboxCache.checkmarkContent;
        ColorRef disabledCheckedBackground = this.disabledCheckedBackground;
        ColorRef disabledCheckmark = this.disabledCheckmark;
        Checkbox.ShapedCheckbox(this.checked, this.onCheckedChange, shape, this.size, this.modifier, this.enabled, this.interactionSource, this.uncheckedBackground, this.uncheckedBorder, this.checkedBackground, this.checkmark, this.disabledUncheckedBackground, disabledCheckedBackground, disabledCheckmark, composer, updatedChanged, updatedChanged1);
        return j7.p_2.a;
    }
}

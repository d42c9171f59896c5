/*
 * Captures the arguments of one PaletteSwitch run, stored in the d field of the object
 * composer.r() returns, so invoke can call PaletteSwitch again on the composer it receives. After
 * a composing run, the stored modifier and enabled are companion and true.
 */
package checkbox;

import O.p_2;

import a0.l_2;

public final class CheckboxPaletteBlock implements w7.e_2 {

    public final boolean checked;

    public final w7.c_2 onCheckedChange;

    public final l_2 modifier;

    public final CheckboxPalette palette;

    public final boolean enabled;

    public final int changed;

    public CheckboxPaletteBlock(boolean checked, w7.c_2 onCheckedChange, l_2 modifier, CheckboxPalette palette, boolean enabled, int changed) {
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.modifier = modifier;
        this.palette = palette;
        this.enabled = enabled;
        this.changed = changed;
    }

    /**
     * changedObject is only checked to be an Integer; changed gets bit 0 set before O.d_2.S.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        p_2 composer = (p_2) composerObject;
        ((Integer) changedObject).getClass();
        int updatedChanged = O.d_2.S(this.changed | 1);
        CheckboxPalette palette = this.palette;
        boolean enabled = this.enabled;
        Checkbox.PaletteSwitch(this.checked, this.onCheckedChange, this.modifier, palette, enabled, composer, updatedChanged);
        return j7.p_2.a;
    }
}

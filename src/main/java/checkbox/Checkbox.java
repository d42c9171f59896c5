/*
 * Builds a checkbox and a palette-based switch from androidx.compose building blocks.
 * DefaultCheckbox sets the shape, a size of 16, the modifier, the interaction source and the
 * colors to this class's constants, remaps its change-flag bits and calls ShapedCheckbox.
 * ShapedCheckbox picks background, checkmark and border colors from the enabled and checked pair.
 * It then builds one modifier chain with the toggle action, semantics, size, background and
 * border, and draws the cached checkmark only when checked. PaletteSwitch turns the static
 * CheckboxPalette colors into a D_2 for the androidx.compose.material3 call. Each method stores a
 * block holding its arguments in the d field of a non-null composer.r() result.
 */
package checkbox;

import B.L_2;
import B.m_2;

import L.D_2;

import O.P0_2;
import O.i0_2;
import O.n0_2;
import O.p_2;

import a0.i_2;
import a0.l_2;

import androidx.compose.foundation.BorderModifierNodeElement;

import colors.ColorRef;
import colors.ColorRes;

import h0.M_2;
import h0.r_2;

import app.util.compat.AppHelpers;

import app.ui.theme.SemanticsLambda;
import app.ui.theme.ThemeMode;
import app.ui.theme.ThemeResolver;

import toggle.ToggleAction;

import x0.F_2;

import x7.j;

import z0.h_2;

public abstract class Checkbox {

    public static final ColorRes UNCHECKED_BACKGROUND = new ColorRes(2131100520);

    public static final ColorRes UNCHECKED_BORDER = new ColorRes(2131099688);

    public static final ColorRes CHECKED_BACKGROUND = new ColorRes(2131100516);

    public static final ColorRes CHECKMARK = new ColorRes(2131099802);

    /**
     * This and DISABLED_CHECKED_BACKGROUND wrap the same id, so a disabled box keeps one
     * background whether checked or not.
     */
    public static final ColorRes DISABLED_UNCHECKED_BACKGROUND = new ColorRes(2131100506);

    public static final ColorRes DISABLED_CHECKED_BACKGROUND = new ColorRes(2131100506);

    public static final ColorRes DISABLED_CHECKMARK = new ColorRes(2131099800);

    /**
     * Each parameter owns a 3-bit slot in the change masks, starting at bit 1: checked at bits
     * 1-3, onCheckedChange 4-6, modifier 7-9, enabled 10-12, and so on, with the last two colors
     * in changed1. Bit value 8 in defaults marks enabled as defaulted, which resolves to true.
     */
    public static final void DefaultCheckbox(boolean checked, w7.c_2 onCheckedChange, l_2 modifier, boolean enabled, L_2 interactionSource, ColorRef uncheckedBackground, ColorRef uncheckedBorder, ColorRef checkedBackground, ColorRef checkmark, ColorRef disabledUncheckedBackground, ColorRef disabledCheckedBackground, ColorRef disabledCheckmark, p_2 composer, int changed, int changed1, int defaults) {
        j.f(onCheckedChange, "onCheckedChange");
        composer.S(-716607571);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(checked) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onCheckedChange) ? 32 : 16;
        }
        // The modifier slot is preset to 0x180. With defaults bit 8 set, the enabled slot is
        // preset too (0xd80 covers both), so neither value goes through composer here.
        int dirty2 = dirty | 0x180;
        int enabledDefault = defaults & 8;
        if (enabledDefault != 0) {
            dirty2 = dirty | 0xd80;
        } else if ((changed & 0xc00) == 0) {
            dirty2 |= composer.g(enabled) ? 2048 : 1024;
        }
        // 0x36db6000 fills every slot from bit 13 upward, and 0x36 fills both slots of changed1.
        // Besides composer.x(), only checked, onCheckedChange, a non-defaulted enabled and bit 0
        // of either mask can lead to the else branch.
        int dirty3 = dirty2 | 0x36db6000;
        int dirty4 = changed1 | 0x36;
        l_2 usedModifier;
        L_2 usedInteractionSource;
        ColorRef usedUncheckedBackground;
        ColorRef usedUncheckedBorder;
        ColorRef usedCheckedBackground;
        ColorRef usedCheckmark;
        ColorRef usedDisabledUncheckedBackground;
        ColorRef usedDisabledCheckedBackground;
        ColorRef usedDisabledCheckmark;
        // Skipping needs bit 0 clear and the value-2 bit of every slot set (bits 1, 4, 7 and so on
        // up to 28). Example: an empty checked slot where composer.g returns true gets 4, bit 1
        // stays clear and the test fails.
        if ((0x12492493 & dirty3) == 306783378 && (dirty4 & 0x13) == 18 && composer.x()) {
            composer.L();
            usedModifier = modifier;
            usedInteractionSource = interactionSource;
            usedUncheckedBackground = uncheckedBackground;
            usedUncheckedBorder = uncheckedBorder;
            usedCheckedBackground = checkedBackground;
            usedCheckmark = checkmark;
            usedDisabledUncheckedBackground = disabledUncheckedBackground;
            usedDisabledCheckedBackground = disabledCheckedBackground;
            usedDisabledCheckmark = disabledCheckmark;
        } else {
            // When composing, the default modifier, interaction source and colors are always used.
            i_2 companion = i_2.a;
            // With defaults = 8, the passed enabled is replaced by true, and the stored
            // CheckboxBlock also receives that resolved value.
            enabled = enabledDefault != 0 ? true : enabled;
            usedInteractionSource = androidx.compose.foundation.layout.b_2.a();
            E.d_2 shape = E.e_2.a(4);
            W.a_2 checkmarkContent = CheckboxCache.checkmarkContent;
            // Shifting by 9 moves each slot up three slots to match ShapedCheckbox, where shape,
            // size and checkmark content sit between onCheckedChange and modifier. For example,
            // the enabled slot 0xc00 becomes 0x180000, ShapedCheckbox's enabled slot.
            int shiftedDirty = dirty3 << 9;
            int shiftedDirty1 = dirty4 << 9;
            // checked and onCheckedChange keep their bits, and 0x6c00 fills the size and
            // checkmark-content slots so they are not examined; the shape slot stays empty. dirty3
            // >> 21 & 0x3fe moves three color slots to bits 1-9 of changed1, and the shifted bits
            // 0x1c00 and 0xe000 carry the last two colors.
            ShapedCheckbox(checked, onCheckedChange, shape, 16, companion, enabled, usedInteractionSource, UNCHECKED_BACKGROUND, UNCHECKED_BORDER, CHECKED_BACKGROUND, CHECKMARK, DISABLED_UNCHECKED_BACKGROUND, DISABLED_CHECKED_BACKGROUND, DISABLED_CHECKMARK, composer,
                    dirty3 & 0xe | 0x6c00 | dirty3 & 0x70 | 0x70000 & shiftedDirty | 0x380000 & shiftedDirty | 0x1c00000 & shiftedDirty | 0xe000000 & shiftedDirty
                    | shiftedDirty & 0x70000000, dirty3 >> 21 & 0x3fe | shiftedDirty1 & 0x1c00 | shiftedDirty1 & 0xe000);
            usedModifier = companion;
            usedUncheckedBackground = UNCHECKED_BACKGROUND;
            usedUncheckedBorder = UNCHECKED_BORDER;
            usedCheckedBackground = CHECKED_BACKGROUND;
            usedCheckmark = CHECKMARK;
            usedDisabledUncheckedBackground = DISABLED_UNCHECKED_BACKGROUND;
            usedDisabledCheckedBackground = DISABLED_CHECKED_BACKGROUND;
            usedDisabledCheckmark = DISABLED_CHECKMARK;
        }
        // When composer.r() returns null, nothing is stored. Otherwise d gets a CheckboxBlock
        // holding the constants and companion used above rather than the caller's values, plus
        // changed, changed1 and defaults.
        n0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new CheckboxBlock(checked, onCheckedChange, usedModifier, enabled, usedInteractionSource, usedUncheckedBackground, usedUncheckedBorder, usedCheckedBackground, usedCheckmark, usedDisabledUncheckedBackground, usedDisabledCheckedBackground, usedDisabledCheckmark, changed, changed1, defaults);
        }
    }

    /**
     * changed holds 3-bit slots from bit 1 for checked, onCheckedChange, shape, size, checkmark
     * content, modifier, enabled, interactionSource and the two unchecked colors; changed1 holds
     * the other five colors. The checkmark content is read from CheckboxCache, not passed in, yet
     * it keeps bits 13-15.
     */
    public static final void ShapedCheckbox(boolean checked, w7.c_2 onCheckedChange, E.d_2 shape, float size, l_2 modifier, boolean enabled, L_2 interactionSource, ColorRef uncheckedBackground, ColorRef uncheckedBorder, ColorRef checkedBackground, ColorRef checkmark, ColorRef disabledUncheckedBackground, ColorRef disabledCheckedBackground, ColorRef disabledCheckmark, p_2 composer, int changed, int changed1) {
        W.a_2 checkmarkContent = CheckboxCache.checkmarkContent;
        j.f(onCheckedChange, "onCheckedChange");
        composer.S(34937011);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(checked) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onCheckedChange) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(shape) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.c(size) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(checkmarkContent) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.f(modifier) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.g(enabled) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.f(interactionSource) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.f(uncheckedBackground) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.f(uncheckedBorder) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = (composer.f(checkedBackground) ? 4 : 2) | changed1;
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.f(checkmark) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1 |= composer.f(disabledUncheckedBackground) ? 256 : 128;
        }
        if ((changed1 & 0xc00) == 0) {
            dirty1 |= composer.f(disabledCheckedBackground) ? 2048 : 1024;
        }
        if ((changed1 & 0x6000) == 0) {
            dirty1 |= composer.f(disabledCheckmark) ? 16384 : 8192;
        }
        // Uses the same skip rule as DefaultCheckbox; 0x2492 requires the value-2 bit of all five
        // changed1 color slots, with bit 0 clear.
        if ((dirty & 0x12492493) == 306783378 && (dirty1 & 0x2493) == 9362 && composer.x()) {
            composer.L();
        } else {
            ColorRef background;
            if (enabled && checked) {
                background = checkedBackground;
            } else if (enabled && !checked) {
                background = uncheckedBackground;
            } else if (!enabled && checked) {
                background = disabledCheckedBackground;
            } else {
                background = disabledUncheckedBackground;
            }
            P0_2 backgroundColor = android.support.v4.media.session.b_2.n(background, "background-color-anim", composer);
            // Only the two checked states use a caller color. Both unchecked states use the fixed
            // ColorRes, which never shows because the checkmark is drawn only when checked.
            P0_2 checkmarkColor = android.support.v4.media.session.b_2.n(enabled && checked ? checkmark
                    : enabled && !checked ? new ColorRes(2131100529) : !enabled && checked ? disabledCheckmark : new ColorRes(2131100529),
                    "checkbox-color-anim", composer);
            // uncheckedBorder is used only when enabled and unchecked; the other three states
            // share the fixed ColorRes that the unchecked checkmark also uses.
            P0_2 borderColor = android.support.v4.media.session.b_2.n(enabled && checked ? new ColorRes(2131100529)
                    : enabled && !checked ? uncheckedBorder : !enabled && checked ? new ColorRes(2131100529) : new ColorRes(2131100529), "border-color-anim",
                    composer);
            a0.d_2 center = a0.a_2.x;
            ThemeMode rippleColor = ThemeResolver.themeFor(background, composer);
            j.f(modifier, "$this$toggleable");
            j.f(rippleColor, "rippleColor");
            // Built innermost first: modifier gets rippleColor, enabled and a ToggleAction from
            // onCheckedChange and the current checked value. SemanticsLambda(2, checked),
            // interactionSource, size, and finally the background color and shape follow.
            l_2 backgroundModifier = androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.b_2.e(G0.i_2.a(a.a_2.D(modifier,
                    rippleColor, null, true, enabled, null, new ToggleAction(onCheckedChange, checked), 16), false, new SemanticsLambda(2, checked)), interactionSource), size),
                    ((r_2) backgroundColor.getValue()).a, shape);
            long border = ((r_2) borderColor.getValue()).a;
            j.f(backgroundModifier, "$this$border");
            M_2 borderBrush = new M_2(border);
            // The border is added after the background, with width 1, a brush from the current
            // border color and the same shape.
            l_2 boxModifier = backgroundModifier.d(new BorderModifierNodeElement(1, borderBrush, shape));
            F_2 measurePolicy = m_2.e(center, false);
            int compoundKeyHash = composer.P_3;
            i0_2 localMap = composer.m();
            l_2 materializedModifier = a0.m_2.d(composer, boxModifier);
            z0.j.s.getClass();
            z0.n_2 constructor = z0.i_2.b;
            composer.T();
            if (composer.O_3) {
                composer.l(constructor);
            } else {
                composer.c0();
            }
            O.d_2.P(composer, measurePolicy, z0.i_2.e);
            O.d_2.P(composer, localMap, z0.i_2.d);
            h_2 setCompositeKeyHash = z0.i_2.f;
            if (composer.O_3 || !j.a(composer.G(), compoundKeyHash)) {
                w.a_2.g(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash);
            }
            O.d_2.P(composer, materializedModifier, z0.i_2.c);
            composer.Q(2024557357);
            // The checkmark is drawn size by size, and only when checked. dirty >> 6 & 0x380 moves
            // the checkmark-content slot from bits 13-15 to bits 7-9 of the flags it receives.
            if (checked) {
                long checkmarkArgb = ((r_2) checkmarkColor.getValue()).a;
                r_2 color = new r_2(checkmarkArgb);
                long checkmarkSize = o3.s_2.d(size, size);
                checkmarkContent.e(color, new T0.g(checkmarkSize), composer, dirty >> 6 & 0x380);
            }
            composer.p(false);
            composer.p(true);
        }
        n0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new CheckboxColorBlock(checked, onCheckedChange, shape, size, modifier, enabled, interactionSource, uncheckedBackground, uncheckedBorder, checkedBackground, checkmark, disabledUncheckedBackground, disabledCheckedBackground, disabledCheckmark, changed, changed1);
        }
    }

    /**
     * Slots: checked at bits 1-3, onCheckedChange 4-6, modifier preset to 0x180, palette 10-12,
     * and enabled preset to 0x6000. Bit 0x1000 in changed makes the palette slot use composer.h
     * instead of composer.f.
     */
    public static final void PaletteSwitch(boolean checked, w7.c_2 onCheckedChange, l_2 modifier, CheckboxPalette palette, boolean enabled, p_2 composer, int changed) {
        j.f(onCheckedChange, "onCheckedChange");
        composer.S(413618995);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(checked) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int dirty2 = ((changed & 0x30) == 0 ? dirty | (composer.h(onCheckedChange) ? 32 : 16) : dirty) | 0x180;
        int dirty3 = ((changed & 0xc00) == 0 ? dirty2 | (((changed & 0x1000) == 0 ? composer.f(palette) : composer.h(palette)) ? 2048 : 1024) : dirty2) | 0x6000;
        l_2 usedModifier;
        if ((dirty3 & 0x2493) == 9362 && composer.x()) {
            composer.L();
            usedModifier = modifier;
        } else {
            i_2 companion = i_2.a;
            composer.Q(-29191808);
            // A new A.i_2 is created and handed to composer.Z only when composer.G() returns
            // O.l_2.a; otherwise the earlier object is reused as the interaction source.
            Object remembered = composer.G();
            if (remembered == O.l_2.a) {
                remembered = new A.i_2();
                composer.Z(remembered);
            }
            A.i_2 interactionSource = (A.i_2) remembered;
            composer.p(false);
            composer.Q(-1705260779);
            // A null palette throws here. Otherwise the instance is never read, because every
            // color comes from the static CheckboxPalette constants.
            palette.getClass();
            long checkedThumb = AppHelpers.resolveColor(CheckboxPalette.CHECKED_THUMB, composer);
            long checkedTrack = AppHelpers.resolveColor(CheckboxPalette.CHECKED_TRACK, composer);
            long unspecified = r_2.f;
            long uncheckedThumb = AppHelpers.resolveColor(CheckboxPalette.UNCHECKED_THUMB, composer);
            long uncheckedTrack = AppHelpers.resolveColor(CheckboxPalette.UNCHECKED_TRACK, composer);
            long disabledCheckedThumb = AppHelpers.resolveColor(CheckboxPalette.DISABLED_CHECKED_THUMB, composer);
            long disabledCheckedTrack = AppHelpers.resolveColor(CheckboxPalette.DISABLED_CHECKED_TRACK, composer);
            long disabledUncheckedThumb = AppHelpers.resolveColor(CheckboxPalette.DISABLED_UNCHECKED_THUMB, composer);
            long disabledUncheckedTrack = AppHelpers.resolveColor(CheckboxPalette.DISABLED_UNCHECKED_TRACK, composer);
            // Per state, in the order checked, unchecked, disabled checked, disabled unchecked:
            // thumb, track, then two r_2.f entries.
            D_2 switchColors = new D_2(checkedThumb, checkedTrack, unspecified, unspecified, uncheckedThumb, uncheckedTrack, unspecified, unspecified, disabledCheckedThumb, disabledCheckedTrack, unspecified, unspecified, disabledUncheckedThumb, disabledUncheckedTrack, unspecified, unspecified);
            composer.p(false);
            // The caller's modifier and enabled are not forwarded: companion and true are passed
            // and recorded for the block. The flags keep the first three slots and the fifth in
            // place and add 0x180000.
            androidx.compose.material3.a_2.a(checked, onCheckedChange, companion, null, true, switchColors, interactionSource, composer,
                    dirty3 & 0xe | 0x180000 | dirty3 & 0x70 | dirty3 & 0x380 | dirty3 & 0xe000);
            usedModifier = companion;
            enabled = true;
        }
        n0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new CheckboxPaletteBlock(checked, onCheckedChange, usedModifier, palette, enabled, changed);
        }
    }
}

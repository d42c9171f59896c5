/*
 * Supplies a DynamicColors palette in one of two modes chosen by the constructor. Built with a
 * ColorValue (type 1), getColors makes every role anew on each call, blending the wrapped dynamic
 * color with a tint at a fixed per-role weight, or using a fixed ColorRes for every role when the
 * value is null. Built with no arguments (type 0), it holds a lazily created delegate and forwards
 * getColors to the holder that delegate yields.
 */
package app.theme;

import app.ui.compose2.MultiplexFunction;

import app.factories.ServiceFactory;

import color.ColorAlphaRef;
import color.ColorGradient;
import color.ColorRef;
import color.ColorRes;
import color.ColorValue;

import lang.TextSpec;

import delegates.Lazies;

public final class DynamicColorsHolder {
    /**
     * Set only by the constructors, 0 for the forwarding form and 1 for the direct form; getColors
     * switches on it.
     */
    public final int type;
    /**
     * Holds the object from Lazies.lazy for type 0, or a ColorAlphaRef that is null when no color
     * value was given for type 1; its runtime type must match type or getColors fails with a
     * ClassCastException.
     */
    public final Object dynamicColors$delegate;

    /**
     * this is handed to MultiplexFunction while dynamicColors$delegate is still unassigned.
     */
    public DynamicColorsHolder(ColorValue colorValue) {
        this.type = 1;
        ColorAlphaRef colorAlphaRef =
            colorValue != null
                ? new ColorAlphaRef(
                    colorValue,
                    new MultiplexFunction(2, this))
                : null;
        this.dynamicColors$delegate = colorAlphaRef;
    }

    /**
     * this is handed to ServiceFactory before dynamicColors$delegate is assigned.
     */
    public DynamicColorsHolder() {
        this.type = 0;
        this.dynamicColors$delegate =
            Lazies.lazy(
                new ServiceFactory(6, this));
    }

    public final DynamicColors getColors() {
        switch (this.type) {
            case 0:
                // Forwards to the holder that the delegate's getValue yields, so the palette comes
                // from that holder's own getColors, and nothing is cached here.
                return ((DynamicColorsHolder)
                    ((TextSpec) this.dynamicColors$delegate).getValue())
                    .getColors();
            default:
                ColorAlphaRef dynamicColor = (ColorAlphaRef) this.dynamicColors$delegate;
                // Each color blends the dynamic color when present, else falls back to a fixed resource.
                ColorRef glyphsPrimaryDefault = new ColorRes(2131099812);
                // glyphsPrimary, glyphsSecondary and the primary interactive pair blend with this
                // tint; every other blended role uses a second one.
                ColorRes glyphsPrimaryTint = new ColorRes(2131100527);
                // Each ColorGradient takes the dynamic color first, the tint second and a per-role
                // weight; the glyph weights run 0.4, 0.2, 0.8 and 0.7 for primary, secondary,
                // inverted and disabled.
                ColorRef glyphsPrimary = dynamicColor != null
                    ? new ColorGradient(dynamicColor, glyphsPrimaryTint, 0.4f) : glyphsPrimaryDefault;
                ColorRef glyphsSecondaryDefault = new ColorRes(2131099813);
                ColorRes glyphsSecondaryTint = new ColorRes(2131100527);
                ColorRef glyphsSecondary = dynamicColor != null
                    ? new ColorGradient(dynamicColor, glyphsSecondaryTint, 0.2f) : glyphsSecondaryDefault;
                ColorRef glyphsInvertedDefault = new ColorRes(2131099802);
                ColorRes glyphsInvertedTint = new ColorRes(2131100530);
                ColorRef glyphsInverted = dynamicColor != null
                    ? new ColorGradient(dynamicColor, glyphsInvertedTint, 0.8f) : glyphsInvertedDefault;
                ColorRef glyphsDisabledDefault = new ColorRes(2131099800);
                ColorRes glyphsDisabledTint = new ColorRes(2131100530);
                ColorRef glyphsDisabled = dynamicColor != null
                    ? new ColorGradient(dynamicColor, glyphsDisabledTint, 0.7f) : glyphsDisabledDefault;
                // Unlike every other role, the inactive screen surface uses the dynamic color
                // unblended when it is present.
                ColorRef surfaceInactiveScreen = dynamicColor == null
                    ? new ColorRes(2131100504) : dynamicColor;
                ColorRef neutralDefault = new ColorRes(2131100499);
                ColorRes neutralTint = new ColorRes(2131100530);
                ColorRef surfaceInactiveNeutral = dynamicColor != null
                    ? new ColorGradient(dynamicColor, neutralTint, 0.8f) : neutralDefault;
                ColorRef neutral2Default = new ColorRes(2131100500);
                ColorRes neutral2Tint = new ColorRes(2131100530);
                ColorRef surfaceInactiveNeutral2 = dynamicColor != null
                    ? new ColorGradient(dynamicColor, neutral2Tint, 0.8f) : neutral2Default;
                ColorRef primaryRestedDefault = new ColorRes(2131100516);
                ColorRes primaryRestedTint = new ColorRes(2131100527);
                // In each tier the rested and feedback roles use different weights: 0.6 and 0.56
                // for primary, 0.5 and 0.4 for secondary, 0.7 and 0.6 for tertiary.
                ColorRef surfaceInteractivePrimaryRested = dynamicColor != null
                    ? new ColorGradient(dynamicColor, primaryRestedTint, 0.6f) : primaryRestedDefault;
                ColorRef primaryFeedbackDefault = new ColorRes(2131100515);
                ColorRes primaryFeedbackTint = new ColorRes(2131100527);
                ColorRef surfaceInteractivePrimaryFeedback = dynamicColor != null
                    ? new ColorGradient(dynamicColor, primaryFeedbackTint, 0.56f) : primaryFeedbackDefault;
                ColorRef secondaryRestedDefault = new ColorRes(2131100518);
                ColorRes secondaryRestedTint = new ColorRes(2131100530);
                ColorRef surfaceInteractiveSecondaryRested = dynamicColor != null
                    ? new ColorGradient(dynamicColor, secondaryRestedTint, 0.5f) : secondaryRestedDefault;
                ColorRef secondaryFeedbackDefault = new ColorRes(2131100517);
                ColorRes secondaryFeedbackTint = new ColorRes(2131100530);
                ColorRef surfaceInteractiveSecondaryFeedback = dynamicColor != null
                    ? new ColorGradient(dynamicColor, secondaryFeedbackTint, 0.4f) : secondaryFeedbackDefault;
                ColorRef tertiaryRestedDefault = new ColorRes(2131100520);
                ColorRes tertiaryRestedTint = new ColorRes(2131100530);
                ColorRef surfaceInteractiveTertiaryRested = dynamicColor != null
                    ? new ColorGradient(dynamicColor, tertiaryRestedTint, 0.7f) : tertiaryRestedDefault;
                ColorRef tertiaryFeedbackDefault = new ColorRes(2131100519);
                ColorRes tertiaryFeedbackTint = new ColorRes(2131100530);
                ColorRef surfaceInteractiveTertiaryFeedback = dynamicColor != null
                    ? new ColorGradient(dynamicColor, tertiaryFeedbackTint, 0.6f) : tertiaryFeedbackDefault;
                // Each call allocates a new DynamicColors and new color objects, so two calls
                // return equal palettes only if ColorRes and ColorGradient define equals by value.
                return new DynamicColors(
                    glyphsPrimary,
                    glyphsSecondary,
                    glyphsInverted,
                    glyphsDisabled,
                    surfaceInactiveScreen,
                    surfaceInactiveNeutral,
                    surfaceInactiveNeutral2,
                    surfaceInteractivePrimaryRested,
                    surfaceInteractivePrimaryFeedback,
                    surfaceInteractiveSecondaryRested,
                    surfaceInteractiveSecondaryFeedback,
                    surfaceInteractiveTertiaryRested,
                    surfaceInteractiveTertiaryFeedback);
        }
    }
}

/*
 * Immutable value type bundling thirteen ColorRef roles: four for glyphs, three for inactive
 * surfaces, and rested/feedback pairs for three tiers of interactive surface. equals, hashCode and
 * toString all work over the same roles in declaration order, so two palettes built from equal
 * color references are interchangeable. DynamicColorsHolder builds instances either from fixed
 * color resources or from blends of a dynamic color. Nothing is derived or validated beyond null
 * checks; the type only carries the roles to whatever code paints with them.
 */
package app.theme;

import colors.ColorRef;

import kotlin.jvm.internal.Intrinsics;

public final class DynamicColors {
    /**
     * Glyph roles; DynamicColorsHolder blends each from the dynamic color and a tint at its own
     * weight, or falls back to a fixed resource.
     */
    public final ColorRef glyphsPrimary;
    public final ColorRef glyphsSecondary;
    public final ColorRef glyphsInverted;
    public final ColorRef glyphsDisabled;
    /**
     * Inactive surface roles; in DynamicColorsHolder surfaceInactiveScreen is the dynamic color
     * itself when one is present, while the two neutral roles are blends.
     */
    public final ColorRef surfaceInactiveScreen;
    public final ColorRef surfaceInactiveNeutral;
    public final ColorRef surfaceInactiveNeutral2;
    /**
     * Interactive surfaces come in rested and feedback pairs per tier, and DynamicColorsHolder
     * gives each feedback role a different blend weight from its rested partner.
     */
    public final ColorRef surfaceInteractivePrimaryRested;
    public final ColorRef surfaceInteractivePrimaryFeedback;
    public final ColorRef surfaceInteractiveSecondaryRested;
    public final ColorRef surfaceInteractiveSecondaryFeedback;
    public final ColorRef surfaceInteractiveTertiaryRested;
    public final ColorRef surfaceInteractiveTertiaryFeedback;

    /**
     * Arguments are matched by position in field order, so swapping two of them still compiles but
     * quietly assigns colors to the wrong roles.
     */
    public DynamicColors(
            ColorRef glyphsPrimary,
            ColorRef glyphsSecondary,
            ColorRef glyphsInverted,
            ColorRef glyphsDisabled,
            ColorRef surfaceInactiveScreen,
            ColorRef surfaceInactiveNeutral,
            ColorRef surfaceInactiveNeutral2,
            ColorRef surfaceInteractivePrimaryRested,
            ColorRef surfaceInteractivePrimaryFeedback,
            ColorRef surfaceInteractiveSecondaryRested,
            ColorRef surfaceInteractiveSecondaryFeedback,
            ColorRef surfaceInteractiveTertiaryRested,
            ColorRef surfaceInteractiveTertiaryFeedback) {
        // Each checked argument that is null throws before any field is assigned, so no partly
        // filled instance is ever returned.
        Intrinsics.checkNotNullParameter(glyphsPrimary, "glyphsPrimary");
        Intrinsics.checkNotNullParameter(glyphsSecondary, "glyphsSecondary");
        Intrinsics.checkNotNullParameter(glyphsInverted, "glyphsInverted");
        Intrinsics.checkNotNullParameter(glyphsDisabled, "glyphsDisabled");
        Intrinsics.checkNotNullParameter(surfaceInactiveNeutral, "surfaceInactiveNeutral");
        Intrinsics.checkNotNullParameter(surfaceInactiveNeutral2, "surfaceInactiveNeutral2");
        Intrinsics.checkNotNullParameter(surfaceInteractivePrimaryRested, "surfaceInteractivePrimaryRested");
        Intrinsics.checkNotNullParameter(surfaceInteractivePrimaryFeedback, "surfaceInteractivePrimaryFeedback");
        Intrinsics.checkNotNullParameter(surfaceInteractiveSecondaryRested, "surfaceInteractiveSecondaryRested");
        Intrinsics.checkNotNullParameter(surfaceInteractiveSecondaryFeedback, "surfaceInteractiveSecondaryFeedback");
        Intrinsics.checkNotNullParameter(surfaceInteractiveTertiaryRested, "surfaceInteractiveTertiaryRested");
        Intrinsics.checkNotNullParameter(surfaceInteractiveTertiaryFeedback, "surfaceInteractiveTertiaryFeedback");
        this.glyphsPrimary = glyphsPrimary;
        this.glyphsSecondary = glyphsSecondary;
        this.glyphsInverted = glyphsInverted;
        this.glyphsDisabled = glyphsDisabled;
        this.surfaceInactiveScreen = surfaceInactiveScreen;
        this.surfaceInactiveNeutral = surfaceInactiveNeutral;
        this.surfaceInactiveNeutral2 = surfaceInactiveNeutral2;
        this.surfaceInteractivePrimaryRested = surfaceInteractivePrimaryRested;
        this.surfaceInteractivePrimaryFeedback = surfaceInteractivePrimaryFeedback;
        this.surfaceInteractiveSecondaryRested = surfaceInteractiveSecondaryRested;
        this.surfaceInteractiveSecondaryFeedback = surfaceInteractiveSecondaryFeedback;
        this.surfaceInteractiveTertiaryRested = surfaceInteractiveTertiaryRested;
        this.surfaceInteractiveTertiaryFeedback = surfaceInteractiveTertiaryFeedback;
    }

    /**
     * Identity shortcut first, then a type check that admits only DynamicColors because the class
     * is final, then role-by-role comparison in declaration order that stops at the first
     * mismatch.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DynamicColors)) {
            return false;
        }
        DynamicColors dynamicColors = (DynamicColors) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls the left value's
        // equals, so palette equality is value-based only as far as each ColorRef implementation
        // defines equals by value.
        return Intrinsics.areEqual(this.glyphsPrimary, dynamicColors.glyphsPrimary)
            && Intrinsics.areEqual(this.glyphsSecondary, dynamicColors.glyphsSecondary)
            && Intrinsics.areEqual(this.glyphsInverted, dynamicColors.glyphsInverted)
            && Intrinsics.areEqual(this.glyphsDisabled, dynamicColors.glyphsDisabled)
            && Intrinsics.areEqual(this.surfaceInactiveScreen, dynamicColors.surfaceInactiveScreen)
            && Intrinsics.areEqual(this.surfaceInactiveNeutral, dynamicColors.surfaceInactiveNeutral)
            && Intrinsics.areEqual(this.surfaceInactiveNeutral2, dynamicColors.surfaceInactiveNeutral2)
            && Intrinsics.areEqual(
                this.surfaceInteractivePrimaryRested,
                dynamicColors.surfaceInteractivePrimaryRested)
            && Intrinsics.areEqual(
                this.surfaceInteractivePrimaryFeedback,
                dynamicColors.surfaceInteractivePrimaryFeedback)
            && Intrinsics.areEqual(
                this.surfaceInteractiveSecondaryRested,
                dynamicColors.surfaceInteractiveSecondaryRested)
            && Intrinsics.areEqual(
                this.surfaceInteractiveSecondaryFeedback,
                dynamicColors.surfaceInteractiveSecondaryFeedback)
            && Intrinsics.areEqual(
                this.surfaceInteractiveTertiaryRested,
                dynamicColors.surfaceInteractiveTertiaryRested)
            && Intrinsics.areEqual(
                this.surfaceInteractiveTertiaryFeedback,
                dynamicColors.surfaceInteractiveTertiaryFeedback);
    }

    /**
     * Folds the role hashes as h = h * 31 + next, starting with glyphsPrimary and ending with
     * surfaceInteractiveTertiaryFeedback, so equal palettes hash alike. With just three roles
     * hashing to 1, 2 and 3 the fold gives (1 * 31 + 2) * 31 + 3 = 1026; int overflow wraps
     * silently.
     */
    public final int hashCode() {
        return this.surfaceInteractiveTertiaryFeedback.hashCode()
            + ((this.surfaceInteractiveTertiaryRested.hashCode()
                + ((this.surfaceInteractiveSecondaryFeedback.hashCode()
                    + ((this.surfaceInteractiveSecondaryRested.hashCode()
                        + ((this.surfaceInteractivePrimaryFeedback.hashCode()
                            + ((this.surfaceInteractivePrimaryRested.hashCode()
                                + ((this.surfaceInactiveNeutral2.hashCode()
                                    + ((this.surfaceInactiveNeutral.hashCode()
                                        + ((this.surfaceInactiveScreen.hashCode()
                                            + ((this.glyphsDisabled.hashCode()
                                                + ((this.glyphsInverted.hashCode()
                                                    + ((this.glyphsSecondary.hashCode()
                                                        + (this.glyphsPrimary.hashCode() * 31))
                                                        * 31))
                                                    * 31))
                                                * 31))
                                            * 31))
                                        * 31))
                                    * 31))
                                * 31))
                            * 31))
                        * 31))
                    * 31))
                * 31);
    }

    /**
     * Yields DynamicColors(glyphsPrimary=..., ..., surfaceInteractiveTertiaryFeedback=...) with
     * roles in declaration order, each printed through its own toString, and a null role printed
     * as null.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("DynamicColors(glyphsPrimary=");
        sb.append(this.glyphsPrimary);
        sb.append(", glyphsSecondary=");
        sb.append(this.glyphsSecondary);
        sb.append(", glyphsInverted=");
        sb.append(this.glyphsInverted);
        sb.append(", glyphsDisabled=");
        sb.append(this.glyphsDisabled);
        sb.append(", surfaceInactiveScreen=");
        sb.append(this.surfaceInactiveScreen);
        sb.append(", surfaceInactiveNeutral=");
        sb.append(this.surfaceInactiveNeutral);
        sb.append(", surfaceInactiveNeutral2=");
        sb.append(this.surfaceInactiveNeutral2);
        sb.append(", surfaceInteractivePrimaryRested=");
        sb.append(this.surfaceInteractivePrimaryRested);
        sb.append(", surfaceInteractivePrimaryFeedback=");
        sb.append(this.surfaceInteractivePrimaryFeedback);
        sb.append(", surfaceInteractiveSecondaryRested=");
        sb.append(this.surfaceInteractiveSecondaryRested);
        sb.append(", surfaceInteractiveSecondaryFeedback=");
        sb.append(this.surfaceInteractiveSecondaryFeedback);
        sb.append(", surfaceInteractiveTertiaryRested=");
        sb.append(this.surfaceInteractiveTertiaryRested);
        sb.append(", surfaceInteractiveTertiaryFeedback=");
        sb.append(this.surfaceInteractiveTertiaryFeedback);
        sb.append(')');
        return sb.toString();
    }
}

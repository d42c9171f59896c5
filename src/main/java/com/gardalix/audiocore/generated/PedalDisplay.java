/*
 * Immutable bundle of nine strings (eight colour values and one background image URL) used to draw
 * an effect page. The constructor stores each argument as given, each getter returns its field,
 * and toString lists all nine in declaration order. Equality is not overridden, so two instances
 * with the same strings are still unequal under equals.
 */
package com.gardalix.audiocore.generated;

/**
 * Relevant fields to display effect page UI
 */
public class PedalDisplay {
    /*package*/ final String accentColor;
    /*package*/ final String unitsColor;
    /*package*/ final String disabledUnitsColor;
    /*package*/ final String backgroundAccentColor;
    /*package*/ final String categoryBackgroundColor;
    /*package*/ final String backgroundColor;
    /*package*/ final String unselectedInfoIconColor;
    /*package*/ final String descriptionColor;
    /*package*/ final String backgroundImageURL;

    /**
     * Stores arguments without validation, so null or malformed colour strings are kept as-is and
     * reach the getters and toString unchanged; toString prints a null as "null".
     */
    public PedalDisplay(
            String accentColor,
            String unitsColor,
            String disabledUnitsColor,
            String backgroundAccentColor,
            String categoryBackgroundColor,
            String backgroundColor,
            String unselectedInfoIconColor,
            String descriptionColor,
            String backgroundImageURL) {
        this.accentColor = accentColor;
        this.unitsColor = unitsColor;
        this.disabledUnitsColor = disabledUnitsColor;
        this.backgroundAccentColor = backgroundAccentColor;
        this.categoryBackgroundColor = categoryBackgroundColor;
        this.backgroundColor = backgroundColor;
        this.unselectedInfoIconColor = unselectedInfoIconColor;
        this.descriptionColor = descriptionColor;
        this.backgroundImageURL = backgroundImageURL;
    }

    /**
     * Getters return the stored references directly; since String is immutable, callers cannot
     * alter the display through them.
     */
    public String getAccentColor() {
        return accentColor;
    }

    public String getBackgroundAccentColor() {
        return backgroundAccentColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getBackgroundImageURL() {
        return backgroundImageURL;
    }

    public String getCategoryBackgroundColor() {
        return categoryBackgroundColor;
    }

    public String getDescriptionColor() {
        return descriptionColor;
    }

    public String getDisabledUnitsColor() {
        return disabledUnitsColor;
    }

    public String getUnitsColor() {
        return unitsColor;
    }

    public String getUnselectedInfoIconColor() {
        return unselectedInfoIconColor;
    }

    /**
     * Values are not quoted, so a value that contains a comma makes the output ambiguous, e.g.
     * accentColor "a,b" prints as accentColor=a,b,unitsColor=... and the fields are hard to tell
     * apart.
     */
    @Override
    public String toString() {
        return "PedalDisplay{" +
                "accentColor=" + accentColor +
                ",unitsColor=" + unitsColor +
                ",disabledUnitsColor=" + disabledUnitsColor +
                ",backgroundAccentColor=" + backgroundAccentColor +
                ",categoryBackgroundColor=" + categoryBackgroundColor +
                ",backgroundColor=" + backgroundColor +
                ",unselectedInfoIconColor=" + unselectedInfoIconColor +
                ",descriptionColor=" + descriptionColor +
                ",backgroundImageURL=" + backgroundImageURL +
                "}";
    }
}

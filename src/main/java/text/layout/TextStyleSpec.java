/*
 * Plain holder for five text style values; toTextStyle turns them into a new H_2 on each call,
 * adding the three shared defaults from TextDefaults, and nothing is cached.
 */
package text.layout;

import I0.H_2;

import M0.A_2;

import M0.w_2;

public final class TextStyleSpec {

    public final float fontSize;
    public final float lineHeight;
    public final A_2 fontWeight;
    public final w_2 fontFamily;
    public final Float letterSpacing;

    public TextStyleSpec(float fontSize, float lineHeight, A_2 fontWeight, w_2 fontFamily, Float letterSpacing) {
        this.fontSize = fontSize;
        this.lineHeight = lineHeight;
        this.fontWeight = fontWeight;
        this.fontFamily = fontFamily;
        this.letterSpacing = letterSpacing;
    }

    public final H_2 toTextStyle() {
        // Font size, line height and letter spacing are each packed by y5.f_2.M with the same
        // first argument, 4294967296L.
        long fontSizeValue = y5.f_2.M(4294967296L, this.fontSize);
        long lineHeightValue = y5.f_2.M(4294967296L, this.lineHeight);
        long letterSpacingValue = y5.f_2.M(4294967296L, this.letterSpacing);
        return new H_2(0L, fontSizeValue, this.fontWeight, this.fontFamily, TextDefaults.defaultSpanStyle, "tnum", letterSpacingValue, S0.h_2.b, 0, lineHeightValue, TextDefaults.defaultFontFamily, TextDefaults.defaultTextIndent, 15068945);
    }
}

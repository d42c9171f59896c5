package app.ui.compose2;

import android.content.res.Resources;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.ColorUtils;

import colors.ColorRes;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Whether a colour resource is dark: true when its HSL lightness is 0.5 or below (a NaN lightness
 * also counts as dark). The system bars use it to tell dark content behind them (MultiplexFunction
 * case 1).
 */
public final class DarkColorCheck implements Function1<Resources, Boolean> {
    public final ColorRes color;

    public DarkColorCheck(ColorRes color) {
        this.color = color;
    }

    @Override
    public Boolean invoke(Resources resources) {
        Intrinsics.checkNotNullParameter(resources, "resources");
        int v = ResourcesCompat.getColor(resources, color.getId(), null);
        float[] hsl = new float[3];
        ColorUtils.colorToHSL(v, hsl);
        return !(hsl[2] > 0.5f);
    }
}

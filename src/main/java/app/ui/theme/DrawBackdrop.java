/*
 * Canvas draw block that draws two arcs through TextUtils2.drawCenteredArc with the same radius
 * and blend mode. The first uses color with width 1.0 and the second uses secondaryColor with
 * strokeWidth.
 */
package app.ui.theme;

public final class DrawBackdrop implements w7.c_2 {
    public final long color;
    public final int blendMode;
    public final float strokeWidth;
    public final long secondaryColor;

    public DrawBackdrop(long color, int blendMode, float strokeWidth, long secondaryColor) {
        this.color = color;
        this.blendMode = blendMode;
        this.strokeWidth = strokeWidth;
        this.secondaryColor = secondaryColor;
    }

    @Override
    public final Object b(Object scopeArg) {
        j0.d_2 drawScope = (j0.d_2) scopeArg;
        x7.j.f(drawScope, "\u0024this\u0024Canvas");
        // Both calls share this radius, which is derived from drawScope.b() through g0.f_2.b.
        float radius = g0.f_2.b(drawScope.b());
        long bg = color;
        app.text.TextUtils2.drawCenteredArc(
                drawScope, 1.0f, bg, radius, blendMode);
        // Drawn second, so wherever the arcs overlap it paints over the first one.
        app.text.TextUtils2.drawCenteredArc(
                drawScope, strokeWidth, secondaryColor, radius, blendMode);
        return j7.p_2.a;
    }
}

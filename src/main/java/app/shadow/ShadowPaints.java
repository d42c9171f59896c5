/*
 * Holds the paints, path and colors for drawing a shadow: a solid paint in the strongest shadow
 * color, a fully transparent clear paint, and fill paints for corners and edges. The three shadow
 * colors share one base and fade in alpha from 68 to 20 to 0.
 */
package app.shadow;

import android.graphics.Paint;
import android.graphics.Path;

import colors.ColorAlpha;

public final class ShadowPaints {

  public final Paint clearPaint;
  public final Paint cornerPaint;
  public final Paint edgePaint;
  public final Paint shadowPaint;
  public final Path path;
  public final int startShadowColor;
  public final int midShadowColor;
  public final int endShadowColor;
  /**
   * The color arrays are static, so every instance shares them, and they start zero-filled; each
   * one pairs by index with the positions array of the same length.
   */
  public static final int[] cornerColors = new int[3];
  public static final float[] cornerPositions = { 0f, 0.5f, 1f };
  public static final int[] edgeColors = new int[4];
  public static final float[] edgePositions = { 0f, 0f, 0.5f, 1f };

  public ShadowPaints() {
    super();
    path = new Path();
    clearPaint = new Paint();
    shadowPaint = new Paint();
    // black with decreasing alpha
    startShadowColor = ColorAlpha.withAlpha(-16777216, 68);
    midShadowColor = ColorAlpha.withAlpha(-16777216, 20);
    endShadowColor = ColorAlpha.withAlpha(-16777216, 0);

    shadowPaint.setColor(startShadowColor);
    clearPaint.setColor(0);
    cornerPaint = new Paint(4);
    cornerPaint.setStyle(Paint.Style.FILL);
    // Copies cornerPaint's flags and fill style as they are now; later changes to either paint
    // don't carry over to the other.
    edgePaint = new Paint(cornerPaint);
  }

}

/*
 * Builds a time ruler's tick marks as a flat array of four floats per tick (x, top, x, bottom).
 * setDuration reads spacing, tickHeight and the laid-out height, so those must be set before it
 * runs.
 */
package render;

import android.graphics.Paint;

import core.ZoomTranslator;

/** Time ruler: one tick every spacing px from time zero to the duration. */
public final class TimelineRenderer extends BoxRenderer {
    public final ZoomTranslator translator;
    public final Paint tickPaint = new Paint();
    public final Paint startLinePaint = new Paint();
    public float spacing;
    public float tickHeight;
    public float[] tickLines = new float[0];

    public TimelineRenderer(ZoomTranslator translator) {
        this.translator = translator;
    }

    public final void setDuration(long durationMs) {
        float length = durationMs * translator.pxPerMs;
        // Ticks start one spacing in, not at zero. For example, 1000 ms at 0.1 px/ms with spacing
        // 30 gives length 100 and ticks at 30, 60 and 90, while spacing 0 gives none.
        int count = spacing > 0.0f ? (int) (length / spacing) : 0;
        float bottom = size.y;
        float[] lines = new float[count * 4];
        for (int i = 0; i < count; i++) {
            float x = (i + 1) * spacing;
            lines[i * 4] = x;
            lines[i * 4 + 1] = bottom - tickHeight / 2.0f;
            lines[i * 4 + 2] = x;
            lines[i * 4 + 3] = bottom;
        }
        tickLines = lines;
    }
}

package render;

import android.graphics.Paint;
import android.graphics.PointF;

import core.ZoomTranslator;

/**
 * Waveform lines: lines holds one vertical segment (x, min, x, max) per line, samples in -1..1;
 * lineMetrics.x is the horizontal step per line and lineMetrics.y the visible width.
 */
public final class WaveformRenderer extends BoxRenderer {
    public final ZoomTranslator translator;
    public final Paint wavePaint = new Paint();
    public final Paint centerLinePaint = new Paint();
    public PointF lineMetrics = new PointF(1.0f, 0.0f);
    public float[] lines = new float[0];

    public WaveformRenderer(ZoomTranslator translator) {
        this.translator = translator;
    }

    @Override
    public void layout(float left, float width, float height, int paddingTop, int paddingBottom) {
        super.layout(left, width, height, paddingTop, paddingBottom);
        lineMetrics.y = width;
    }
}

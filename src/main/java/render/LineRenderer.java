package render;

import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * A/B range lines, the range fill between them and one vertical line per marker, in pixels from
 * time zero. MarkersView sets the positions; the attributes come from its styleable.
 */
public final class LineRenderer extends BoxRenderer {
    public final int floatsPerLine;
    public float[] markerLines;
    public Paint markerPaint;
    public Paint rangeLinePaint;
    public Paint rangeFillPaint;
    public float aX;
    public float bX;
    public RectF rangeRect;
    public float markerLineTop;
    public float rangeLineTop;
    public boolean rangeVisible = true;

    public LineRenderer(int floatsPerLine) {
        this.floatsPerLine = floatsPerLine;
    }

    /** MarkersView styleable: 0 marker colour, 2 marker line width, 3 line top, 5 range colour,
     *  6 range fill colour, 7 range line width. */
    public final void applyAttributes(TypedArray ta) {
        markerPaint.setColor(ta.getColor(0, 0xFFFF00FF));
        markerPaint.setStrokeWidth(ta.getDimension(2, 0.0f));
        markerLineTop = ta.getDimension(3, 0.0f);
        rangeLineTop = markerLineTop;
        rangeLinePaint.setColor(ta.getColor(5, 0xFFFF00FF));
        rangeLinePaint.setStrokeWidth(ta.getDimension(7, 0.0f));
        rangeFillPaint.setColor(ta.getColor(6, 0));
        rangeFillPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void layout(float left, float width, float height, int paddingTop, int paddingBottom) {
        super.layout(left, width, height, paddingTop, paddingBottom);
        rangeRect.top = rangeLineTop;
        rangeRect.bottom = size.y;
    }
}

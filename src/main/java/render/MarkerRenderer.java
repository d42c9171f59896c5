package render;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.Collections;
import java.util.List;

/** Marker heads: a small triangle at the top of each marker line, A and B in the range colour. */
public final class MarkerRenderer extends BoxRenderer {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path head = new Path();
    public List<Float> markerPositions = Collections.emptyList();
    public float aPosition;
    public float bPosition;
    public int rangeColor;
    public int markerColor;
    public float headSize;

    /** MarkersView styleable: 0 marker colour, 1 head size, 5 range colour. */
    public final void applyAttributes(TypedArray ta) {
        markerColor = ta.getColor(0, 0xFFFF00FF);
        headSize = ta.getDimension(1, 0.0f);
        rangeColor = ta.getColor(5, 0xFFFF00FF);
        paint.setStyle(Paint.Style.FILL);
    }

    private void drawHead(Canvas canvas, float x) {
        head.reset();
        head.moveTo(x - headSize / 2.0f, 0.0f);
        head.lineTo(x + headSize / 2.0f, 0.0f);
        head.lineTo(x, headSize);
        head.close();
        canvas.drawPath(head, paint);
    }

    public final void drawAMarker(Canvas canvas, float x) {
        drawHead(canvas, x);
    }

    public final void drawBMarker(Canvas canvas, float x) {
        drawHead(canvas, x);
    }

    /** Draws only the heads inside the visible part (scrollX is the view's scroll). */
    public final void drawMarkers(Canvas canvas, int scrollX) {
        float from = scrollX - origin.x - headSize;
        float to = scrollX - origin.x + size.x + headSize;
        for (Float position : markerPositions) {
            float x = position;
            if (x >= from && x <= to) {
                drawHead(canvas, x);
            }
        }
    }
}

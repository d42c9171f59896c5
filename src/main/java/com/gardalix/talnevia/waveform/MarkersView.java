/*
 * Draws the A/B range and time markers over a scrolling strip, turning millisecond times into
 * pixels with the translator's pxPerMs. Each setter stores its time, writes the pixel value into
 * the shared LineRenderer and MarkerRenderer fields, then invalidates. onDraw reads those fields
 * back, so nothing is recomputed while drawing. setPxPerSecond changes the scale and then replays
 * the A, B, scroll and marker setters. onMeasure lays out both renderers and rebuilds the marker
 * lines, because each line's bottom comes from the renderer's measured size.
 */
package com.gardalix.talnevia.waveform;

import com.gardalix.talnevia.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import java.util.Collections;
import kotlin.collections.CollectionsKt;

import core.TimeConverter;
import core.ZoomTranslator;

import render.LineRenderer;
import render.MarkerRenderer;

public final class MarkersView extends View {
    public long aTime;
    public long bTime;
    public List<Double> markerTimes;
    public final MarkerRenderer markerRenderer = new MarkerRenderer();
    public final float minPxPerSecond;
    public float pxPerSecond;
    public final boolean showMarkers;
    public long time;
    public final LineRenderer lineRenderer;
    public final ZoomTranslator translator = new ZoomTranslator();

    public final long getATime() {
        return this.aTime;
    }

    public final void setATime(long value) {
        this.aTime = value;
        // The pixel is time × pxPerMs; for example, 3000 ms at 0.05 px/ms gives 150. The same
        // value becomes the A range line, the left edge of the range fill and the A marker
        // position.
        float f = this.translator.pxPerMs * ((float) value);
        LineRenderer lineRenderer = this.lineRenderer;
        lineRenderer.aX = f;
        lineRenderer.rangeRect.left = f;
        MarkerRenderer markerRenderer = this.markerRenderer;
        markerRenderer.aPosition = this.translator.pxPerMs * ((float) value);
        invalidate();
    }

    public final long getBTime() {
        return this.bTime;
    }

    public final void setBTime(long value) {
        this.bTime = value;
        // Mirrors setATime, but the value becomes the right edge of the fill rectangle, so the
        // fill spans from A to B.
        float f = this.translator.pxPerMs * ((float) value);
        LineRenderer lineRenderer = this.lineRenderer;
        lineRenderer.bX = f;
        lineRenderer.rangeRect.right = f;
        MarkerRenderer markerRenderer = this.markerRenderer;
        markerRenderer.bPosition = this.translator.pxPerMs * ((float) value);
        invalidate();
    }

    public final float getPxPerSecond() {
        return this.pxPerSecond;
    }

    public final void setPxPerSecond(float value) {
        this.pxPerSecond = value;
        // The A, B, scroll and marker pixels all depend on pxPerMs, so each is re-derived after
        // the new scale is applied. Without this they would keep their old positions.
        this.translator.setScale(value, this.minPxPerSecond);
        updateMarkers(true);
        setATime(this.aTime);
        setBTime(this.bTime);
        setTime(this.time);
    }

    public MarkersView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // The renderer and the empty marker list must exist before the attribute block, because
        // setPxPerSecond goes through updateMarkers and setATime, which dereference both.
        LineRenderer lineRenderer = new LineRenderer(4);
        lineRenderer.markerLines = new float[0];
        lineRenderer.markerPaint = new Paint();
        lineRenderer.rangeLinePaint = new Paint();
        lineRenderer.rangeFillPaint = new Paint();
        lineRenderer.aX = -1.0f;
        lineRenderer.bX = -1.0f;
        lineRenderer.rangeRect = new RectF(0.0f, 0.0f, 0.0f, 0.0f);
        this.lineRenderer = lineRenderer;
        this.markerTimes = Collections.emptyList();
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MarkersView, 0, 0);
        try {
            // This is read before setPxPerSecond, which passes it to the translator as the second
            // scale argument.
            this.minPxPerSecond = ta.getFloat(9, 0.0f);
            // The fallback is pxPerSecond's current value, which is still 0 at this point.
            setPxPerSecond(ta.getDimension(4, this.pxPerSecond));
            this.showMarkers = ta.getBoolean(8, false);
            this.markerRenderer.applyAttributes(ta);
            this.lineRenderer.applyAttributes(ta);
        } finally {
            ta.recycle();
        }
    }

    public final void updateMarkers(boolean invalidate) {
        // Each marker time goes through TimeConverter.toMillis and is then scaled by pxPerMs. For
        // example, if it yields 2500 ms at 0.1 px/ms, the x is 250. The resulting list is shared
        // with the MarkerRenderer.
        List<Float> markers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.markerTimes, 10));
        for (Double marker : this.markerTimes) {
            markers.add(Float.valueOf(this.translator.pxPerMs * ((float) TimeConverter.toMillis(marker.doubleValue()))));
        }
        LineRenderer lineRenderer = this.lineRenderer;
        // Four floats per marker: a vertical line from the marker top to the bottom edge.
        lineRenderer.markerLines = new float[markers.size() * 4];
        int i = 0;
        for (Float marker : markers) {
            float x = marker.floatValue();
            float[] lines = lineRenderer.markerLines;
            lines[i] = x;
            lines[i + 1] = lineRenderer.markerLineTop;
            lines[i + 2] = x;
            // The bottom comes from the renderer size at call time, which is why onMeasure calls
            // this again after layout.
            lines[i + 3] = lineRenderer.size.y;
            i += 4;
        }
        this.markerRenderer.markerPositions = markers;
        // onMeasure passes false, since a draw follows measuring anyway.
        if (invalidate) {
            invalidate();
        }
    }

    public final List<Double> getMarkers() {
        return this.markerTimes;
    }

    public final void setMarkers(List<Double> value) {
        this.markerTimes = value;
        updateMarkers(true);
    }

    public final long getTime() {
        return this.time;
    }

    public final void setTime(long value) {
        this.time = value;
        // The value is truncated toward zero; for example, 12345 ms at 0.1 px/ms gives scrollX
        // 1234.
        float scrollX = (value * this.translator.pxPerMs);
        setScrollX((int) scrollX);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (this.showMarkers) {
            // The first layout argument is the measured width scaled by the translator's
            // offsetRatio. The marker renderer is only laid out when markers are shown.
            float scale = this.translator.offsetRatio;
            this.markerRenderer.layout(((float) getMeasuredWidth()) * scale, (float) getMeasuredWidth(), (float) getMeasuredHeight(), getPaddingTop(), getPaddingBottom());
        }
        float scale2 = this.translator.offsetRatio;
        this.lineRenderer.layout(((float) getMeasuredWidth()) * scale2, (float) getMeasuredWidth(), (float) getMeasuredHeight(), getPaddingTop(), getPaddingBottom());
        updateMarkers(false);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int scrollX = getScrollX();
        LineRenderer lineRenderer = this.lineRenderer;
        PointF lineOrigin = lineRenderer.origin;
        // Restoring to the saved count in finally keeps the canvas balanced even if a draw call
        // throws.
        int save = canvas.save();
        canvas.translate(lineOrigin.x, lineOrigin.y);
        try {
            Paint rangeLinePaint = lineRenderer.rangeLinePaint;
            // The A and B lines run from rangeLineTop to the renderer's bottom, in renderer-local
            // coordinates.
            canvas.drawLine(lineRenderer.aX, lineRenderer.rangeLineTop, lineRenderer.aX, lineRenderer.size.y, rangeLinePaint);
            canvas.drawLine(lineRenderer.bX, lineRenderer.rangeLineTop, lineRenderer.bX, lineRenderer.size.y, rangeLinePaint);
            if (lineRenderer.rangeVisible) {
                canvas.drawRect(lineRenderer.rangeRect, lineRenderer.rangeFillPaint);
            }
            canvas.drawLines(lineRenderer.markerLines, lineRenderer.markerPaint);
        } finally {
            canvas.restoreToCount(save);
        }
        if (this.showMarkers) {
            MarkerRenderer markerRenderer = this.markerRenderer;
            PointF markerOrigin = markerRenderer.origin;
            int markerSave = canvas.save();
            canvas.translate(markerOrigin.x, markerOrigin.y);
            Paint paint = markerRenderer.paint;
            try {
                // A/B markers use one color, the remaining markers another.
                paint.setColor(markerRenderer.rangeColor);
                markerRenderer.drawAMarker(canvas, markerRenderer.aPosition);
                markerRenderer.drawBMarker(canvas, markerRenderer.bPosition);
                paint.setColor(markerRenderer.markerColor);
                // drawMarkers gets the scroll offset read at the start of onDraw.
                markerRenderer.drawMarkers(canvas, scrollX);
            } finally {
                canvas.restoreToCount(markerSave);
            }
        }
    }
}

/*
 * Draws a time ruler: a start line and tick lines from a TimelineRenderer, drawn after shifting
 * the canvas by the renderer origin and then by an offsetRatio share of its width. Scrolling is
 * driven by setTime through the same time × pxPerMs formula as the other waveform views. The
 * duration handed to the renderer is never shorter than one view width of time, whether it comes
 * from setDurationMs or from onMeasure.
 */
package com.gardalix.talnevia.waveform;

import com.gardalix.talnevia.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import core.ZoomTranslator;

import render.TimelineRenderer;

public final class TimelineView extends View {
    public final ZoomTranslator translator = new ZoomTranslator();
    public final TimelineRenderer timelineRenderer = new TimelineRenderer(translator);

    private long durationMs;

    public final long getDurationMs() {
        return 0L;
    }

    public final void setDurationMs(long value) {
        this.durationMs = value;
        // The view width becomes time as width / pxPerMs. For example, 1080 px at 0.1 px/ms is
        // 10800 ms, so a 5000 ms value is raised to 10800.
        this.timelineRenderer.setDuration(Math.max(value, (long) (((float) getMeasuredWidth()) / this.translator.pxPerMs)));
        invalidate();
    }

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TimelineView, 0, 0);
        try {
            // The scale is set first, because later reads of pxPerMs in setDurationMs and
            // onMeasure depend on it.
            this.translator.setScale(ta.getDimension(0, 0.0f), ta.getFloat(4, 0.0f));
            this.timelineRenderer.spacing = ta.getDimension(3, 0.0f);
            this.timelineRenderer.tickHeight = ta.getDimension(1, 0.0f);
            // One stroke width is shared by the tick paint and the start line paint.
            float barWidth = ta.getDimension(6, 0.0f);
            this.timelineRenderer.tickPaint.setColor(ta.getColor(5, -65281));
            this.timelineRenderer.tickPaint.setStrokeWidth(barWidth);
            this.timelineRenderer.startLinePaint.setColor(ta.getColor(2, -65281));
            this.timelineRenderer.startLinePaint.setStrokeWidth(barWidth);
        } finally {
            ta.recycle();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.timelineRenderer.layout(0.0f, (float) getMeasuredWidth(), (float) getMeasuredHeight(), getPaddingTop(), getPaddingBottom());
        // Every measure keeps the duration at least one view width of time, keeping any longer value
        // set earlier through setDurationMs.
        this.timelineRenderer.setDuration(Math.max(this.durationMs, (long) (((float) getMeasuredWidth()) / this.translator.pxPerMs)));
    }

    public final void setTime(long value) {
        setScrollX((int) (this.translator.pxPerMs * ((float) value)));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int scrollX = getScrollX();
        TimelineRenderer timelineRenderer = this.timelineRenderer;
        PointF origin = timelineRenderer.origin;
        int save = canvas.save();
        canvas.translate(origin.x, origin.y);
        try {
            // Content time zero starts at this x; for example, a size.x of 1000 and an offsetRatio
            // of 0.5 put it at 500.
            float startX = timelineRenderer.size.x * timelineRenderer.translator.offsetRatio;
            int innerSave = canvas.save();
            canvas.translate(startX, 0.0f);
            try {
                float bottom = timelineRenderer.size.y;
                // The start line is a single tick-height stroke rising from the bottom at time
                // zero. The tick lines follow in the same shifted space.
                canvas.drawLine(0.0f, bottom - timelineRenderer.tickHeight, 0.0f, bottom, timelineRenderer.startLinePaint);
                canvas.drawLines(timelineRenderer.tickLines, timelineRenderer.tickPaint);
            } finally {
                canvas.restoreToCount(innerSave);
            }
        } finally {
            canvas.restoreToCount(save);
        }
    }
}

/*
 * Draws an audio waveform as vertical line segments held in WaveformRenderer.lines, plus a
 * horizontal center line. Each segment takes four floats, and each spans lineMetrics.x pixels
 * horizontally. setTime scrolls the view by time × pxPerMs. onDraw draws only the segments from
 * the scrolled-in position onward, in a space where y is scaled by half the view height. Touch
 * seeking goes either through the DragTouchListener installed by setOnWaveActionListener or
 * through handleSeekTouch, which maps a touch x back to milliseconds.
 */
package com.gardalix.talnevia.waveform;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import com.gardalix.talnevia.R;

import core.OnWaveActionListener;
import core.ZoomTranslator;

import render.WaveformRenderer;

import touch.DragTouchListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.RangesKt;

public final class WaveformView extends View {
    public static final int DEFAULT_FLAGS;
    public float[] samples;
    public final float minScale;
    public final ZoomTranslator translator = new ZoomTranslator();
    public final WaveformRenderer waveformRenderer = new WaveformRenderer(translator);
    public float pxPerSecond;
    public boolean enableClickEvent;

    public final boolean getEnableClickEvent() {
        return this.enableClickEvent;
    }

    public final void setEnableClickEvent(boolean z) {
        this.enableClickEvent = z;
    }

    public final float getPxPerSecond() {
        return this.pxPerSecond;
    }

    public final void setPxPerSecond(float value) {
        this.pxPerSecond = value;
        this.translator.setScale(value, this.minScale);
    }

    /**
     * Each line takes lineMetrics.x pixels, so lines per second is pxPerSecond / lineMetrics.x.
     * For example, 100 px/s with 2 px lines gives 50.
     */
    public final float getLinesPerSec() {
        return this.pxPerSecond / this.waveformRenderer.lineMetrics.x;
    }

    public final ZoomTranslator getTranslator$talnevia_waveform_debug() {
        return this.translator;
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setOnWaveActionListener(final OnWaveActionListener listener) {
        // Passing null removes the touch listener entirely.
        if (listener == null) {
            setOnTouchListener(null);
            return;
        }
        // The Ref holders and the VelocityTracker are created once per listener and shared with
        // DragTouchListener, which can update them across touch events.
        final Ref.LongRef downTime = new Ref.LongRef();
        // The start time is read from the listener here and again at each touch down.
        downTime.element = listener.getCurrentTimeMs();
        final Ref.FloatRef lastX = new Ref.FloatRef();
        final VelocityTracker velocityTracker = VelocityTracker.obtain();
        setOnTouchListener(new DragTouchListener(downTime, listener, lastX, this, velocityTracker));
    }

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.samples = new float[0];
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.WaveformView, 0, 0);
        try {
            // This is read before setPxPerSecond, which passes it to the translator as the minimum
            // scale.
            this.minScale = ta.getFloat(2, 0.0f);
            setPxPerSecond(ta.getDimension(0, 0.0f));
            float f = ta.getDimension(1, 0.0f);
            this.waveformRenderer.wavePaint.setStrokeWidth(f);
            this.waveformRenderer.wavePaint.setColor(ta.getColor(3, -65281));
            this.waveformRenderer.centerLinePaint.setStrokeWidth(ta.getDimension(5, 0.0f));
            this.waveformRenderer.centerLinePaint.setColor(ta.getColor(4, -65281));
            // The horizontal spacing per line is set to the wave stroke width, so adjacent lines
            // touch.
            this.waveformRenderer.lineMetrics = new PointF(f, 0.0f);
        } finally {
            ta.recycle();
        }
    }

    public final void setSamples(float[] value) {
        float[] it = value;
        this.samples = it;
        WaveformRenderer waveformRenderer = this.waveformRenderer;
        // The array holds two floats per sample, which is four floats per two samples. For
        // example, 1000 samples give 2000 floats, or 500 line segments.
        waveformRenderer.lines = new float[((4 * it.length) / 2)];
        postInvalidate();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.waveformRenderer.layout(0.0f, (float) getMeasuredWidth(), (float) getMeasuredHeight(), getPaddingTop(), getPaddingBottom());
    }

    /**
     * Seek by touch on the whole-song overview: the time under the finger, from time zero at the
     * content start, goes to seek on down, move and up.
     */
    public final boolean handleSeekTouch(MotionEvent event, Function1<? super Long, Unit> seek) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float pxPerMs = this.translator.pxPerMs;
            if (pxPerMs > 0.0f) {
                // The touch x is made content-relative by adding the scroll offset and removing
                // the start offset. For example, getX 700, scroll 800, width 1000 and offsetRatio
                // 0.5 give 1000 px, which is 10000 ms at 0.1 px/ms. Negative results clamp to 0.
                float x = event.getX() + getScrollX() - getMeasuredWidth() * this.translator.offsetRatio;
                seek.invoke(Math.max(0L, (long) (x / pxPerMs)));
            }
        }
        // Every event is reported as consumed, including the actions that are ignored.
        return true;
    }

    public final void setTime(long value) {
        int scrollX = (int) (this.translator.pxPerMs * ((float) value));
        setScrollX(scrollX);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int scrollX = getScrollX();
        WaveformRenderer renderer = this.waveformRenderer;
        ZoomTranslator translator = renderer.translator;
        PointF origin = renderer.origin;
        int save = canvas.save();
        canvas.translate(origin.x, origin.y);
        try {
            PointF size = renderer.size;
            float centerY = size.y / 2.0f;
            float floatsPerLine = 4;
            // The center line runs across every line's width plus one view width. For example,
            // 2000 floats are 500 lines, which at 2 px is 1000 + size.x.
            canvas.drawLine(0.0f, centerY, renderer.lineMetrics.x * renderer.lines.length / floatsPerLine + size.x, centerY, renderer.centerLinePaint);
            float startX = renderer.size.x * translator.offsetRatio;
            int contentSave = canvas.save();
            canvas.translate(startX, 0.0f);
            try {
                // Only the lines inside the visible range are drawn.
                float visibleStart = RangesKt.coerceAtLeast(scrollX - renderer.size.x * translator.offsetRatio, 0.0f);
                PointF metrics = renderer.lineMetrics;
                float spacing = metrics.x;
                int offset = ((int) (visibleStart / spacing)) * 4;
                // The count comes from metrics.y / spacing lines, four floats each, and is capped
                // by the floats left after offset.
                int count = Math.min((int) (float) Math.ceil(metrics.y / spacing * floatsPerLine), renderer.lines.length - offset);
                float[] lines = renderer.lines;
                // Drawing is skipped when the scroll lies past the last line.
                if (offset < lines.length && offset + count <= lines.length) {
                    float halfHeight = renderer.size.y / 2.0f;
                    int centerSave = canvas.save();
                    canvas.translate(0.0f, halfHeight);
                    try {
                        float amplitude = renderer.size.y / 2.0f;
                        int scaleSave = canvas.save();
                        // After moving to the vertical center, y is scaled by half the height. A
                        // stored y of 1 then lands at the bottom edge and -1 at the top.
                        canvas.scale(1.0f, amplitude, 0.0f, 0.0f);
                        try {
                            canvas.drawLines(renderer.lines, offset, count, renderer.wavePaint);
                        } finally {
                            canvas.restoreToCount(scaleSave);
                        }
                    } finally {
                        canvas.restoreToCount(centerSave);
                    }
                }
            } finally {
                canvas.restoreToCount(contentSave);
            }
        } finally {
            canvas.restoreToCount(save);
        }
    }

    static {
        DEFAULT_FLAGS = 0;
    }
}

package com.gardalix.talnevia.waveform;

import utils.ContextUtils;

import app.carousel.FlingDecay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.datepicker.i_2;

import app.controls.ControlsPresenter;

import core.OnWaveActionListener;
import core.TimeConverter;
import core.WaveformStyle;
import core.ZoomTranslator;

import render.WaveformRenderer;

import touch.DragTouchListener;

import runtime.FloatHolder;
import runtime.LongHolder;
import runtime.VelocityTracker;

/**
 * Draws the sample lines around a center line, scrolled by time. Touch handling is attached
 * through setOnWaveActionListener.
 */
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

    public final float getLinesPerSec() {
        // lineMetrics.x is the horizontal step per line: 100 px/s with a 2 px step gives 50 lines
        // per second.
        return this.pxPerSecond / this.waveformRenderer.lineMetrics.x;
    }

    public final ZoomTranslator getTranslator$talnevia_waveform_debug() {
        return this.translator;
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setOnWaveActionListener(final OnWaveActionListener listener) {
        // Passing null removes touch handling entirely.
        if (listener == null) {
            setOnTouchListener(null);
            return;
        }
        final LongHolder downTime = new LongHolder();
        // The start time is read once, when the listener is set, not on each touch. The cast chain
        // means a listener of any other concrete type throws ClassCastException.
        downTime.value = TimeConverter.toMillis(((ControlsPresenter) ((i_2) listener).u_3).session.playback.player.getCurrentTime());
        final FloatHolder lastX = new FloatHolder();
        final VelocityTracker velocityTracker = new VelocityTracker();
        setOnTouchListener(new DragTouchListener(downTime, listener, lastX, this, velocityTracker));
    }

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.samples = new float[0];
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, WaveformStyle.WAVEFORM_VIEW, 0, 0);
        try {
            // Read before setPxPerSecond, which passes it to the translator.
            this.minScale = ta.getFloat(2, 0.0f);
            setPxPerSecond(ta.getDimension(0, 0.0f));
            float f = ta.getDimension(1, 0.0f);
            this.waveformRenderer.wavePaint.setStrokeWidth(f);
            this.waveformRenderer.wavePaint.setColor(ta.getColor(3, -65281));
            this.waveformRenderer.centerLinePaint.setStrokeWidth(ta.getDimension(5, 0.0f));
            this.waveformRenderer.centerLinePaint.setColor(ta.getColor(4, -65281));
            this.waveformRenderer.lineMetrics = new FlingDecay(f);
        } finally {
            ta.recycle();
        }
    }

    public final void setSamples(float[] value) {
        float[] it = value;
        this.samples = it;
        WaveformRenderer waveformRenderer = this.waveformRenderer;
        // Two samples per line and four floats per line: 1000 samples give 2000 floats, which is
        // 500 lines. Only the size is set here.
        waveformRenderer.lines = new float[((4 * it.length) / 2)];
        // postInvalidate, so this may be called from a thread other than the UI thread.
        postInvalidate();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.waveformRenderer.layout(0.0f, (float) getMeasuredWidth(), (float) getMeasuredHeight(), getPaddingTop(), getPaddingBottom());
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
        FlingDecay origin = (FlingDecay) renderer.origin;
        int save = canvas.save();
        canvas.translate(origin.x, origin.y);
        try {
            FlingDecay size = (FlingDecay) renderer.size;
            float centerY = size.y / 2.0f;
            float floatsPerLine = 4;
            // The center line spans every line plus one view width: 500 lines at 2 px plus 1080 px
            // gives 2080 px.
            canvas.drawLine(0.0f, centerY, renderer.lineMetrics.x * renderer.lines.length / floatsPerLine + size.x, centerY, renderer.centerLinePaint);
            float startX = ((FlingDecay) renderer.size).x * translator.offsetRatio;
            int contentSave = canvas.save();
            canvas.translate(startX, 0.0f);
            try {
                // Only the lines inside the visible range are drawn.
                float visibleStart = ContextUtils.coerceAtLeast(scrollX - ((FlingDecay) renderer.size).x * translator.offsetRatio, 0.0f);
                FlingDecay metrics = renderer.lineMetrics;
                float spacing = metrics.x;
                int offset = ((int) (visibleStart / spacing)) * 4;
                // At most metrics.y / spacing lines, capped at what remains after the offset.
                int count = Math.min((int) (float) Math.ceil(metrics.y / spacing * floatsPerLine), renderer.lines.length - offset);
                float[] lines = renderer.lines;
                // When the offset is past the end, count is negative, so nothing is drawn.
                if (offset < lines.length && offset + count <= lines.length) {
                    float halfHeight = ((FlingDecay) renderer.size).y / 2.0f;
                    int centerSave = canvas.save();
                    canvas.translate(0.0f, halfHeight);
                    try {
                        float amplitude = ((FlingDecay) renderer.size).y / 2.0f;
                        int scaleSave = canvas.save();
                        // After moving to the center, a line y of 1 maps to halfHeight pixels from
                        // the center line.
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

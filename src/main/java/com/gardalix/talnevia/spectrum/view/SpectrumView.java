/*
 * Draws two sets of vertical bars, spectrum levels and their peaks, rising from the bottom of the
 * padded area, and optionally ten full-height harmonic marker lines on top. setSpectrum and
 * setPeaksSpectrum turn a Spectrum's parallel positions and levels lists into line-segment arrays,
 * scale them by the current available height and request a redraw. onDraw only replays those
 * arrays. Colors, stroke widths, rounded caps and a fading alpha series are read from theme
 * attributes once, in the constructor. The harmonic markers stay hidden while harmonicsOffset is
 * -1.
 */
package com.gardalix.talnevia.spectrum.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

import spectrum.Spectrum;
import com.gardalix.talnevia.R;

public final class SpectrumView extends View {

    /**
     * Flat x0,y0,x1,y1 quadruples, one per spectrum bin, in the form Canvas.drawLines expects. The
     * array is empty until setSpectrum runs, so nothing is drawn before then.
     */
    public float[] spectrumLines;
    public float[] peakLines;
    /**
     * Alpha per harmonic index, 0 to 255, applied to harmonicsPaint just before each marker is
     * drawn.
     */
    public int[] harmonicAlphas;
    public float harmonicsOffset;
    public final Paint peaksPaint;
    public final Paint spectrumPaint;
    public final Paint harmonicsPaint;
    /**
     * X positions of the ten markers, measured from harmonicsOffset rather than from the left
     * edge; all are zero until assigned.
     */
    public final float[] harmonicPositions = new float[10];

    public SpectrumView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.spectrumLines = new float[0];
        this.peakLines = new float[0];
        this.harmonicsOffset = -1.0f;
        this.harmonicAlphas = new int[10];
        for (int i = 0; i < 10; i++) {
            this.harmonicAlphas[i] = 255;
        }
        this.peaksPaint = new Paint();
        this.spectrumPaint = new Paint();
        this.harmonicsPaint = new Paint();
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.SpectrumView, 0, 0);
        try {
            this.harmonicsPaint.setColor(obtainStyledAttributes.getColor(0, 0));
            this.peaksPaint.setColor(obtainStyledAttributes.getColor(3, 0));
            this.spectrumPaint.setColor(obtainStyledAttributes.getColor(6, 0));
            this.peaksPaint.setStrokeWidth(obtainStyledAttributes.getDimension(4, 0.0f));
            this.spectrumPaint.setStrokeWidth(obtainStyledAttributes.getDimension(7, 0.0f));
            this.harmonicsPaint.setStrokeWidth(obtainStyledAttributes.getDimension(2, 0.0f));
            // When this flag is set, the uniform full opacity is replaced by a descending series,
            // so higher harmonics are drawn fainter.
            if (obtainStyledAttributes.getBoolean(1, false)) {
                this.harmonicAlphas = new int[]{255, 217, 166, 140, 115, 102, 89, 76, 64, 51};
            }
            if (obtainStyledAttributes.getBoolean(5, false)) {
                this.peaksPaint.setStrokeCap(Paint.Cap.ROUND);
                this.spectrumPaint.setStrokeCap(Paint.Cap.ROUND);
                this.harmonicsPaint.setStrokeCap(Paint.Cap.ROUND);
            }
        } finally {
            obtainStyledAttributes.recycle();
        }
    }

    /**
     * Only the top padding is subtracted, which matches the translate in onDraw. Before the first
     * measure pass this is zero minus the padding.
     */
    private final float getAvailableHeight() {
        return getMeasuredHeight() - getPaddingTop();
    }

    // An offset of -1 marks the harmonics as hidden
    private final boolean getHideHarmonics() {
        return this.harmonicsOffset == -1.0f;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        float paddingTop = getPaddingTop();
        int saveCount = canvas.save();
        canvas.translate(0.0f, paddingTop);
        try {
            float f = 2;
            float centerX = getMeasuredWidth() / f;
            float centerY = getAvailableHeight() / f;
            int saveCount2 = canvas.save();
            // Flip vertically so the lines rise from the bottom edge
            canvas.scale(1.0f, -1.0f, centerX, centerY);
            try {
                canvas.drawLines(this.spectrumLines, this.spectrumPaint);
                canvas.drawLines(this.peakLines, this.peaksPaint);
            } finally {
                canvas.restoreToCount(saveCount2);
            }
            // Returning here still runs the outer finally, so the padding translate is undone.
            if (getHideHarmonics()) {
                return;
            }
            float f2 = this.harmonicsOffset;
            int saveCount3 = canvas.save();
            canvas.translate(f2, 0.0f);
            try {
                int i3 = 0;
                while (i3 < 10) {
                    // Each marker is translated twice, first by the shared offset and then by its
                    // own position; offset 40 and position 120 put the line at x = 160.
                    float f3 = this.harmonicPositions[i3];
                    int saveCount4 = canvas.save();
                    canvas.translate(f3, 0.0f);
                    try {
                        // Alpha is set on the shared paint on each pass, so after drawing the
                        // paint keeps the last harmonic's alpha.
                        this.harmonicsPaint.setAlpha(this.harmonicAlphas[i3]);
                        canvas.drawLine(0.0f, 0.0f, 0.0f, getAvailableHeight(), this.harmonicsPaint);
                        canvas.restoreToCount(saveCount4);
                        i3++;
                    } catch (Throwable th) {
                        canvas.restoreToCount(saveCount4);
                        throw th;
                    }
                }
                canvas.restoreToCount(saveCount3);
            } catch (Throwable th2) {
                canvas.restoreToCount(saveCount3);
                throw th2;
            }
        } finally {
            canvas.restoreToCount(saveCount);
        }
    }

    /**
     * Same conversion as setSpectrum, but into peakLines, which are drawn over the spectrum with
     * peaksPaint.
     */
    public final void setPeaksSpectrum(Spectrum spectrum) {
        ArrayList arrayList = spectrum.levels;
        this.peakLines = new float[arrayList.size() * 4];
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            int i2 = i * 4;
            this.peakLines[i2] = ((Number) spectrum.positions.get(i)).floatValue();
            // The level is scaled by the height at call time: level 0.5 with 400 px available
            // gives y = 200, a bar half the area tall after the flip. A call made before layout
            // uses an unmeasured height, and the bars keep that length until the next call.
            this.peakLines[i2 + 1] = ((Number) arrayList.get(i)).floatValue() * getAvailableHeight();
            this.peakLines[i2 + 2] = ((Number) spectrum.positions.get(i)).floatValue();
            this.peakLines[i2 + 3] = 0.0f;
        }
        invalidate();
    }

    /**
     * Rebuilds spectrumLines from scratch, one segment per entry in levels. positions is read at
     * the same index and must hold at least as many entries, otherwise the list access throws.
     */
    public final void setSpectrum(Spectrum spectrum) {
        ArrayList arrayList = spectrum.levels;
        this.spectrumLines = new float[arrayList.size() * 4];
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            int i2 = i * 4;
            this.spectrumLines[i2] = ((Number) spectrum.positions.get(i)).floatValue();
            this.spectrumLines[i2 + 1] = ((Number) arrayList.get(i)).floatValue() * getAvailableHeight();
            this.spectrumLines[i2 + 2] = ((Number) spectrum.positions.get(i)).floatValue();
            this.spectrumLines[i2 + 3] = 0.0f;
        }
        invalidate();
    }
}

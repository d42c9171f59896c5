/*
 * Shows a millisecond count as MM:SS, adding an HH: prefix from one hour up and an optional .mmm
 * suffix. setTimeMs, setTimeSec and setShowMicroSeconds rebuild formattedText through updateText.
 * onDraw paints that string itself and widens the view to fit it.
 */
package com.gardalix.talnevia.stretch.screen.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import java.util.Arrays;

import androidx.appcompat.widget.AppCompatTextView;

public final class DigitsTextView extends AppCompatTextView {
    public String formattedText;
    public boolean showMicroSeconds;
    public int timeMs;

    public DigitsTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.formattedText = "";
        this.showMicroSeconds = true;
    }

    public final boolean getShowMicroSeconds() {
        return this.showMicroSeconds;
    }

    public final int getTimeMs() {
        return this.timeMs;
    }

    public final double getTimeSec() {
        return (double) this.timeMs / 1000;
    }

    public final void updateText() {
        // For example, 3723456 ms gives 3723 s and 62 min, so the text is 01:02:03.456.
        int i = this.timeMs / 1000;
        int i2 = i / 60;
        String strH = (i2 / 60 > 0 ? String.format("%02d:", Arrays.copyOf(new Object[]{Integer.valueOf(i2 / 60)}, 1)) : "") + String.format("%02d:", Arrays.copyOf(new Object[]{Integer.valueOf(i2 % 60)}, 1)) + String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(i % 60)}, 1));
        if (this.showMicroSeconds) {
            int i3 = this.timeMs % 1000;
            strH = strH + String.format(".%03d", Arrays.copyOf(new Object[]{Integer.valueOf(i3)}, 1));
        }
        this.formattedText = strH;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float descent = getPaint().descent();
        float ascent = getPaint().ascent();
        // Placing the baseline at half height minus the mean of descent and ascent centers the
        // glyphs vertically. The string is drawn at x = 0, on top of whatever the TextView itself
        // renders.
        canvas.drawText(this.formattedText, 0.0f, (int) ((getHeight() / 2.0f) - ((descent + ascent) / 2.0f)), getPaint());
        int iMeasureText = (int) getPaint().measureText(this.formattedText);
        // Resizing to the measured text lets the width follow the string, for instance when the
        // hour prefix appears.
        if (getWidth() != iMeasureText) {
            setWidth(iMeasureText);
        }
    }

    public final void setShowMicroSeconds(boolean z) {
        this.showMicroSeconds = z;
        updateText();
    }

    public final void setTimeMs(int i) {
        // Negative and unchanged values are ignored, so setTimeMs(0) on a fresh view leaves the
        // text empty.
        if (i == this.timeMs || i < 0) {
            return;
        }
        this.timeMs = i;
        updateText();
    }

    public final void setTimeSec(double d) {
        // Truncates toward zero: 1.2345 s becomes 1234 ms.
        setTimeMs((int) (d * 1000));
    }
}

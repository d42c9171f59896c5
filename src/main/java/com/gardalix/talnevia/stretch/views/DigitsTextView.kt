/*
 * Shows a time as eight glyph slots, "MM:SS.ff", and draws them one after another. Setting timeMs
 * or timeSec breaks the value into digit indices stored in slots, and onDraw paints the glyph for
 * each index. showMicroSeconds sets whether the dot and the two fraction digits are shown or left
 * blank.
 */
package com.gardalix.talnevia.stretch.views

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.TextView

class DigitsTextView : TextView {

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    var timeSec : Double set(value) {
            // Fractions below a millisecond are cut off; 1.2345 s gives 1234 ms.
            timeMs = (value * 1000).toInt()
        } get() {
            return timeMs / 1000.0
        }

    var timeMs: Int = 0
        set(value) {
            // Repeated and negative values are ignored, so the slots and the display are left
            // unchanged.
            if (value == field) {
                return
            }
            if (value < 0) {
                return
            }
            field = value
            val seconds = value / 1000
            // Remainder in milliseconds, 0 to 999.
            val microSeconds = value % 1000

            val minutes = seconds / 60
            val secs = seconds % 60

            // Only two minute digits fit, so minutes wrap at 100. For example, 125678 ms gives 2
            // min, 5 s and 678 ms, shown as 02:05.67.
            slots[0] = (minutes / 10) % 10
            slots[1] = minutes % 10

            slots[3] = secs / 10
            slots[4] = secs % 10

            if (showMicroSeconds) {
                slots[6] = microSeconds / 100
                // Only tenths and hundredths are shown, so the last millisecond digit is dropped.
                slots[7] = (microSeconds % 100) / 10
            } else {
                slots[7] = blankIndex
                slots[6] = blankIndex
            }

            invalidate()
        }

    private val colonIndex = 10
    private val dotIndex = 11
    private val blankIndex = 12

    /**
     * Indices 0 to 9 are digits, and 10, 11 and 12 match colonIndex, dotIndex and blankIndex.
     */
    private val glyphs = arrayOf("0", "1", "2", "3", "4", "5", "6", "7", "8", "9", ":", ".", "")

    var showMicroSeconds: Boolean = true
    set(value) {
        field = value
        if (value) {
            slots[5] = dotIndex
        } else {
            slots[5] = blankIndex
            slots[6] = blankIndex
            slots[7] = blankIndex
        }

        invalidate()
    }

    // Glyph index per position: two minute digits, colon, two second digits, dot, two fraction digits
    private val slots = intArrayOf(
            0, 0, colonIndex, 0, 0, if (showMicroSeconds) dotIndex else blankIndex, if (showMicroSeconds) 0 else blankIndex, if (showMicroSeconds) 0 else blankIndex)

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        var currentWidth: Int = 0
        for (i in slots) {
            // Each glyph is centered vertically by offsetting half the ascent-plus-descent, and x
            // moves on by the measured width of the glyph, so a blank slot takes no space.
            canvas.drawText(glyphs[i], currentWidth.toFloat(), (height / 2f - (paint.descent() + paint.ascent()) / 2).toInt().toFloat(), paint)
            currentWidth += paint.measureText(glyphs[i]).toInt()
        }

        if (width != currentWidth) {
            width = currentWidth
        }
    }
}

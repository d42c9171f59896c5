/*
 * Shows a value rounded to two decimals between minus and plus buttons, and lets the user change
 * it by tapping, holding or swiping sideways on a button. Button and swipe handlers never apply
 * input themselves: they only report a proposed value through onUserInput. The display changes
 * only when value or defaultValue is set. That recolors the text at the warning threshold and, if
 * a messageView is attached, briefly shows a title-and-value hint. The touch listener and the
 * delayed hint-hiding callbacks share the swiping flag and internalValue.
 */
package com.gardalix.talnevia.stretch.views

import app.talnevia.core.connectors.ui.R as UiR
import app.talnevia.core.views.R
import app.talnevia.core.views.touch.DoubleClickListener

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import timber.log.Timber

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * UI component to display `value` of type [Double] adjustable with -/+ controls.
 */
internal class AdjustView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val scale = 2
    private val zeroValue: BigDecimal = BigDecimal.ZERO.setScale(scale, RoundingMode.HALF_UP)
    private var internalValue: BigDecimal = zeroValue

    /**
     * Setting the default also makes it the displayed value at once, so the hint appears if the
     * value differs and the view is enabled.
     */
    var defaultValue: BigDecimal = internalValue
        set(value) {
            field = value
            setInternalValue(value)
        }
    /**
     * The amount one tap or repeat moves the proposed value. As a BigDecimal, repeated steps add
     * no binary rounding error.
     */
    var step: BigDecimal = BigDecimal("0.05")
    var warningMinValue: BigDecimal = BigDecimal("-10000")
    private val normalColor = ContextCompat.getColor(context, UiR.color.text_dark)
    private val warningColor = ContextCompat.getColor(context, R.color.text_red)

    private val minusButton: ImageView
    private val plusButton: ImageView
    private val valueView: TextView
    private val titleView: TextView

    var minusIcon: Int = 0
        set(value) {
            minusButton.setImageResource(value)
        }

    var plusIcon: Int = 0
        set(value) {
            plusButton.setImageResource(value)
        }

    var title: String = ""
        set(value) {
            titleView.text = value
            titleView.isVisible = value.isNotEmpty()
        }

    var suffix: Int = 0
    var alignStep: Boolean = false

    var messageView: TextView? = null
    private var messageVisible = false
    private var swiping = false

    var onUserInput: ((Double) -> Unit)? = null
    var value: Double
        get() = internalValue.toDouble()
        set(value) {
            // Going through toString keeps the Double's decimal digits, so 0.1 becomes 0.10 and
            // 1.235 rounds to 1.24. A value equal after rounding skips the update and its hint.
            val newValue = BigDecimal(value.toString()).setScale(scale, RoundingMode.HALF_UP)
            if (internalValue != newValue) {
                setInternalValue(newValue)
            }
        }

    private var touchStartX = 0f

    var onToggle: (() -> Unit)? = null

    init {
        // The children must exist before the styled attributes are applied, because the icon and
        // title setters write straight into them.
        inflate(context, R.layout.st_adjust_view, this)
        minusButton = findViewById(R.id.stAdjustMinus)
        plusButton = findViewById(R.id.stAdjustPlus)
        valueView = findViewById(R.id.stAdjustValue)
        titleView = findViewById(R.id.stAdjustTitle)
        // Each step is computed from internalValue, which changes only when value or defaultValue
        // is set. Holding without the owner setting value therefore reports the same number on
        // every repeat.
        minusButton.setRepeatOnHold { notifyUserInput(internalValue - step) }
        plusButton.setRepeatOnHold { notifyUserInput(internalValue + step) }

        valueView.setOnTouchListener(DoubleClickListener(this, valueView))
        if (attrs != null) {
            val a = getContext().theme.obtainStyledAttributes(attrs, R.styleable.AdjustView, 0, 0)
            try {
                minusIcon = a.getResourceId(R.styleable.AdjustView_minusIcon, R.drawable.ic_minus_selector)
                plusIcon = a.getResourceId(R.styleable.AdjustView_plusIcon, R.drawable.ic_plus_selector)
                title = a.getString(R.styleable.AdjustView_title) ?: title
                suffix = a.getResourceId(R.styleable.AdjustView_suffix, 0)
                // The float passes through toString so that 0.05 stays 0.05 instead of the float's
                // exact binary value.
                step = BigDecimal(a.getFloat(R.styleable.AdjustView_step, step.toFloat()).toString())
                alignStep = a.getBoolean(R.styleable.AdjustView_alignStep, false)
                warningMinValue = BigDecimal(
                    a.getFloat(R.styleable.AdjustView_warningMinValue, warningMinValue.toFloat()).toString()
                )
                val value = a.getFloat(R.styleable.AdjustView_value, internalValue.toFloat())
                defaultValue = BigDecimal(value.toString()).setScale(scale, RoundingMode.HALF_UP)
                setInternalValue(defaultValue)
            } finally {
                a.recycle()
            }
        }
    }

    val longPressTimeout: Long = ViewConfiguration.getLongPressTimeout().toLong()
    val doubleTapTimeout: Long = ViewConfiguration.getDoubleTapTimeout().toLong()
    private var pressStartValue: BigDecimal = internalValue
    private val density: Float = resources.displayMetrics.density
    /**
     * The direction comes from the default locale, not from this view's layout direction. It flips
     * the sign of swipe deltas.
     */
    private val isRtl: Boolean =
        TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == LAYOUT_DIRECTION_RTL
    /**
     * Ten density-independent pixels expressed in raw pixels, e.g. 20 px at density 2. Sideways
     * movement within this distance still counts as a press.
     */
    private val touchSlop = density * 10

    private fun notifyUserInput(value: BigDecimal) {
        onUserInput?.invoke(value.toDouble())
    }

    private fun setMessageViewVisible(value: Boolean) {
        messageVisible = value
        messageView?.isVisible = messageVisible
    }

    /**
     * Refreshing a visible hint restarts its one-second hide timer, and the new swiping flag
     * decides whether that timer may hide it.
     */
    private fun setSwiping(value: Boolean) {
        swiping = value
        if (messageView?.isVisible == true) {
            showValueHint(internalValue)
        }
    }

    /**
     * While the button stays pressed, each run marks the gesture as handled, fires one step and
     * reschedules itself 150 ms later. Once isPressed is cleared, for example by a swipe or a
     * release, the next run ends the chain.
     */
    private class RepeatRunnable(
        private val pressedView: View,
        private val touched: Ref.BooleanRef,
        private val onRepeat: (View) -> Unit,
        private val clickView: View
    ) : Runnable {

        override fun run() {
            if (pressedView.isPressed) {
                touched.element = true
                onRepeat(clickView)
                clickView.performClick()
                clickView.postDelayed(this, 150)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun showValueHint(value: BigDecimal) {
        messageView?.let { messageView ->
            setMessageViewVisible(true)
            messageView.text = "${titleView.text}\n${valueView.text}"

            messageView.postDelayed({
                // do not hide if user changed value again
                if (!swiping && internalValue.compareTo(value) == 0) {
                    setMessageViewVisible(false)
                }
            }, 1000)
        }
    }

    /**
     * A quick tap gives one step, holding past 500 ms starts RepeatRunnable, and moving further
     * than touchSlop sideways turns the press into a swipe. Returning true consumes every event,
     * so the view's default touch handling never runs.
     */
    fun View.setRepeatOnHold(onRepeat: (View) -> Unit) {
        val touched = Ref.BooleanRef()
        touched.element = false
        val repeatRunnable = RepeatRunnable(this, touched, onRepeat, this)

        setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> if (!isPressed) {
                    touched.element = false
                    isPressed = true
                    setSwiping(false)
                    postDelayed(repeatRunnable, 500)
                    // Swipes are measured from the value at touch-down, so each move proposes an
                    // absolute value, not an increment on the previous move.
                    pressStartValue = internalValue
                    touchStartX = event.x
                }

                MotionEvent.ACTION_MOVE -> {
                    val dx = event.x - touchStartX
                    if (abs(dx) > touchSlop) {
                        setSwiping(true)
                        touched.element = false
                        isPressed = false
                        val dir = (if (isRtl) -1 else 1)
                        // 700 dp of travel is worth 1.0, e.g. a 140 px swipe at density 2 gives
                        // 140 / 1400 = 0.10.
                        val p = density * 700
                        val delta = BigDecimal((dir * dx / p).toString()).setScale(scale, RoundingMode.HALF_UP)
                        val value = pressStartValue + delta
                        notifyUserInput(value)
                    }
                }

                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL,
                -> {
                    // A tap steps once on release only if no repeat has fired and no swipe took
                    // over. A cancelled gesture never steps.
                    if (event.action == MotionEvent.ACTION_UP && !touched.element && !swiping) {
                        onRepeat(this)
                    }
                    touched.element = false
                    isPressed = false
                    setSwiping(false)
                }
            }
            true
        }
    }

    private fun setInternalValue(value: BigDecimal) {
        Timber.d("New internalValue $value")
        val old = internalValue
        internalValue = value
        valueView.setTextColor(if (internalValue > warningMinValue) normalColor else warningColor)
        val text = value.toPlainString()
        valueView.text = if (suffix != 0) context.getString(suffix, text) else text
        // The hint appears only for real changes on an enabled view. During init, messageView is
        // still null, so nothing is shown.
        if (old != internalValue && isEnabled) {
            showValueHint(value)
        }
    }
}

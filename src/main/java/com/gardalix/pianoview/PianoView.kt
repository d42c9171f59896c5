/*
 * Draws an on-screen piano keyboard and turns touches into per-key events. A KeyboardController
 * holds the layout, key views, renderer and touch tracker, and most properties here copy their
 * value into it. onMeasure and layoutKeys size the keys from the measured width and height, and
 * arrange positions them. onDraw then paints whites before sharps at those positions. onTouchEvent
 * maps each pointer id to the key under it so that the listener gets matching down, move and up
 * events per key.
 */
package com.gardalix.pianoview

import piano.keyboard.model.keys.KeyViewModel
import piano.keyboard.view.KeyViewModelsLayoutListener
import piano.keyboard.view.KeyboardController
import piano.keyboard.view.MidiNoteColorResolver
import piano.keyboard.view.PositionController
import piano.keyboard.view.R

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import ui.input.touch.events.singlePointerEvent

class PianoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    /**
     * The controller runs this callback to re-size the keys and redraw.
     */
    private val controller = KeyboardController {
        layoutKeys()
        invalidate()
    }

    /**
     * Also pushed into the controller, and subtracted from the view height in layoutKeys to get
     * the key height.
     */
    var bottomOffset: Float = 0f
        set(value) {
            field = value
            controller.bottomOffset = value
        }

    /**
     * Only a StateListDrawable is stored; any other value, including null, is ignored and the
     * previous one kept.
     */
    var whiteKeyStatelist: Drawable? = null
        set(value) {
            if (value is StateListDrawable) {
                field = value
            }
        }

    var blackKeyStatelist: Drawable? = null
        set(value) {
            if (value is StateListDrawable) {
                field = value
            }
        }

    var keyViewModels: List<KeyViewModel>? = null
        set(value) {
            if (value != null) addOnLayoutChangeListener(KeyViewModelsLayoutListener(this, value))
        }

    var midiNoteColorResolver: MidiNoteColorResolver? = null
        set(value) {
            if (value != null) {
                controller.keyboard.noteColorResolver = value
                invalidate()
            }
        }

    /**
     * Number of keyboards side by side; the controller's key count is split evenly between them in
     * layoutKeys.
     */
    var keyboards: Int = 1
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    var keyTextColor: Int = R.color.default_key_text_color
        set(value) {
            field = value
            controller.applyKeyTextStyle(controller.keyTextStyle.copy(textColor = value))
        }

    var blackHeightProportion: Double
        get() = controller.keyboardLayout.heightProportion.toDouble()
        set(value) {
            controller.keyboardLayout.heightProportion = value.toFloat()
        }

    var blackWidthProportion: Double
        get() = controller.keyboardLayout.blackWidthProportion()
        set(value) {
            controller.keyboardLayout.widthProportion = value.toFloat()
        }

    var keyTextSize: Float
        get() = controller.keyTextStyle.textSize
        set(value) {
            controller.applyKeyTextStyle(controller.keyTextStyle.copy(textSize = value))
        }

    /**
     * The margin is copied to the position controller and the keys are re-arranged before
     * onChanged, so positions and drawing use the new value at once.
     */
    var keyboardsMargin: Float
        get() = controller.keyboardsMargin
        set(value) {
            controller.keyboardsMargin = value
            controller.positionController.keyboardsMargin = controller.keyboardsMargin
            controller.keyboardLayout.arrange(controller.keyViews, controller.bottomOffset, controller.keyboard)
            controller.onChanged()
        }

    /**
     * Position controller, layout and controller all get the same size before re-arranging, so hit
     * testing and drawing agree.
     */
    var whiteKeyShadowSize: Float
        get() = controller.whiteKeyShadowSize
        set(value) {
            controller.whiteKeyShadowSize = value
            controller.positionController.whiteKeyShadowSize = value
            controller.keyboardLayout.whiteKeyShadowSize = value
            controller.keyboardLayout.arrange(controller.keyViews, controller.bottomOffset, controller.keyboard)
            controller.onChanged()
        }

    val positionController: PositionController get() = controller.positionController

    init {
        // A missing attribute becomes 0f or null, and a null drawable then leaves the key state
        // list unset.
        context.theme.obtainStyledAttributes(attrs, R.styleable.PianoView, 0, 0).apply {
            try {
                blackHeightProportion = getFloat(R.styleable.PianoView_blackKeyHeightProportion, 0f).toDouble()
                blackKeyStatelist = getDrawable(R.styleable.PianoView_blackKeyStateList)
                blackWidthProportion = getFloat(R.styleable.PianoView_blackWidthProportion, 0f).toDouble()
                whiteKeyStatelist = getDrawable(R.styleable.PianoView_whiteKeyStatelist)
                bottomOffset = getDimension(R.styleable.PianoView_bottomOffset, 0f)
            } finally {
                // Runs in finally so the TypedArray is released even if a setter throws.
                recycle()
            }
        }
    }


    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        with(controller.renderer) {
            // draw whites
            for ((i, whiteKey) in keys.views.withIndex()) {
                // Whites get their own save/restore pass first so that sharps, drawn afterwards,
                // lie over them.
                if (keys.sharpKeys.at(i).not()) {
                    canvas.save()
                    val position = layoutPositions.at(i)
                    whiteKey.x = position.first
                    whiteKey.y = position.second
                    whiteKey.onDraw(canvas)
                    canvas.restore()
                }
            }
            // draw sharps on top of the whites
            for ((i, sharpKey) in keys.views.withIndex()) {
                if (keys.sharpKeys.at(i)) {
                    val position = layoutPositions.at(i)
                    sharpKey.x = position.first
                    sharpKey.y = position.second
                    sharpKey.onDraw(canvas)
                }
            }
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Keys are sized right after measuring, so measuredWidth and measuredHeight are valid in
        // layoutKeys.
        layoutKeys()
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val touchTracker = controller.touchHandler.tracker

        when (event.actionMasked) {

            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_POINTER_DOWN -> {

                // Only the pointer that changed, at actionIndex, is tested; a touch off any key,
                // or on a key isHeld reports as held, claims nothing.
                touchTracker.findKey(event.getX(event.actionIndex), event.getY(event.actionIndex))?.let { key ->
                    if (touchTracker.isHeld(key).not()) {
                        val pointerId = event.getPointerId(event.actionIndex)
                        touchTracker.heldViews[pointerId] = key
                        touchTracker.listener.onKeyTouch(singlePointerEvent(event, MotionEvent.ACTION_DOWN, event.actionIndex), key)
                    }
                }
            }

            // A move event carries every pointer, so each one is checked against the key it holds.
            MotionEvent.ACTION_MOVE -> {
                for (i in 0 until event.pointerCount) {
                    val pointerId = event.getPointerId(i)
                    val key = touchTracker.findKey(event.getX(i), event.getY(i))
                    // When a pointer slides to another key, the old key gets an UP and the new key
                    // a DOWN, so the listener sees a release and a press rather than a move.
                    if (touchTracker.heldViews[pointerId] != key) {
                        touchTracker.heldViews[pointerId]?.let { previousKey ->
                            touchTracker.listener.onKeyTouch(singlePointerEvent(event, MotionEvent.ACTION_UP, i), previousKey)
                            touchTracker.heldViews.remove(pointerId)
                        }
                        if (key != null && touchTracker.isHeld(key).not()) {
                            touchTracker.listener.onKeyTouch(singlePointerEvent(event, MotionEvent.ACTION_DOWN, i), key)
                            touchTracker.heldViews[pointerId] = key
                        }
                    } else {
                        // On the same key the listener gets a MOVE; a pointer that holds nothing
                        // and is over no key produces no event.
                        if (key != null) {
                            touchTracker.listener.onKeyTouch(singlePointerEvent(event, MotionEvent.ACTION_MOVE, i), key)
                        }
                    }
                }
            }

            MotionEvent.ACTION_POINTER_UP,
            MotionEvent.ACTION_UP -> {
                // remove returns the key this pointer held, so an up from a pointer that held no
                // key sends nothing.
                touchTracker.heldViews.remove(event.getPointerId(event.actionIndex))?.let { key ->
                    touchTracker.listener.onKeyTouch(singlePointerEvent(event, MotionEvent.ACTION_UP, event.actionIndex), key)
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                // Every held key is cancelled before the map is cleared, so none stays pressed.
                for (key in touchTracker.heldViews.values) {
                    touchTracker.listener.onKeyTouch(singlePointerEvent(event, MotionEvent.ACTION_CANCEL, 0), key)
                }
                touchTracker.heldViews.clear()
            }

            else -> {
                e0.a.d.a("Received MotionEvent ${event.actionMasked}. Swallowing it.")
            }
        }
        // Always true, so the view keeps getting the rest of every gesture.
        return true
    }

    fun layoutKeys() {
        val w = measuredWidth.toFloat()
        val h = measuredHeight.toFloat()
        val offset = bottomOffset

        val kbd = controller.keyboardLayout

        val availableHeight = h - offset

        val keysInKeyboard = controller.keyboard.keyCount

        kbd.keyboards = keyboards

        if (keysInKeyboard != 0 && keyboards != 0) {
            // Integer division; for example 24 keys over 2 keyboards gives 12 keys per keyboard,
            // and a 1200 px width makes each white key 100 px wide.
            val p = keysInKeyboard / keyboards

            val heightByWidth = w / p

            kbd.whiteKeySize = Pair(heightByWidth, availableHeight)
            // Black keys are proportional to white keys; with widthProportion 0.6 and a white key
            // of 100 by 400, a heightProportion of 0.5 gives 60 by 200.
            kbd.blackKeySize = Pair(kbd.widthProportion * kbd.whiteKeySize.first, kbd.heightProportion.toFloat() * kbd.whiteKeySize.second)
        }
        // Runs even when there are no keys or no keyboards, and then uses the key sizes left from
        // before.
        kbd.arrange(controller.keyViews, offset, controller.keyboard)
    }
}

/*
 * Draws a piano keyboard and turns multi-touch input into per-key events, passing both to a
 * PianoController that owns the keys, their layout and their drawing. Properties set from XML in
 * init or by the caller are pushed into the controller's layout and key models, and each measure
 * pass runs updateLayout, which sizes white and black keys from the view size. Key view models
 * given before layout are held back by a one-shot layout listener so key models are built from
 * real measured sizes. Touches are tracked per pointer id in the touch handler's held map, so each
 * key is held by at most one pointer at a time.
 */
package com.gardalix.talnevia.pianoview

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.view.ViewCompat
import com.gardalix.talnevia.R
import i5.DimensionPair
import l6.Logger
import x1.KeyModelFactory
import x1.KeyTextStyle
import x1.KeyViewModel
import x1.MidiNoteColorResolver
import x1.PianoController
import z3.create

class PianoView(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs, 0) {

    /**
     * The lambda handed to the controller invalidates this view when called, which schedules
     * onDraw.
     */
    val controller = PianoController { invalidate() }

    /**
     * Resolves the colours of the keys. Write-only: reading always returns null.
     */
    var midiNoteColorResolver: MidiNoteColorResolver?
        get() = null
        set(value) {
            // A null resolver is ignored and the previous one stays; this property cannot clear
            // it.
            if (value == null) return
            controller.keyState.colorResolver = value
            invalidate()
        }

    /**
     * Position controller of the underlying [PianoController].
     */
    val positionController get() = controller.positionController

    /**
     * Number of keyboards the keys are spread over. The white key width is the measured
     * width divided by the number of keys per keyboard. Defaults to 1.
     */
    var keyboards: Int = 1
        set(value) {
            // Relayout is requested only on a real change; the next measure pass calls
            // updateLayout, which reads this value.
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    var keyTextColor: Int = R.color.default_key_text_color
        set(value) {
            field = value
            // The model is rebuilt with copy from the current keyModel, as keyTextSize does for
            // size, so neither setter drops the other's last change.
            controller.setModels(controller.keyModel.copy(textColor = value))
        }

    var keyTextSize: Float
        get() = controller.keyModel.textSize
        set(value) {
            controller.setModels(controller.keyModel.copy(textSize = value))
        }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Runs after super so measuredWidth and measuredHeight hold this pass's values.
        updateLayout()
    }

    /**
     * Recomputes the key sizes from the measured size, the bottom offset and the number of keyboards.
     */
    fun updateLayout() {
        val width = measuredWidth.toFloat()
        val height = measuredHeight.toFloat()
        val keyLayout = controller.keyLayout
        // Keys fill the height above bottomOffset: a 400 px view with a 40 px offset gives 360 px
        // keys.
        val keysHeight = height - bottomOffset
        val keyCount = controller.keyState.keyCount
        keyLayout.keyboards = keyboards
        // The guard avoids integer division by zero; when it fails the previous key sizes stay and
        // only layoutKeys runs.
        if (keyCount != 0 && keyboards != 0) {
            // Integer division gives keys per keyboard: 14 keys on 2 keyboards in 700 px gives 14
            // / 2 = 7 and white keys 100 px wide.
            val whiteKeyWidth = width / (keyCount / keyboards)
            keyLayout.whiteKeySize = DimensionPair(whiteKeyWidth, keysHeight)
            // Black keys scale from the white key: proportions 0.6 and 0.65 on a 100 × 360 white
            // key give 60 × 234.
            keyLayout.blackKeySize = DimensionPair(
                whiteKeyWidth * keyLayout.blackWidthProportion,
                keyLayout.whiteKeySize.second * keyLayout.blackHeightProportion
            )
        }
        // Runs even when sizes were not recomputed, placing the controller's keys from the current
        // sizes and bottomOffset.
        keyLayout.layoutKeys(controller.keys, bottomOffset, controller.keyState)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        controller.draw(canvas)
    }

    var blackKeyStatelist: Drawable? = null
        set(value) {
            // Any drawable that is not a StateListDrawable, null included, is ignored and the
            // previous value kept; keyViewModels casts these fields to StateListDrawable.
            if (value is StateListDrawable) field = value
        }
    var whiteKeyStatelist: Drawable? = null
        set(value) {
            if (value is StateListDrawable) field = value
        }

    /**
     * This value controls how much of the bottom of the view is not covered by keys.
     */
    var bottomOffset: Float = 0f
        set(value) {
            // Mirrored into the controller; updateLayout reads this field, so the key height
            // changes on the next measure pass.
            field = value
            controller.bottomOffset = value
        }

    /**
     * This block must stay below the declarations of blackKeyStatelist, whiteKeyStatelist and
     * bottomOffset, because initialisers run in source order and a later `= null` or `= 0f` would
     * reset the XML values. The two proportion properties have no backing field, so writing them
     * here goes straight to the controller.
     */
    init {
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.PianoView, 0, 0
        ).apply {
            try {
                // An absent proportion becomes 0 through DEFAULT_VALUE, which gives black keys
                // zero width or height in updateLayout.
                blackHeightProportion = getFloat(R.styleable.PianoView_pv_blackHeightProportion, DEFAULT_VALUE.toFloat()).toDouble()
                blackKeyStatelist = getDrawable(R.styleable.PianoView_pv_blackKeyDrawable)
                blackWidthProportion = getFloat(R.styleable.PianoView_pv_blackWidthProportion, DEFAULT_VALUE.toFloat()).toDouble()
                whiteKeyStatelist = getDrawable(R.styleable.PianoView_pv_whiteKeyDrawable)
                bottomOffset = getDimension(R.styleable.PianoView_pv_bottomMargin, DEFAULT_VALUE.toFloat())
            } finally {
                // recycle sits in finally so the TypedArray is released even if reading an
                // attribute throws.
                recycle()
            }
        }
    }

    /**
     * Stored as Float in the key layout, so a Double written here loses precision beyond Float.
     */
    var blackHeightProportion: Double
        get() = controller.keyLayout.blackHeightProportion.toDouble()
        set(value) {
            controller.keyLayout.blackHeightProportion = value.toFloat()
        }

    var blackWidthProportion: Double
        get() = controller.keyLayout.blackWidthProportion.toDouble()
        set(value) {
            controller.keyLayout.blackWidthProportion = value.toFloat()
        }

    /**
     * Write-only like midiNoteColorResolver: reading always gives null.
     */
    var keyViewModels: List<KeyViewModel>?
        get() = null
        set(value) {
            Logger.debug("PIANO: set keys " + value)
            if (value == null) return
            // Key models need the measured size, so before the first layout, or while a new one is
            // pending, the work waits for the next layout change.
            if (!ViewCompat.isLaidOut(this) || isLayoutRequested) {
                addOnLayoutChangeListener(object : OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removed first so the listener runs only once.
                        view.removeOnLayoutChangeListener(this)
                        // Per-key width is measuredWidth divided by the model count with integer
                        // division, e.g. 1080 / 12 = 90; an empty list divides by 1.
                        controller.setModels(
                            KeyModelFactory.create(
                                whiteKeyStatelist as StateListDrawable,
                                blackKeyStatelist as StateListDrawable,
                                KeyTextStyle(keyTextColor, keyTextSize),
                                measuredWidth / value.size.coerceAtLeast(1),
                                measuredHeight
                            )
                        )
                        Logger.debug("PIANO: Set key models " + value)
                        controller.setViewModels(value)
                    }
                })
            } else {
                controller.setModels(
                    KeyModelFactory.create(
                        whiteKeyStatelist as StateListDrawable,
                        blackKeyStatelist as StateListDrawable,
                        KeyTextStyle(keyTextColor, keyTextSize),
                        measuredWidth / value.size.coerceAtLeast(1),
                        measuredHeight
                    )
                )
                Logger.debug("PIANO: Set key models " + value)
                controller.setViewModels(value)
            }
        }

    var keyboardsMargin: Float
        get() = controller.keyboardsMargin
        set(value) {
            controller.keyboardsMargin = value
            controller.positionController.keyboardsMargin = value
            // Margin goes to both controller and position controller, then keys are re-placed and
            // a redraw is requested; key sizes are not recomputed.
            controller.keyLayout.layoutKeys(controller.keys, controller.bottomOffset, controller.keyState)
            controller.invalidator()
        }

    var whiteKeyShadowSize: Float
        get() = controller.whiteKeyShadowSize
        set(value) {
            controller.whiteKeyShadowSize = value
            controller.positionController.whiteKeyShadowSize = value
            val keyLayout = controller.keyLayout
            keyLayout.whiteKeyShadowSize = value
            // Shadow size is set on controller, position controller and key layout before keys are
            // re-placed with it.
            keyLayout.layoutKeys(controller.keys, controller.bottomOffset, controller.keyState)
            controller.invalidator()
        }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // heldViews maps a pointer id to the key that pointer presses; every key event is sent
        // through keyCollection.extra.
        val keyCollection = controller.touchHandler.keyCollection

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> {
                // actionIndex selects the pointer that went down. A touch outside every key is
                // ignored, and a key already held by another pointer gets no second down.
                keyCollection.keyAt(event.getX(event.actionIndex), event.getY(event.actionIndex))?.let {
                    if (keyCollection.heldViews.containsValue(it)) return@let
                    keyCollection.heldViews[event.getPointerId(event.actionIndex)] = it
                    keyCollection.extra.dispatch(
                        event.create(
                            action = MotionEvent.ACTION_DOWN,
                            pointerIndex = event.actionIndex
                        ),
                        it
                    )
                }
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // Every pointer is checked because one MOVE event carries the positions of all
                // pointers.
                for (i in 0 until event.pointerCount) {
                    val pointerId = event.getPointerId(i)
                    val keyView = keyCollection.keyAt(event.getX(i), event.getY(i))

                    // A finger sliding to the next key sends UP to the first and DOWN to the
                    // second; sliding off the keys sends only UP; sliding onto a key another
                    // pointer holds sends only UP, and this pointer holds nothing until it reaches
                    // a free key.
                    if (keyCollection.heldViews[pointerId] != keyView) {
                        // Dispatch up to the old key
                        keyCollection.heldViews[pointerId]?.let {
                            keyCollection.extra.dispatch(
                                event.create(
                                    action = MotionEvent.ACTION_UP,
                                    pointerIndex = i
                                ),
                                it
                            )
                            keyCollection.heldViews.remove(pointerId)
                        }

                        // ..Then, if we moved onto another key
                        if (keyView != null && !keyCollection.heldViews.containsValue(keyView)) {
                            // Dispatch down on the new key
                            keyCollection.extra.dispatch(
                                event.create(
                                    action = MotionEvent.ACTION_DOWN,
                                    pointerIndex = i
                                ),
                                keyView
                            )
                            keyCollection.heldViews[pointerId] = keyView
                        }
                    } else {
                        // Continue dispatching movement on the current key
                        if (keyView != null) keyCollection.extra.dispatch(
                            event.create(
                                action = MotionEvent.ACTION_MOVE,
                                pointerIndex = i
                            ),
                            keyView
                        )
                    }
                }

                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> {
                // remove returns the held key, so a pointer that held nothing sends nothing.
                keyCollection.heldViews.remove(event.getPointerId(event.actionIndex))?.let {
                    keyCollection.extra.dispatch(
                        event.create(
                            action = MotionEvent.ACTION_UP,
                            pointerIndex = event.actionIndex
                        ),
                        it
                    )
                }
                return true
            }
            MotionEvent.ACTION_CANCEL -> {
                // Cancel reaches every held key with pointer index 0, then the map is emptied so
                // no key stays pressed.
                for (view in keyCollection.heldViews.values) {
                    keyCollection.extra.dispatch(
                        event.create(
                            action = MotionEvent.ACTION_CANCEL,
                            pointerIndex = 0
                        ),
                        view
                    )
                }
                keyCollection.heldViews.clear()
                return true
            }
            else -> {
                // Other actions are logged and consumed; returning true, as every branch does,
                // keeps the gesture's later events coming to this view.
                Logger.warn("Received MotionEvent ${event.actionMasked}. Swallowing it.")
                return true
            }
        }
    }

    companion object {
        /**
         * Fallback used by init when an XML attribute is absent.
         */
        const val DEFAULT_VALUE = 0
    }
}

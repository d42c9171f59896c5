/*
 * Draws a piano keyboard as a custom view and turns multi-touch input into press and release
 * callbacks that carry note numbers. onMeasure derives the key width from the available width and
 * the white-key count. onSizeChanged lays out white and black key rectangles and fills keyBounds,
 * which maps each note to its horizontal span. onDraw paints from those lists, and pitchToX and
 * getKeyCenterX convert notes or fractional pitches into x positions. onTouchEvent tracks which
 * key each pointer holds in pointerKeys, so a sliding finger releases one key and presses the
 * next.
 */
package com.gardalix.talnevia.pianoview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.gardalix.talnevia.R;

import piano.PianoKey;
import piano.PianoKeyboard;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class PianoKeyboardView extends View implements PianoKeyboard {
    public final float defaultKeyWidth;
    public final Paint toneBorderPaint;
    public final Paint toneKeyPaint;
    public final Paint halftoneKeyPaint;
    public final Paint selectedKeyPaint;
    public int octaveCount;
    public int startOctave;
    public float keyWidth;
    public final boolean shortKeys;
    public float blackKeyWidth;
    public float blackKeyHeight;
    public final float cornerRadius;
    /**
     * Indexed by note minus the first note. Each pair holds a key's left and right x. The array is
     * empty until the first onSizeChanged, so every lookup before that misses.
     */
    public Pair<Float, Float>[] keyBounds;
    public final ArrayList<PianoKey> whiteKeys;
    public final ArrayList<PianoKey> blackKeys;
    /**
     * Maps a pointer id to the key it holds, or to null once released. Entries are never removed.
     */
    public final HashMap<Integer, PianoKey> pointerKeys;
    public final RectF tempRect;
    public final RectF highlightRect;
    public Function1<Integer, Unit> onButtonPressedListener;
    public Function1<Integer, Unit> onButtonReleasedListener;

    public PianoKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");

        defaultKeyWidth = 15.0F;
        Paint paint = new Paint();
        Resources resources = context.getResources();
        paint.setColor(context.getColor(R.color.stroke));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(resources.getDimension(R.dimen.stroke_width_regular));
        toneBorderPaint = paint;
        Paint paint2 = new Paint();
        paint2.setColor(context.getColor(R.color.grayBackPrimary));
        paint2.setStyle(Paint.Style.FILL);
        toneKeyPaint = paint2;
        Paint paint3 = new Paint();
        paint3.setColor(context.getColor(R.color.dayBackPrimary));
        paint3.setStyle(Paint.Style.FILL);
        halftoneKeyPaint = paint3;
        Paint paint4 = new Paint();
        paint4.setColor(context.getColor(R.color.nightBrandYellow));
        paint4.setStyle(Paint.Style.FILL);
        selectedKeyPaint = paint4;
        octaveCount = 6;
        startOctave = 1;
        keyWidth = 10.0F;
        keyBounds = new Pair[0];
        whiteKeys = new ArrayList<>();
        blackKeys = new ArrayList<>();
        pointerKeys = new HashMap<>();
        tempRect = new RectF();
        highlightRect = new RectF();

        TypedArray styledArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PianoKeyboardView, 0, 0);
        Intrinsics.checkNotNullExpressionValue(styledArray, "obtainStyledAttributes(...)");
        // Attributes are read by styleable index. Each getter passes the current paint or field
        // value as its default, so an unset attribute keeps the initial color, width or octave
        // setting.
        shortKeys = styledArray.getBoolean(0, false);
        setOctaveCount(styledArray.getInt(3, octaveCount));
        setStartOctaveNumber(styledArray.getInt(5, startOctave));
        setToneKeyBorderColor(styledArray.getInt(6, getToneKeyBorderColor()));
        setToneKeyBorderWidth(styledArray.getDimension(7, getToneKeyBorderWidth()));
        setToneKeyColor(styledArray.getInt(8, getToneKeyColor()));
        cornerRadius = styledArray.getDimension(2, 0.0F);
        setHalftoneKeyColor(styledArray.getInt(1, getHalftoneKeyColor()));
        setSelectedKeyColor(styledArray.getInt(4, getSelectedKeyColor()));
        styledArray.recycle();

        // A black key is two thirds of a white key's width. Its height is keyWidth / 0.8 or
        // keyWidth / 0.5, so with the initial width of 10 it is 12.5 tall for short keys and 20
        // otherwise. onMeasure recomputes both values.
        blackKeyWidth = this.keyWidth * 0.6666667F;
        blackKeyHeight = (float) (this.keyWidth / (shortKeys ? 0.8 : 0.5));
    }

    private int getHalftoneKeyColor() {
        return halftoneKeyPaint.getColor();
    }

    private int getKeyCount() {
        // Twelve semitones per octave plus a closing top note, so 6 octaves give 73 keys.
        return octaveCount * 12 + 1;
    }

    private int getOctaveStartNote() {
        // Uses MIDI numbering, where octave n starts at (n + 1) * 12. The default start octave of
        // 1 gives note 24.
        return (startOctave + 1) * 12;
    }

    private int getSelectedKeyColor() {
        return selectedKeyPaint.getColor();
    }

    private int getToneKeyBorderColor() {
        return toneBorderPaint.getColor();
    }

    private float getToneKeyBorderWidth() {
        return toneBorderPaint.getStrokeWidth();
    }

    private int getToneKeyColor() {
        return toneKeyPaint.getColor();
    }

    private void setHalftoneKeyColor(int color) {
        halftoneKeyPaint.setColor(color);
    }

    private void setOctaveCount(int value) {
        octaveCount = value;
        invalidate();
    }

    private void setSelectedKeyColor(int color) {
        selectedKeyPaint.setColor(color);
    }

    private void setStartOctaveNumber(int value) {
        startOctave = value;
        invalidate();
    }

    private void setToneKeyBorderColor(int color) {
        toneBorderPaint.setColor(color);
    }

    private void setToneKeyBorderWidth(float width) {
        toneBorderPaint.setStrokeWidth(width);
    }

    private void setToneKeyColor(int color) {
        toneKeyPaint.setColor(color);
    }

    public final float pitchToX(float pitch) {
        // Adding 0.1 before truncating snaps pitches just below a whole note to that note. A pitch
        // of 59.95 becomes note 60 and is shifted left by 0.05 of half the key width. A pitch of
        // 60.5 stays note 60 and moves right by half of half the width.
        int noteIndex = (int) (pitch + 0.1);
        float keyCenterX = getKeyCenterX(noteIndex);
        // A note outside the laid-out range, or any note before layout, yields -1.
        if (keyCenterX < 0.0F) {
            return -1.0F;
        }
        Pair<Float, Float> bounds = keyBounds[noteIndex - getOctaveStartNote()];
        float width = (((Number) bounds.getSecond()).floatValue() - ((Number) bounds.getFirst()).floatValue()) / 2.0F;
        return keyCenterX + (pitch - noteIndex) * width;
    }

    public final float getKeyCenterX(int noteIndex) {
        float centerX = -1.0F;
        // getOrNull turns an out-of-range index into null, so notes below the first note or above
        // the last return -1 instead of throwing.
        Pair<Float, Float> bounds = ArraysKt.getOrNull(keyBounds, noteIndex - getOctaveStartNote());
        if (bounds != null) {
            centerX = (((Number) bounds.getFirst()).floatValue() + ((Number) bounds.getSecond()).floatValue()) / 2;
        }
        return centerX;
    }

    public final void releasePointer(int pointerId) {
        HashMap<Integer, PianoKey> hashMap = pointerKeys;
        PianoKey pianoKey = (PianoKey) hashMap.get(pointerId);
        if (pianoKey != null) {
            pianoKey.pressed = false;
            // The entry is set to null rather than removed, which keeps the pointer id known. A
            // second release of the same id finds null and neither redraws nor calls the listener.
            hashMap.put(pointerId, null);
            invalidate();
            Function1<Integer, Unit> listener = onButtonReleasedListener;
            if (listener != null) {
                listener.invoke(pianoKey.note);
            }
        }
    }

    @Override
    public int getFirstMidi() {
        return getOctaveStartNote();
    }

    public final Function1<Integer, Unit> getOnButtonPressed() {
        return onButtonPressedListener;
    }

    public final Function1<Integer, Unit> getOnButtonReleased() {
        return onButtonReleasedListener;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);

        // With zero octaves nothing is drawn.
        if (octaveCount == 0) return;

        // White keys are drawn first, with a fill and a line on the left edge only. Black keys are
        // drawn last so they paint over the white keys they overlap.
        for (PianoKey whiteKey : whiteKeys) {
            RectF bounds = whiteKey.bounds;
            Paint fillPaint = whiteKey.pressed ? selectedKeyPaint : toneKeyPaint;
            canvas.drawRect(bounds, fillPaint);
            float x = bounds.left;
            canvas.drawLine(x, bounds.top, x, bounds.bottom, toneBorderPaint);
        }

        // One outline spans from the first white key's left edge to the last one's right edge,
        // closing the right border that the per-key lines leave open.
        highlightRect.set(((PianoKey) CollectionsKt.first(whiteKeys)).bounds);
        highlightRect.right = ((PianoKey) whiteKeys.get(whiteKeys.size() - 1)).bounds.right;
        canvas.drawRect(highlightRect, toneBorderPaint);

        for (PianoKey blackKey : blackKeys) {
            RectF tempCopy = tempRect;
            tempCopy.set(blackKey.bounds);
            Paint fillPaint = blackKey.pressed ? selectedKeyPaint : halftoneKeyPaint;

            if (cornerRadius > 0.0F) {
                // A rounded rectangle covers the bottom 2 × radius of the key. The plain rectangle
                // then covers from the top down to radius above the bottom, so only the lower
                // corners appear rounded.
                tempCopy.top = tempCopy.bottom - (cornerRadius * 2.0F);
                canvas.drawRoundRect(tempCopy, cornerRadius, cornerRadius, fillPaint);
                tempCopy.top = 0.0F;
                tempCopy.bottom -= cornerRadius;
            }

            canvas.drawRect(tempCopy, fillPaint);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each octave has 7 white keys plus one closing key, so 6 octaves give 43. With an exact
        // width of 430 px each key is 10 px wide. The view is then 20 px tall with short keys,
        // since 10 / 0.5, or 32 px otherwise, since 10 / 0.3077 = 32.5 truncated. An unspecified
        // width falls back to 15 px per key.
        int totalWhiteKeys = this.octaveCount * 7 + 1;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        keyWidth = (widthMode == MeasureSpec.UNSPECIFIED) ? defaultKeyWidth : (float) MeasureSpec.getSize(widthMeasureSpec) / totalWhiteKeys;
        setMeasuredDimension(
                (int) (totalWhiteKeys * keyWidth),
                (int) (keyWidth / (shortKeys ? 0.5 : 0.3076923076923077))
        );
        blackKeyWidth = keyWidth * 0.6666667F;
        blackKeyHeight = (float) (keyWidth / (shortKeys ? 0.8 : 0.5));
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Layout walks notes in order with localIndex as the offset from the first note. Each
        // white key takes one index, and a black key after it takes the next one.
        whiteKeys.clear();
        blackKeys.clear();

        int keyCount = getKeyCount();
        Pair<Float, Float>[] boundsArray = new Pair[keyCount];
        for (int i = 0; i < keyCount; i++) {
            boundsArray[i] = new Pair<>(0.0F, 0.0F);
        }

        int startNote = getOctaveStartNote();
        float startX = 0.0F;
        // Black keys sit at multiples of 7/12 of a white key. With keyWidth 12 the offset is 7, so
        // the black key after the first white key spans 7 to 15 and straddles the edge at 12.
        float blackKeyOffset = (keyWidth * 7) / 12;

        int localIndex = 0;
        for (int octave = 0; octave < octaveCount + 1; octave++) {
            for (int i = 0; i < 7; i++) {
                RectF whiteKeyBounds = new RectF(startX, 0.0F, startX + keyWidth, getHeight());
                whiteKeys.add(new PianoKey(whiteKeyBounds, localIndex + startNote));
                boundsArray[localIndex] = new Pair<>(whiteKeyBounds.left, whiteKeyBounds.right);
                localIndex++;

                float blackX = localIndex * blackKeyOffset;
                // No black key follows the third and seventh white key of an octave (E and B)
                if (localIndex < getKeyCount() && i != 2 && i != 6) {
                    RectF blackKeyBounds = new RectF(blackX, whiteKeyBounds.top, blackX + blackKeyWidth, blackKeyHeight);
                    blackKeys.add(new PianoKey(blackKeyBounds, localIndex + startNote));
                    boundsArray[localIndex] = new Pair<>(blackKeyBounds.left, blackKeyBounds.right);
                    localIndex++;
                }

                startX += keyWidth;
                // The extra outer octave exists only to place the closing key. With 6 octaves,
                // index 72 is a white key, the black-key test then fails because 73 is not below
                // 73, and the loop stops, giving 43 white and 30 black keys.
                if (localIndex >= getKeyCount()) {
                    break;
                }
            }
        }

        keyBounds = boundsArray;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");

        // Events whose action index is out of range are consumed without any change.
        if (event.getActionIndex() >= event.getPointerCount()) return true;

        int pointerId = event.getPointerId(event.getActionIndex());
        // Every pointer seen gets an entry, null until it presses a key, which lets ACTION_CANCEL
        // find it later.
        if (!pointerKeys.containsKey(pointerId)) {
            pointerKeys.put(pointerId, null);
        }

        // Matched on the masked action, without the pointer index; only the listed codes press or
        // release a key.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_POINTER_DOWN:
                // A move reports every pointer; other actions only the action pointer.
                boolean isMove = event.getActionMasked() == MotionEvent.ACTION_MOVE;
                int firstIndex = isMove ? 0 : event.getActionIndex();
                int lastIndex = isMove ? event.getPointerCount() - 1 : event.getActionIndex();
                for (int index = firstIndex; index <= lastIndex; index++) {
                    int touchId = event.getPointerId(index);
                    PianoKey blackKey = null;
                    // Black keys are hit-tested first because they lie on top of white keys. A
                    // touch in the overlap picks the black key.
                    for (PianoKey key : blackKeys) {
                        if (key.bounds.contains(event.getX(index), event.getY(index))) {
                            blackKey = key;
                            break;
                        }
                    }

                    PianoKey whiteKey = null;
                    for (PianoKey key : whiteKeys) {
                        if (key.bounds.contains(event.getX(index), event.getY(index))) {
                            whiteKey = key;
                            break;
                        }
                    }

                    PianoKey touchedKey = blackKey != null ? blackKey : whiteKey;

                    // Nothing happens while a pointer stays on the same key. On a change, the old
                    // key is released, and if the pointer is now over a key, that key is pressed
                    // and reported. Moving off every key only releases.
                    if (!Intrinsics.areEqual((PianoKey)pointerKeys.get(touchId), touchedKey)) {
                        releasePointer(touchId);
                        if (touchedKey != null) {
                            touchedKey.pressed = true;
                            pointerKeys.put(touchId, touchedKey);
                            invalidate();
                            Function1<Integer, Unit> listener = onButtonPressedListener;
                            if (listener != null) {
                                listener.invoke(touchedKey.note);
                            }
                        }
                    }
                }
                return true;

            case MotionEvent.ACTION_CANCEL:
                // Iterates over a snapshot of the ids and releases every held key at once.
                for (Integer heldId : new ArrayList<>(pointerKeys.keySet())) {
                    releasePointer(heldId);
                }
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                releasePointer(pointerId);
                return true;
        }

        // Actions not listed are still consumed, so the view keeps receiving the rest of the
        // gesture.
        return true;
    }

    public final void setOnButtonPressed(Function1<Integer, Unit> listener) {
        onButtonPressedListener = listener;
    }

    public final void setOnButtonReleased(Function1<Integer, Unit> listener) {
        onButtonReleasedListener = listener;
    }
}

/*
 * Numeric stepper widget: a value label between minus and plus buttons, with an optional title,
 * holding a BigDecimal value rounded to two decimal places. Touch listeners on the buttons and the
 * label drive stepping and editing through helper objects that call back into this view. User
 * changes go through commitValue, which notifies onUserInput and publishes to changingValue;
 * programmatic changes go through setValue. pendingCommit couples the two: while it is set,
 * setValue updates the display and the flow but does not post commitRunnable. Icons, step, initial
 * value, color threshold and title come from theme attributes, and the two icons are required.
 */
package com.gardalix.talnevia.stretch.screen.views;

import com.gardalix.talnevia.R;
import timber.log.Timber;

import adjust.ChangeReason;
import adjust.DragTouchListener;
import adjust.StepAction;
import adjust.TextTouchListener;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.controls.AttrIds;

import gesture.DragHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Objects;

import tasks.CommitRunnable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class AdjustView extends ConstraintLayout {
    public final ImageView minusButton;
    public final ImageView plusButton;
    public final TextView valueView;
    public final TextView titleView;
    public final int decimalPlaces;
    /**
     * Always stored at scale 2 through roundValue, so equality checks against other rounded values
     * compare numerically.
     */
    public BigDecimal value;
    public int titleResId;
    public BigDecimal step;
    public boolean showIcons;
    public boolean hasPendingChange;
    /**
     * Values strictly above this are shown in highlightColor, all others in dimColor. The default
     * of -10000 leaves almost any value highlighted.
     */
    public BigDecimal colorThreshold;
    public final int highlightColor;
    public final int dimColor;
    public float velocity;
    public final long longPressTimeout;
    public final long doubleTapTimeout;
    public BigDecimal initialValue;
    public BigDecimal startValue;
    public final float density;
    public final boolean isRtl;
    public final float tenDp;
    /**
     * Starts as null. scheduleCommit posts commitRunnable only after something has been published
     * here.
     */
    public final MutableStateFlow<Double> valueFlow = StateFlowKt.MutableStateFlow(null);
    public final StateFlow<Double> changingValue = FlowKt.asStateFlow(this.valueFlow);
    /**
     * Set by commitValue and cleared by scheduleCommit; while it is true, setValue skips
     * scheduling.
     */
    public boolean pendingCommit;
    public final CommitRunnable commitRunnable;
    public Function2 onUserInput;
    public Function0 onToggle;

    public static final int DEFAULT_INDEX = 0;

    public AdjustView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.decimalPlaces = 2;
        this.commitRunnable = new CommitRunnable(1, this);
        BigDecimal bigDecimal = BigDecimal.ZERO;
        // Zero rounds to 0.00. It is assigned directly rather than through setInternalValue, so
        // the label text is set only on the attribute path below.
        BigDecimal bigDecimalRoundValue = roundValue(bigDecimal);
        this.value = bigDecimalRoundValue;
        this.initialValue = bigDecimalRoundValue;
        this.step = new BigDecimal("0.05");
        this.colorThreshold = new BigDecimal("-10000");
        this.highlightColor = context.getColor(R.color.glyphsPrimary);
        this.dimColor = context.getColor(R.color.textWarning);
        View.inflate(context, R.layout.adjust_view, this);
        this.minusButton = (ImageView) findViewById(R.id.stAdjustMinus);
        this.plusButton = (ImageView) findViewById(R.id.stAdjustPlus);
        this.valueView = (TextView) findViewById(R.id.stAdjustValue);
        this.titleView = (TextView) findViewById(R.id.stAdjustTitle);
        StepAction stepAction = new StepAction(this, 0);
        // Each button gets its own flag, shared by its touch listener and its drag helper, so
        // state from one button does not leak into the other.
        Ref.BooleanRef velocityTracker = new Ref.BooleanRef();
        this.minusButton.setOnTouchListener(new DragTouchListener(this.minusButton, velocityTracker, this, new DragHelper(this.minusButton, velocityTracker, stepAction, this.minusButton, 7), stepAction));
        StepAction stepAction2 = new StepAction(this, 1);
        Ref.BooleanRef velocityTracker2 = new Ref.BooleanRef();
        this.plusButton.setOnTouchListener(new DragTouchListener(this.plusButton, velocityTracker2, this, new DragHelper(this.plusButton, velocityTracker2, stepAction2, this.plusButton, 7), stepAction2));
        this.valueView.setOnTouchListener(new TextTouchListener(this.valueView, this));
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = getContext().getTheme().obtainStyledAttributes(attributeSet, AttrIds.attrIds, 0, 0);
            try {
                int resourceId = obtainStyledAttributes.getResourceId(2, 0);
                int resourceId2 = obtainStyledAttributes.getResourceId(3, 0);
                // Both icons are required; a layout that omits either makes construction throw
                // this exception.
                if (resourceId == 0 || resourceId2 == 0) {
                    throw new IllegalStateException("plusIcon or minusIcon are not specified");
                }
                this.minusButton.setImageResource(resourceId);
                this.plusButton.setImageResource(resourceId2);
                String string = obtainStyledAttributes.getString(7);
                if (string == null) {
                    string = "";
                }
                setTitle(string);
                this.titleResId = obtainStyledAttributes.getResourceId(6, 0);
                // Going through String.valueOf keeps the float's short decimal form: 0.05f becomes
                // "0.05" and so exactly 0.05, whereas new BigDecimal(double) would carry the
                // binary expansion.
                this.step = new BigDecimal(String.valueOf(obtainStyledAttributes.getFloat(5, this.step.floatValue())));
                this.showIcons = obtainStyledAttributes.getBoolean(0, false);
                this.colorThreshold = new BigDecimal(String.valueOf(obtainStyledAttributes.getFloat(9, this.colorThreshold.floatValue())));
                // titleResId and colorThreshold are read before this line, so the first render
                // through setInternalValue uses the right format and color.
                BigDecimal bigDecimalRoundValue2 = roundValue(new BigDecimal(String.valueOf(obtainStyledAttributes.getFloat(8, this.value.floatValue()))));
                this.initialValue = bigDecimalRoundValue2;
                setInternalValue(bigDecimalRoundValue2);
                // The title is View.VISIBLE when the flag is true or absent, and View.GONE
                // otherwise.
                this.titleView.setVisibility(obtainStyledAttributes.getBoolean(4, true) ? 0 : 8);
            } finally {
                obtainStyledAttributes.recycle();
            }
        }
        this.longPressTimeout = ViewConfiguration.getLongPressTimeout();
        this.doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
        // Captured after the attributes, so it reflects the attribute-supplied starting value.
        this.startValue = this.value;
        this.density = getResources().getDisplayMetrics().density;
        this.isRtl = isRtl();
        // Ten density-independent pixels expressed in screen pixels, e.g. 27.5 at density 2.75.
        this.tenDp = 10 * this.density;
    }

    /**
     * Only updates the stored value and the label; it neither publishes to valueFlow nor posts a
     * commit.
     */
    private final void setInternalValue(BigDecimal bigDecimal) {
        Timber.d("New internalValue " + bigDecimal);
        this.value = bigDecimal;
        this.valueView.setTextColor(this.value.compareTo(this.colorThreshold) > 0 ? this.highlightColor : this.dimColor);
        String plainString = this.value.toPlainString();
        // With a non-zero titleResId, the plain value string is passed as the format argument of
        // that string resource; otherwise the bare number is shown.
        this.valueView.setText(this.titleResId != 0 ? getContext().getString(this.titleResId, plainString) : plainString);
    }

    public final StateFlow<Double> getChangingValue() {
        return this.changingValue;
    }

    public final Function0 getOnToggle() {
        return this.onToggle;
    }

    public final Function2 getOnUserInput() {
        return this.onUserInput;
    }

    public final BigDecimal getStep() {
        return this.step;
    }

    public final String getTitle() {
        return this.titleView.getText().toString();
    }

    public final String getValueText() {
        return this.valueView.getText().toString();
    }

    /**
     * Rounds HALF_UP to two places: 1.005 becomes 1.01 and 2.3 becomes 2.30.
     */
    public final BigDecimal roundValue(BigDecimal bigDecimal) {
        BigDecimal bigDecimalScale = bigDecimal.setScale(this.decimalPlaces, RoundingMode.HALF_UP);
        return bigDecimalScale;
    }

    /**
     * The listener is invoked before the flag and flow change. Any posted commit is cancelled, and
     * the next one is posted only when scheduleCommit runs.
     */
    public final void commitValue(BigDecimal bigDecimal, ChangeReason changeReason) {
        double dDoubleValue = bigDecimal.doubleValue();
        Function2 userInputListener = this.onUserInput;
        if (userInputListener != null) {
            userInputListener.invoke(dDoubleValue, changeReason);
        }
        this.pendingCommit = true;
        removeCallbacks(this.commitRunnable);
        this.valueFlow.setValue(Double.valueOf(dDoubleValue));
    }

    /**
     * Clearing the flag here ends the user-input phase started by commitValue.
     */
    public final void scheduleCommit() {
        this.pendingCommit = false;
        if (this.valueFlow.getValue() != null) {
            post(this.commitRunnable);
        }
    }

    public final void setValue(double d) {
        // Parsing the double's string form keeps 1.005 exact, so it rounds to 1.01. A BigDecimal
        // built from the double itself would sit slightly below and round to 1.00.
        BigDecimal bigDecimalRoundValue = roundValue(new BigDecimal(String.valueOf(d)));
        // Both sides have scale 2, so equals matches numeric equality. Repeating the same value
        // does nothing, not even a flow update.
        if (Objects.equals(this.value, bigDecimalRoundValue)) {
            return;
        }
        setInternalValue(bigDecimalRoundValue);
        removeCallbacks(this.commitRunnable);
        // Publishes d as given, not the rounded value shown in the label.
        this.valueFlow.setValue(Double.valueOf(d));
        if (this.pendingCommit) {
            return;
        }
        scheduleCommit();
    }

    public final void setOnToggle(Function0 action) {
        this.onToggle = action;
    }

    public final void setOnUserInput(Function2 userInputListener) {
        this.onUserInput = userInputListener;
    }

    public final void setStep(BigDecimal bigDecimal) {
        this.step = bigDecimal;
    }

    public final void setTitle(String str) {
        this.titleView.setText(str);
    }
}

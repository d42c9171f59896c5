/*
 * Called with a new Double value and a ChangeReason; it hands the value to the playback controller
 * with a second argument of true, then picks tooltips through the binding's TooltipManager. For
 * reason ordinal 0 it reads a string preference through the manager's plusMinusFlag delegate and
 * may overwrite it with "pitch" or "speed". The pitch and speed branches differ in which stored
 * value blocks that write and in how they set the pitch-reset flag.
 */
package app.spectrum;

import app.audio.export.PlaybackController;
import app.font.PreferenceDelegate;
import adjust.ChangeReason;
import app.toolbar.TooltipManager;
import kotlin.reflect.KProperty;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles value changes from the adjust controls. Mode 0 is pitch and any other mode is speed. The
 * value is applied first. The reason's ordinal then decides the tooltips and preference writes:
 * ordinals 0, 1 and 2 are handled, and any other ordinal throws NoWhenBranchMatchedException.
 */
public final class ReasonHandler implements Function2<Object, Object, Object> {
    public final int mode;
    public final PlaybackController callback;
    public final StretchScreenBinding holder;

    public ReasonHandler(int mod, PlaybackController playbackController, StretchScreenBinding stretchScreenBinding) {
        this.mode = mod;
        this.callback = playbackController;
        this.holder = stretchScreenBinding;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        // A null value throws when it is unboxed in either branch, before the controller sees it.
        Double d = (Double) obj;
        switch (i) {
            case 0: {
                double doubleValue = d.doubleValue();
                ChangeReason changeReason = (ChangeReason) obj2;
                Intrinsics.checkNotNullParameter(changeReason, "reason");
                this.callback.changePitch(doubleValue, true);
                int ordinal = changeReason.ordinal();
                TooltipManager tooltipManager = this.holder.presenter;
                if (ordinal == 0) {
                    KProperty[] kPropertyArr = TooltipManager.tooltipProperties;
                    // Index 2 of tooltipProperties is the property whose name becomes the
                    // preference key when the delegate has no key of its own.
                    KProperty property = kPropertyArr[2];
                    PreferenceDelegate preferenceDelegate = tooltipManager.plusMinusFlag;
                    preferenceDelegate.getClass();
                    Intrinsics.checkNotNullParameter(property, "property");
                    String str = (String) preferenceDelegate.key;
                    if (str == null) {
                        str = property.getName();
                    }
                    // Lookup order: the stored string under the key, else the delegate's default
                    // value, which may itself be null; areEqual then treats null as unequal to the
                    // compared text.
                    String stringValue = preferenceDelegate.store.getStringValue(str, null);
                    if (stringValue == null) {
                        stringValue = (String) preferenceDelegate.defaultValue;
                    }
                    // Unless the flag already reads "speed", it is written as "pitch" and the
                    // plus-minus tooltip is shown. Example: nothing stored with a null default
                    // becomes "pitch"; a stored "pitch" is rewritten and showTooltip is called
                    // again; a stored "speed" leaves everything as it is.
                    if (!Intrinsics.areEqual(stringValue, "speed")) {
                        KProperty property2 = kPropertyArr[2];
                        preferenceDelegate.getClass();
                        Intrinsics.checkNotNullParameter(property2, "property");
                        String str2 = (String) preferenceDelegate.key;
                        if (str2 == null) {
                            str2 = property2.getName();
                        }
                        preferenceDelegate.store.updateStringValue(str2, "pitch");
                        tooltipManager.showTooltip(tooltipManager.adjustPlusMinusTooltip);
                        tooltipManager.onAdjustPitchReset();
                    }
                } else if (ordinal == 1) {
                    tooltipManager.showTooltip(tooltipManager.adjustDraggedAltTooltip);
                    tooltipManager.onAdjustPitchReset();
                } else if (ordinal == 2) {
                    // For pitch, ordinal 2 only sets the pitch-reset flag to true and shows no
                    // tooltip.
                    tooltipManager.setAdjustPitchReset(true);
                } else {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                Unit unit = Unit.INSTANCE;

                return unit;
            }
            default: {
                double doubleValue = d.doubleValue();
                ChangeReason changeReason = (ChangeReason) obj2;
                Intrinsics.checkNotNullParameter(changeReason, "reason");
                this.callback.changeSpeed(doubleValue, true);
                TooltipManager tooltipManager = this.holder.presenter;
                // Values at or below -1.0 show the zero-speed tooltip, so -1.0 shows it and -0.5
                // does not. This check runs before the reason is examined, so it happens for every
                // ordinal.
                if (doubleValue <= -1.0d) {
                    tooltipManager.showTooltip(tooltipManager.adjustZeroSpeedTooltip);
                }
                // The speed path clears the pitch-reset flag up front for every reason, so ordinal
                // 2 needs no work of its own below.
                tooltipManager.setAdjustPitchReset(false);
                int ordinal = changeReason.ordinal();
                if (ordinal == 0) {
                    KProperty[] kPropertyArr = TooltipManager.tooltipProperties;
                    KProperty property = kPropertyArr[2];
                    PreferenceDelegate preferenceDelegate = tooltipManager.plusMinusFlag;
                    preferenceDelegate.getClass();
                    Intrinsics.checkNotNullParameter(property, "property");
                    String str = (String) preferenceDelegate.key;
                    if (str == null) {
                        str = property.getName();
                    }
                    String stringValue = preferenceDelegate.store.getStringValue(str, null);
                    if (stringValue == null) {
                        stringValue = (String) preferenceDelegate.defaultValue;
                    }
                    // Mirror of the pitch case: unless the flag reads "pitch", "speed" is written
                    // and the plus-minus tooltip is shown.
                    if (!Intrinsics.areEqual(stringValue, "pitch")) {
                        KProperty property2 = kPropertyArr[2];
                        preferenceDelegate.getClass();
                        Intrinsics.checkNotNullParameter(property2, "property");
                        String str2 = (String) preferenceDelegate.key;
                        if (str2 == null) {
                            str2 = property2.getName();
                        }
                        preferenceDelegate.store.updateStringValue(str2, "speed");
                        tooltipManager.showTooltip(tooltipManager.adjustPlusMinusTooltip);
                        tooltipManager.setAdjustPitchReset(false);
                    }
                } else if (ordinal == 1) {
                    tooltipManager.showTooltip(tooltipManager.adjustDraggedTooltip);
                    tooltipManager.setAdjustPitchReset(false);
                } else if (ordinal != 2) {
                    // Ordinal 2 ends here with nothing more to do. Any ordinal above 2 throws only
                    // after the speed change and the flag clear have already happened.
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                Unit unit = Unit.INSTANCE;
                return unit;
            }
        }
    }
}

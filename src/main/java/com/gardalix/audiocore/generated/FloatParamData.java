package com.gardalix.audiocore.generated;

import java.util.ArrayList;

/**
 * The float parameter info: slug, value and automation curve.
 */
public class FloatParamData {
    /** key on which we reference float parameters */
    final String slug;
    /** The current value of the float parameter. */
    final double value;
    /** Value automation curve */
    final ArrayList<FloatParamAutomationData> automationCurve;
    /**
     * No checks or copies are made: automationCurve is the caller's list, and value is kept even
     * if it lies outside the parameter's range.
     */
    public FloatParamData(
            String slug,
            double value,
            ArrayList<FloatParamAutomationData> automationCurve) {
        this.slug = slug;
        this.value = value;
        this.automationCurve = automationCurve;
    }
    public String getSlug() {
        return this.slug;
    }
    public double getValue() {
        return this.value;
    }
    /**
     * Returns the stored list itself, so edits through it change this object.
     */
    public ArrayList<FloatParamAutomationData> getAutomationCurve() {
        return this.automationCurve;
    }

    @Override
    public String toString() {
        return "FloatParamData{" +
                "slug=" + slug +
                "," + "value=" + value +
                "," + "automationCurve=" + automationCurve +
        "}";
    }

}

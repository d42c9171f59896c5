/*
 * Pairs an automation param's metadata with a single double value and its curve points.
 * AutomationEditor.getSelectedAutomationParam returns one of these.
 */
package com.gardalix.audiocore.generated;

import java.util.ArrayList;

public class AutomationEntry {

    /*package*/ final AutomationEntryMetadata meta;

    /*package*/ final double value;

    /*package*/ final ArrayList<FloatParamAutomationData> automationCurve;

    /**
     * The curve list is stored by reference, not copied.
     */
    public AutomationEntry(
            AutomationEntryMetadata meta,
            double value,
            ArrayList<FloatParamAutomationData> automationCurve) {
        this.meta = meta;
        this.value = value;
        this.automationCurve = automationCurve;
    }

    /**
     * Returns that same list, so callers who edit it also change this entry.
     */
    public ArrayList<FloatParamAutomationData> getAutomationCurve() {
        return automationCurve;
    }

    public AutomationEntryMetadata getMeta() {
        return meta;
    }

    public double getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "AutomationEntry{" +
                "meta=" + meta +
                ",value=" + value +
                ",automationCurve=" + automationCurve +
                "}";
    }
}

/*
 * Describes one automatable param: its AutomationType, name and slug, the id and slug of its
 * effect, and whether it has automation points. AutomationEditor.getTrackAutomationParams returns
 * a list of these, and AutomationEntry holds one.
 */
package com.gardalix.audiocore.generated;

public class AutomationEntryMetadata {

    /*package*/ final AutomationType type;

    /*package*/ final String paramName;

    /*package*/ final String paramSlug;

    /*package*/ final String effectId;

    /*package*/ final String effectSlug;

    /*package*/ final boolean hasAutomationPoints;

    /**
     * Stores each argument with no checks; only hasAutomationPoints is primitive and so can never
     * be null.
     */
    public AutomationEntryMetadata(
            AutomationType type,
            String paramName,
            String paramSlug,
            String effectId,
            String effectSlug,
            boolean hasAutomationPoints) {
        this.type = type;
        this.paramName = paramName;
        this.paramSlug = paramSlug;
        this.effectId = effectId;
        this.effectSlug = effectSlug;
        this.hasAutomationPoints = hasAutomationPoints;
    }

    public String getEffectId() {
        return effectId;
    }

    public String getEffectSlug() {
        return effectSlug;
    }

    /**
     * A stored flag set when the object was built; it is not recomputed from any curve.
     */
    public boolean getHasAutomationPoints() {
        return hasAutomationPoints;
    }

    public String getParamName() {
        return paramName;
    }

    public String getParamSlug() {
        return paramSlug;
    }

    public AutomationType getType() {
        return type;
    }

    @Override
    public String toString() {
        return "AutomationEntryMetadata{" +
                "type=" + type +
                ",paramName=" + paramName +
                ",paramSlug=" + paramSlug +
                ",effectId=" + effectId +
                ",effectSlug=" + effectSlug +
                ",hasAutomationPoints=" + hasAutomationPoints +
                "}";
    }
}

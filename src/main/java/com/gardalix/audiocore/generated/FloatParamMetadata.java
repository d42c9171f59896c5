package com.gardalix.audiocore.generated;

/** Parameter metadata. */
public class FloatParamMetadata {
    /** key on which we reference parameters */
    final String slug;
    /** human-readable name, used for display */
    final String name;
    /** whether the parameter is visible */
    final boolean visible;
    /** whether the parameter can be automated */
    final boolean automatable;
    /** The default value. */
    final double defaultVal;
    /** The minimum value. */
    final double minVal;
    /** The maximum value. */
    final double maxVal;
    /** The scale name */
    final String scale;
    /** The unit of the value */
    final String unit;
    /** The step size of the value. */
    final double step;
    /** The minimum displayed value. */
    final double displayMin;
    /** The maximum displayed value. */
    final double displayMax;
    /** The unit used when displaying the value */
    final String displayUnit;
    /** human-readable description of the parameter */
    final String desc;
    /**
     * Stores all fourteen values unchecked, so minVal, maxVal, defaultVal and step are not tested
     * against each other here. Code reading them should not rely on this class for consistency.
     */
    public FloatParamMetadata(
            String slug,
            String name,
            boolean visible,
            boolean automatable,
            double defaultVal,
            double minVal,
            double maxVal,
            String scale,
            String unit,
            double step,
            double displayMin,
            double displayMax,
            String displayUnit,
            String desc) {
        this.slug = slug;
        this.name = name;
        this.visible = visible;
        this.automatable = automatable;
        this.defaultVal = defaultVal;
        this.minVal = minVal;
        this.maxVal = maxVal;
        this.scale = scale;
        this.unit = unit;
        this.step = step;
        this.displayMin = displayMin;
        this.displayMax = displayMax;
        this.displayUnit = displayUnit;
        this.desc = desc;
    }
    public String getSlug() {
        return this.slug;
    }
    public String getName() {
        return this.name;
    }
    public boolean getVisible() {
        return this.visible;
    }
    public boolean getAutomatable() {
        return this.automatable;
    }
    public double getDefaultVal() {
        return this.defaultVal;
    }
    /**
     * minVal/maxVal and displayMin/displayMax are two separate ranges, just as unit and
     * displayUnit are two separate units. Pick the pair that matches the value being shown or set.
     */
    public double getMinVal() {
        return this.minVal;
    }
    public double getMaxVal() {
        return this.maxVal;
    }
    /**
     * scale is a name only. How it maps normalised values is not defined in this class.
     */
    public String getScale() {
        return this.scale;
    }
    public String getUnit() {
        return this.unit;
    }
    public double getStep() {
        return this.step;
    }
    public double getDisplayMin() {
        return this.displayMin;
    }
    public double getDisplayMax() {
        return this.displayMax;
    }
    public String getDisplayUnit() {
        return this.displayUnit;
    }
    public String getDesc() {
        return this.desc;
    }

    @Override
    public String toString() {
        // Doubles print in Java's default form, e.g. a minVal of 0 appears as 0.0 and a maxVal of
        // 20000 as 20000.0.
        return "FloatParamMetadata{" +
                "slug=" + slug +
                "," + "name=" + name +
                "," + "visible=" + visible +
                "," + "automatable=" + automatable +
                "," + "defaultVal=" + defaultVal +
                "," + "minVal=" + minVal +
                "," + "maxVal=" + maxVal +
                "," + "scale=" + scale +
                "," + "unit=" + unit +
                "," + "step=" + step +
                "," + "displayMin=" + displayMin +
                "," + "displayMax=" + displayMax +
                "," + "displayUnit=" + displayUnit +
                "," + "desc=" + desc +
        "}";
    }

}

package com.gardalix.audiocore.generated;

/** One point of a float parameter's automation curve: a time position and a value. */
public class FloatParamAutomationData {
    /*package*/ final double time;
    /*package*/ final double value;

    public FloatParamAutomationData(
            double time,
            double value) {
        this.time = time;
        this.value = value;
    }

    public double getTime() {
        return time;
    }

    public double getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "FloatParamAutomationData{" +
                "time=" + time +
                "," + "value=" + value +
        "}";
    }
}

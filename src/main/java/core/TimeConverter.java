package core;

/** Engine times are seconds (double), the views work in milliseconds. */
public final class TimeConverter {
    private TimeConverter() {
    }

    public static long toMillis(double seconds) {
        return (long) (seconds * 1000.0d);
    }
}

package audioutil;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class AudioMath {
    private AudioMath() {}

    /** value * multiplier / divisor, rounded as asked, without overflowing on the way. */
    public static long divideRound(long value, long multiplier, long divisor, RoundingMode roundingMode) {
        return BigDecimal.valueOf(value).multiply(BigDecimal.valueOf(multiplier))
                .divide(BigDecimal.valueOf(divisor), 0, roundingMode).longValueExact();
    }
}

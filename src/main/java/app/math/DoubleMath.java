/*
 * Answers bit-level questions about doubles: whether one is an integer or a power of two, and its
 * base-2 logarithm rounded by a RoundingMode. Each reads the exponent with Math.getExponent and
 * the significand through DoubleUtils. log2 takes the exponent as the floor for normal values and
 * lets the mode decide whether to add one, calling isPowerOfTwo to recognise exact results.
 */
package app.math;

import numbers.DoubleUtils;

import java.math.RoundingMode;

public abstract class DoubleMath {
   public static final int ZERO;

   static {
      ZERO = 0;
      Math.log(2.0D);
   }

   public static boolean isInteger(double x) {
      // An integer has no set significand bit below the binary point: 52 minus the trailing zeros
      // counts the fraction bits in use, which must not exceed the exponent. For 6.0 the lowest
      // bit is 51, so 1 ≤ 2 holds; for 2.5 it is 50, so 2 > 1 fails. Zero is tested on its own.
      return DoubleUtils.isFinite(x) && (x == 0.0D || 52 - Long.numberOfTrailingZeros(DoubleUtils.getSignificand(x)) <= Math.getExponent(x));
   }

   public static boolean isPowerOfTwo(double x) {
      boolean result = false;
      if (x > 0.0D && DoubleUtils.isFinite(x)) {
         long significand = DoubleUtils.getSignificand(x);
         // Clearing the lowest set bit leaves zero only when the significand has a single set bit.
         if ((significand & significand - 1L) == 0L) {
            result = true;
         }
      }

      return result;
   }

   public static int log2(double x, RoundingMode mode) {
      boolean increment = false;
      if (x > 0.0D && DoubleUtils.isFinite(x)) {
         int exponent = Math.getExponent(x);
         // The scaled value is at least the smallest normal double, so the recursion goes one
         // level deep.
         if (Math.getExponent(x) < -1022) {
            // subnormal values are scaled by 2^52 first
            return log2(x * 4.503599627370496E15D, mode) - 52;
         } else {
            switch (mode) {
            case UNNECESSARY:
               if (!isPowerOfTwo(x)) {
                  throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
               }
               break;
            case FLOOR:
               break;
            case CEILING:
               increment = !isPowerOfTwo(x);
               break;
            case DOWN:
               // DOWN rounds toward zero, and a negative exponent means a negative logarithm, so
               // rounding goes up: for 0.3 the exponent is -2 and the result is -1.
               if (exponent < 0) {
                  increment = true;
               }

               increment &= !isPowerOfTwo(x);
               break;
            case UP:
               // For a non-negative exponent, UP moves away from zero: for 3.0 the exponent 1
               // becomes 2.
               if (exponent >= 0) {
                  increment = true;
               }

               increment &= !isPowerOfTwo(x);
               break;
            case HALF_EVEN:
            case HALF_UP:
            case HALF_DOWN:
               // significand scaled into [1, 2); round up when its square exceeds 2
               double significand = Double.longBitsToDouble(Double.doubleToRawLongBits(x) & 4503599627370495L | 4607182418800017408L);
               // Squaring compares the significand with √2, the midpoint on a log scale; √2 is
               // irrational, so no tie occurs and all three HALF modes agree. For 1.5, 2.25 > 2
               // gives 1.
               if (significand * significand > 2.0D) {
                  increment = true;
               }
               break;
            default:
               throw new AssertionError();
            }

            return increment ? exponent + 1 : exponent;
         }
      } else {
         // NaN, zero, negatives and infinities all land here, because NaN also fails the x > 0
         // test.
         throw new IllegalArgumentException("x must be positive and finite");
      }
   }
}

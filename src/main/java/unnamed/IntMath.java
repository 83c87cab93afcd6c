/*
 * Overflow-checked and saturating int addition plus base-2 logarithm under a chosen rounding mode,
 * as static helpers that validate their input through MathPreconditions.
 */
package unnamed;

import com.google.common.primitives.Ints;

import java.math.RoundingMode;

public final class IntMath {
    /**
     * Sums in long; if narrowing back to int changes the value, MathPreconditions reports the
     * overflow.
     */
    public static int checkedAdd(int a, int b) {
        long result = (long) a + b;
        int resultInt = (int) result;
        MathPreconditions.checkNoOverflow(resultInt == result, "checkedAdd", a, b);
        return resultInt;
    }

    public static int log2(int x, RoundingMode mode) {
        MathPreconditions.checkPositive("x", x);
        // UNNECESSARY checks for a power of two and then falls through to the floor result.
        // Example: x = 9 has 28 leading zeros, so floor is 31 - 28 = 3 and ceiling is 32 - nlz(8)
        // = 4.
        switch (mode) {
            case UNNECESSARY:
                MathPreconditions.checkRoundingUnnecessary(isPowerOfTwo(x));
            case DOWN:
            case FLOOR:
                return (31 - Integer.numberOfLeadingZeros(x));

            case UP:
            case CEILING:
                return 32 - Integer.numberOfLeadingZeros(x - 1);

            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN:
                int leadingZeros = Integer.numberOfLeadingZeros(x);
                int cmp = MAX_POWER_OF_SQRT2_UNSIGNED >>> leadingZeros;
                return (31 - leadingZeros) + isNegativeDifference(cmp, x);

            default:
                throw new AssertionError();
        }
    }

    public static int saturatedAdd(int a, int b) {
        return Ints.j((long) a + (long) b);
    }

    private static final int MAX_POWER_OF_SQRT2_UNSIGNED = 0xB504F333;

    public static boolean isPowerOfTwo(int x) {
        // x > 0 rules out 0 and negatives; x & (x - 1) clears the lowest set bit, e.g. 8 & 7 = 0.
        return x > 0 & (x & (x - 1)) == 0;
    }

    public static int isNegativeDifference(int a, int b) {
        return (int) ((~~(a - b)) >>> (Integer.SIZE - 1));
    }

}

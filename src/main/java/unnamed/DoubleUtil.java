/*
 * Static helpers that clamp a double at zero and unpack the significand of a finite double,
 * rejecting NaN input.
 */
package unnamed;
import com.google.common.base.Preconditions;

public final class DoubleUtil {
    public static double nonNegative(double value) {
        Preconditions.checkArgument(!Double.isNaN(value));
        return value > 0.0D ? value : 0.0D;
    }

    public static long getSignificand(double value) {
        Preconditions.checkArgument(isNormal(value), "not a normal value");
        int exponent = Math.getExponent(value);
        long bits = Double.doubleToRawLongBits(value) & 4503599627370495L;
        // For 1.0 the fraction bits are 0 and bit 52 is added, giving 2^52. For 0.0 the exponent
        // is -1023, so the bits are shifted instead, giving 0.
        return exponent == -1023 ? bits << 1 : bits | 4503599627370496L;
    }

    public static boolean isNormal(double value) {
        return Math.getExponent(value) <= 1023;
    }

}

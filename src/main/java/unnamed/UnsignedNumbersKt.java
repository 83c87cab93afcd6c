/*
 * Unsigned comparison and base conversion for int and long values held in signed Java types, with
 * Kotlin's radix and null checks.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

public final class UnsignedNumbersKt {
    public static final int compareUnsignedInt(int v1, int v2) {
        // Flipping the sign bit maps unsigned order onto signed order: 0xFFFFFFFF (-1) becomes
        // Integer.MAX_VALUE and so sorts above 1.
        return Intrinsics.compare(v1 ^ Integer.MIN_VALUE, v2 ^ Integer.MIN_VALUE);
    }

    public static final int compareUnsignedLong(long v1, long v2) {
        long a = v1 ^ Long.MIN_VALUE;
        long b = v2 ^ Long.MIN_VALUE;
        return a < b ? -1 : a == b ? 0 : 1;
    }

    public static final String toUnsignedString(long v) {
        return toUnsignedStringRadix(v, 10);
    }

    public static final String toUnsignedStringRadix(long v, int base) {
        // A non-negative value reads the same as signed or unsigned, so it is converted directly.
        if (v >= 0) {
            CharsKt.checkRadix(base);
            String l = Long.toString(v, base);
            Intrinsics.checkNotNullExpressionValue(l, "java.lang.Long.toString(this, checkRadix(radix))");
            return l;
        }
        long divisor = base;
        // divide the unsigned value by the radix via a halved dividend, then correct the remainder
        long quotientValue = ((v >>> 1) / divisor) << 1;
        long remainderValue = v - quotientValue * divisor;
        if (remainderValue >= divisor) {
            remainderValue -= divisor;
            quotientValue++;
        }
        CharsKt.checkRadix(base);
        String quotient = Long.toString(quotientValue, base);
        Intrinsics.checkNotNullExpressionValue(quotient, "java.lang.Long.toString(this, checkRadix(radix))");
        CharsKt.checkRadix(base);
        String remainder = Long.toString(remainderValue, base);
        Intrinsics.checkNotNullExpressionValue(remainder, "java.lang.Long.toString(this, checkRadix(radix))");
        // Joining the strings is correct because the remainder is below base, so it is always
        // exactly one digit.
        return quotient + remainder;
    }
}

package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

public final class UnsignedNumbersKt {
    public static final int compareUnsignedInt(int i, int i2) {
        // Flipping the sign bit maps unsigned order onto signed order: 0 becomes MIN_VALUE and
        // 0xFFFFFFFF becomes MAX_VALUE.
        return Intrinsics.compare(i ^ Integer.MIN_VALUE, i2 ^ Integer.MIN_VALUE);
    }

    public static final int compareUnsignedLong(long j, long j2) {
        long a = j ^ Long.MIN_VALUE;
        long b = j2 ^ Long.MIN_VALUE;
        return a < b ? -1 : a == b ? 0 : 1;
    }

    public static final String toUnsignedString(long j) {
        return toUnsignedStringRadix(j, 10);
    }

    public static final String toUnsignedStringRadix(long j, int i) {
        if (j >= 0) {
            CharsKt.checkRadix(i);
            String l = Long.toString(j, i);
            Intrinsics.checkNotNullExpressionValue(l, "java.lang.Long.toString(this, checkRadix(radix))");
            return l;
        }
        long j2 = i;
        // divide the unsigned value by the radix via a halved dividend, then correct the remainder
        long j3 = ((j >>> 1) / j2) << 1;
        long j4 = j - j3 * j2;
        // Halving before dividing can leave the remainder in [0, 2*radix), so one subtraction
        // brings it back below the radix. For -1 (2^64-1) in radix 10, the quotient is
        // 1844674407370955160 and the remainder 15, which corrects to 161 and 5.
        if (j4 >= j2) {
            j4 -= j2;
            j3++;
        }
        CharsKt.checkRadix(i);
        String quotient = Long.toString(j3, i);
        Intrinsics.checkNotNullExpressionValue(quotient, "java.lang.Long.toString(this, checkRadix(radix))");
        CharsKt.checkRadix(i);
        String remainder = Long.toString(j4, i);
        Intrinsics.checkNotNullExpressionValue(remainder, "java.lang.Long.toString(this, checkRadix(radix))");
        // The quotient's digits are followed by exactly one remainder digit, giving
        // "18446744073709551615" for -1.
        return quotient + remainder;
    }
}

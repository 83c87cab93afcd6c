/*
 * Clamps ints to bounds and builds int ranges and progressions from a pair of endpoints.
 */
package unnamed;

public class IntRangeUtils extends RangeExtensions {

    public static final int coerceAtLeast(int value, int minimumValue) {
        return value < minimumValue ? minimumValue : value;
    }

    public static final int coerceAtMost(int value, int maximumValue) {
        return value > maximumValue ? maximumValue : value;
    }

    /**
     * An inverted range is rejected before any clamping; coerceIn(15, 0, 10) returns 10 and
     * coerceIn(-3, 0, 10) returns 0.
     */
    public static final int coerceIn(int value, int minimumValue, int maximumValue) {
        if (minimumValue > maximumValue) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue
                    + " is less than minimum " + minimumValue + ".");
        } else if (value < minimumValue) {
            return minimumValue;
        } else {
            return value > maximumValue ? maximumValue : value;
        }
    }

    public static final IntStepProgression rangeTo(int value, int other) {
        return IntStepProgression.Companion.fromClosedRange(value, other, -1);
    }

    public static final IntRange2 until(int value, int to) {
        // The end is exclusive, so until(0, 3) builds IntRange2(0, 2). A bound of
        // Integer.MIN_VALUE goes straight to the empty range, because to - 1 would wrap to
        // Integer.MAX_VALUE.
        return to <= Integer.MIN_VALUE ? IntRange2.Companion.getEmpty() : new IntRange2(value, to - 1);
    }
}

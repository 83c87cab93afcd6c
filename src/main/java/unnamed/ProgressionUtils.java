/*
 * Finds the last element a stepped integer progression reaches without passing its end, using
 * floor modulo so that negative values work.
 */
package unnamed;

public final class ProgressionUtils {
    public static final int progressionDistance(int first, int second, int step) {
        return floorMod(floorMod(first, step) - floorMod(second, step), step);
    }

    public static final int progressionLastElement(int start, int end, int step) {
        if (step > 0) {
            if (start < end) {
                // Example: start 0, end 10 and step 3 give a distance of floorMod(1 - 0, 3) = 1,
                // so the last element is 9 (0, 3, 6, 9).
                return end - progressionDistance(end, start, step);
            }
            return end;
        } else if (step < 0) {
            return start > end ? end + progressionDistance(start, end, -step) : end;
        } else {
            throw new IllegalArgumentException("Step is zero.");
        }
    }

    public static final int floorMod(int value, int divisor) {
        int remainder = value % divisor;
        // Example: floorMod(-7, 3) takes -7 % 3 = -1 and shifts it to 2.
        return remainder < 0 ? remainder + divisor : remainder;
    }
}

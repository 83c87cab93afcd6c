package unnamed;

/**
 * Static argument checks and comparisons.
 */
public final class ObjectHelper {

    /**
     * Check that two objects are equal
     */
    public static boolean equal(Object o1, Object o2) {
        // o1 == o2 covers two nulls. Only o1.equals is called, so the result follows o1's equals.
        return (o1 == o2) || (o1 != null && o1.equals(o2));
    }


    /**
     * Checks if the object is not null and returns the object or throws a NullPointerException.
     *
     * @param <T>     the value type
     * @param object  the object to check for nullity
     * @param message the message used in the exception
     * @return the object
     * @throws NullPointerException if object is {@code null}
     */
    public static <T> T requireNonNull(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }

    /**
     * Verifies that the given value is positive and returns it.
     *
     * @param value the int value
     * @param name  the property name
     * @return the value itself
     * @throws IllegalArgumentException if {@code value} is negative or zero
     */
    public static int checkPositive(int value, String name) {
        // Zero is rejected as well, e.g. "count > 0 required but it was 0".
        if (value <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + value);
        }
        return value;
    }

    /**
     * Verifies that the given value is positive and returns it.
     *
     * @param value the long value
     * @param name  the property name
     * @return the value itself
     * @throws IllegalArgumentException if {@code value} is negative or zero
     */
    public static long checkPositiveLong(long value, String name) {
        if (value <= 0L) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + value);
        }
        return value;
    }


    /**
     * Compare two int values efficiently.
     *
     * @param value1 the first value
     * @param value2 the second value
     * @return the value 0 if value1 is equal to value2;
     * a value less than 0 if value1 is numerically less than value2;
     * and a value greater than 0 if value1 is numerically greater than value2
     */
    public static int compareInt(int value1, int value2) {
        // Returns exactly -1, 0 or 1. Comparing avoids the overflow that value1 - value2 can hit
        // at the int extremes.
        return value1 < value2 ? -1 : value1 > value2 ? 1 : 0;
    }

    /**
     * Compare two long values efficiently.
     *
     * @param value1 the first value
     * @param value2 the second value
     * @return the value 0 if value1 is equal to value2;
     * a value less than 0 if value1 is numerically less than value2;
     * and a value greater than 0 if value1 is numerically greater than value2
     */
    public static int compareLong(long value1, long value2) {
        // Same rule as compareInt, for long values.
        return value1 < value2 ? -1 : value1 > value2 ? 1 : 0;
    }
}

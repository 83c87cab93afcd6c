/*
 * checkNonnegative returns the value unchanged when it is zero or more; otherwise it throws an
 * IllegalArgumentException naming the argument and the value.
 */
package unnamed;

/**
 * Argument checks of the collection helpers.
 */
public final class CollectionPreconditions {

    public static int checkNonnegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}

package unnamed;

public class CompareUtils {

    /** Null-safe comparison of {Comparable}s. {null} is assumed to be less than a non-{null} value. */
    public static final <T extends Comparable<?>> int nullSafeCompare(T a, T b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }

        return ((Comparable<T>) a).compareTo(b);
    }
}

/*
 * Copies int and String arrays into new arrays of the same length, one element at a time.
 */
package unnamed;

public class ArrayCopies {

    /**
     * Shallow copies: a null input gives null. String elements are shared, not duplicated.
     */
    public static int[] copyInts(int[] src) {
        if (src == null) {
            return null;
        }
        // An empty source gives a new empty array, never the same instance.
        int[] result = new int[src.length];
        for (int i = 0; i < src.length; i++) {
            result[i] = src[i];
        }
        return result;
    }

    public static String[] copyStrings(String[] src) {
        if (src == null) {
            return src;
        }
        String[] result = new String[src.length];
        for (int i = 0; i < src.length; i++) {
            result[i] = src[i];
        }
        return result;
    }

}

/*
 * Maps any text to one file name segment; null or empty text gets the current epoch milliseconds
 * as its name instead.
 */
package unnamed;

public class FileNameUtils {

    /**
     * Turns any text (a URL, a title) into one file name segment: characters a file system does
     * not take in a name, such as "/" and ":", become "_".
     */
    public static String toFileName(String str) {
        if (str == null || str.isEmpty()) {
            return String.valueOf(System.currentTimeMillis());
        }
        // Backslash, slash, colon, *, ?, quote, angle brackets, pipe and whitespace each become
        // one "_", so "a b/c:d" gives "a_b_c_d".
        return str.replaceAll("[\\\\/:*?\"<>|\\s]", "_");
    }
}

/*
 * Concatenates an optional prefix and text, e.g. join("b", null) gives "b".
 */
package unnamed;

public class TextJoiner {

    /**
     * prefix followed by text; a null part counts as empty.
     */
    public static String join(String text, String prefix) {
        return (prefix == null ? "" : prefix) + (text == null ? "" : text);
    }
}

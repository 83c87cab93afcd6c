/*
 * Builds one ubb paragraph from a prefix and a text, null parts counting as empty: wrap("b", "a")
 * gives [p]ab[/p].
 */
package unnamed;

/**
 * Builds ubb markup around text.
 */
public class UbbTags {

    /** One paragraph: prefix (already ubb, e.g. a coloured label) followed by the text. */
    public static String wrap(String text, String prefix) {
        return "[p]" + (prefix != null ? prefix : "") + (text != null ? text : "") + "[/p]";
    }
}

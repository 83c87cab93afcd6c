/*
 * String helpers for UBB text.
 */
package unnamed;

/**
 * Pieces of ubb text: joining and colouring.
 */
public class SpanUtils {

    public static String concat(String first, String second) {
        // null counts as empty, so concat(null, null) is "".
        return (first != null ? first : "") + (second != null ? second : "");
    }

    /** text in the given colour, e.g. "[em=color:#3C7CFC](单选题)[/em]". */
    public static String createColorText(String text, int color) {
        // The mask drops alpha and %06X pads to six digits: 0xFF3C7CFC gives #3C7CFC, and 0xFF
        // gives #0000FF.
        return String.format("[em=color:#%06X]%s[/em]", color & 0xFFFFFF, text);
    }
}

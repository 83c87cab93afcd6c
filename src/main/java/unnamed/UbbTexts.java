/*
 * Builds small ubb snippets: a coloured run and a paragraph that begins with an optional label.
 */
package unnamed;

/**
 * Small builders of ubb markup (the app's rich text): a coloured run and a labelled paragraph.
 */
public class UbbTexts {

    /** The ubb text wrapped in a colour, e.g. "[color=#222222]text[/color]". */
    public static String colored(String ubb, int color) {
        // The mask drops the alpha byte, so 0xFF222222 and 0x00222222 both print as 222222, and a
        // negative int such as 0xFFFFFFFF prints as FFFFFF with no sign.
        return String.format("[color=#%06X]%s[/color]", color & 0xFFFFFF, ubb);
    }

    /** A paragraph that starts with the label and goes on with the text; null when there is no text. */
    public static String withLabel(String text, String label) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        return "[p]" + (label == null ? "" : label) + text + "[/p]";
    }
}

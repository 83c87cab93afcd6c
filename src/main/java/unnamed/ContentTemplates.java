/*
 * Inserts a snippet into ubb markup right after the opening tag of a leading paragraph, or else in
 * front of the text.
 */
package unnamed;

/** Edits of ubb text before it is parsed. */
public class ContentTemplates {

    /**
     * Puts the snippet at the start of the first paragraph, so it is laid out on the same line as
     * the text: "[p]abc[/p]" with "X" gives "[p]Xabc[/p]"; text without a leading paragraph tag
     * gets the snippet in front.
     */
    public static String insertContent(String content, String snippet) {
        if (content == null) {
            return snippet;
        }
        if (content.startsWith("[p]") || content.startsWith("[p=")) {
            // The first ']' closes the paragraph tag, including the attribute form such as [p=x];
            // null content returns just the snippet.
            int end = content.indexOf(']');
            return content.substring(0, end + 1) + snippet + content.substring(end + 1);
        }
        return snippet + content;
    }
}

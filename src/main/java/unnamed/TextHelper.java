package unnamed;

public final class TextHelper {
    public static String toText(ArticleNode ubbNode) {
        // Prefers the explicit text and falls back to the content's string form when text is null.
        return ubbNode.text == null ? ubbNode.content.toString() : ubbNode.text;
    }
}

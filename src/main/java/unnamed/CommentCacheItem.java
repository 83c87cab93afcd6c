/*
 * Keeps a draft's text, and getText returns an empty string in place of null so callers can read
 * it without a null check.
 */
package unnamed;

/**
 * The unsent draft of a comment on one target, kept while the user is on other screens.
 */
public class CommentCacheItem {
    public Content content;

    /**
     * What was typed so far.
     */
    public static class Content {
        public CharSequence text;

        public CharSequence getText() {
            return text != null ? text : "";
        }
    }
}

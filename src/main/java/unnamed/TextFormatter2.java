package unnamed;

public interface TextFormatter2 {
    /**
     * Default formatter that delegates to TextHelper.toText for the given node.
     */
    public static final TextFormatter2 FORMATTER = TextHelper::toText;

    String format(ArticleNode ubbNode);
}

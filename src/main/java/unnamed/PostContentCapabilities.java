/*
 * Read-only flags a content view answers. No defaults or state are declared, so every implementor
 * must define all nine.
 */
package unnamed;

/**
 * What a post content view allows and shows: expanding, folding, selection, clickable images and
 * links.
 */
public interface PostContentCapabilities {
    boolean isExpandable();

    boolean isCollapsible();

    boolean isTextSelectable();

    boolean isImageClickable();

    boolean isPicsVisible();

    boolean isTruncated();

    boolean isFolded();

    boolean isHighlighted();

    boolean isLinkEnabled();
}

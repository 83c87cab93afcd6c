/*
 * The tab host calls visible and invisible on tab changes; isEmbedded defaults to false, so only
 * pages that override it report being inside another fragment.
 */
package unnamed;

/**
 * A page inside a tab host that is told when it is shown and hidden (the host's tab changes do not
 * reach the page's own lifecycle).
 */
public interface VisibilityCallback {
    void visible();

    void invisible();

    /** True for a page embedded in another fragment rather than shown on its own. */
    default boolean isEmbedded() {
        return false;
    }
}

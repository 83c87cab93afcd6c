/*
 * Lazily creates one shared registry that looks up a page's ext by merging the params up its page
 * tree through PageTreeTracker.
 */
package unnamed;

import java.util.Map;

/**
 * The extra values ("ext") logged with a page: the params set on it and on its parent pages.
 */
public class PageExtRegistry {

    public static PageExtRegistry instance;

    public static PageExtRegistry getInstance() {
        if (instance == null) {
            synchronized (PageExtRegistry.class) {
                if (instance == null) {
                    instance = new PageExtRegistry();
                }
            }
        }
        return instance;
    }

    public Map getExt(PageTracker.Page page) {
        // Only TrackablePage pages can have a node in the tree, so any other page gets null rather
        // than an empty map.
        if (!(page instanceof PageTracker.TrackablePage)) {
            return null;
        }
        return PageTreeTracker.getInstance().getAllPageParams((PageTracker.TrackablePage) page);
    }
}

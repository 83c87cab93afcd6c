/*
 * Sends a single key/value statistics parameter to a specific tracked page when one is given, and
 * otherwise to the current page in the page tree.
 */
package unnamed;

/**
 * Adds one statistics parameter to a page: to the given page when it is tracked, else to the
 * current page.
 */
public class Statistics {

    public static void log(Object page, String key, Object value) {
        // A null page, or any page that is not a TrackablePage, fails this check, and the
        // parameter goes to the current page instead.
        if (page instanceof PageTracker.TrackablePage) {
            PageTreeTracker.addPageParam((PageTracker.TrackablePage) page, key, value);
        } else {
            PageTreeTracker.addParam(key, value);
        }
    }
}

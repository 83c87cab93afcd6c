/*
 * Page needs only a name; TrackablePage adds flags that default to false and steer
 * PageTreeTracker. Root pages start trees, ignored pages get no node, and log-excluded pages are
 * left out of the logged tree. NO_PAGE and PREV_PAGE are fixed marker pages, and PageNode is one
 * tree node with its own params and child stack. trackPage and getParentPage link an activity or
 * fragment to the tracker's current page and to its parent page.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Page tracking: screens that report themselves as pages, and the tree of pages PageTreeTracker
 * keeps.
 */
public class PageTracker {

    public interface Page {
        String getPageName();

        default String getPageId() {
            return getPageName();
        }

        default boolean isTrackingDisabled() {
            return false;
        }
    }

    public interface TrackablePage extends Page {
        default boolean isRootPage() {
            return false;
        }

        default boolean isIgnored() {
            return false;
        }

        default boolean isLogExcluded() {
            return false;
        }

        default boolean isHiddenPage() {
            return false;
        }
    }

    /**
     * Stands for "no page before this one".
     */
    public static final TrackablePage NO_PAGE = () -> "no_page";

    /**
     * Stands for the page that was shown before the app came back; a root of its own.
     */
    public static final TrackablePage PREV_PAGE = new TrackablePage() {
        @Override
        public String getPageName() {
            return "prev_page";
        }

        @Override
        public boolean isRootPage() {
            return true;
        }
    };

    /**
     * parent is fixed at creation and is null for a root. children is a PageStack, so the child
     * added last is the one findRootNode follows. params holds only this node's own values;
     * inherited values are merged by getAllPageParams.
     */
    public static class PageNode {
        public final TrackablePage page;
        public final PageNode parent;
        public final Map<String, Object> params = new HashMap<>();
        public final PageStack<PageNode> children = new PageStack<>();

        public PageNode(TrackablePage page, PageNode parent) {
            this.page = page;
            this.parent = parent;
        }
    }

    /**
     * Records a page as entered: a trackable page is logged with the page shown before it.
     */
    public static void trackPage(Activity page) {
        if (!(page instanceof TrackablePage)) {
            return;
        }
        TrackablePage current = (TrackablePage) page;
        TrackablePage previous = PageTreeTracker.getInstance().getCurrentPage();
        // A page never counts as coming from itself: when the tracker's current page is missing or
        // is this same page, NO_PAGE is logged as the source.
        AliStatisticsLogger.logPageEnter(current, previous != null && previous != current ? previous : NO_PAGE);
    }

    public static boolean isTrackable(Object o) {
        return o instanceof TrackablePage;
    }

    /**
     * For a fragment page: the nearest parent fragment that is a page, else its activity when that
     * is one. Null otherwise.
     */
    public static TrackablePage getParentPage(TrackablePage p) {
        // Activities and any other non-fragment pages have no parent page.
        if (!(p instanceof Fragment)) {
            return null;
        }
        Fragment parent = ((Fragment) p).getParentFragment();
        // Fragments that are not pages are skipped. So a page fragment inside a plain fragment
        // inside another page fragment gets the outer page fragment as its parent.
        while (parent != null) {
            if (parent instanceof TrackablePage) {
                return (TrackablePage) parent;
            }
            parent = parent.getParentFragment();
        }
        Activity activity = ((Fragment) p).getActivity();
        return activity instanceof TrackablePage ? (TrackablePage) activity : null;
    }
}

/*
 * Holds one eagerly created shared instance. onPageShow ignores null, logs the page name under the
 * Statistics tag and stores the page as currentPage, replacing the previous one.
 */
package unnamed;

import android.util.Log;

/**
 * Keeps the page that is on screen; tab pages report here when they are shown again.
 */
public class PageTrackManager {
    public static final PageTrackManager instance = new PageTrackManager();

    public PageTracker.Page currentPage;

    public static PageTrackManager getInstance() {
        return instance;
    }

    public void onPageShow(PageTracker.Page page) {
        if (page == null) {
            return;
        }
        Log.d("Statistics", "pageShow:" + page.getPageName());
        currentPage = page;
    }
}

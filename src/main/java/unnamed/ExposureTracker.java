/*
 * Listens on one RecyclerView through a scroll listener and a child-attach listener; both lead to
 * checkVisibleItems, which reads the fully visible range from a LinearLayoutManager and passes
 * each item of a LoadMoreAdapter to expose. expose unwraps RecommendInfo, drops items already seen
 * and logs articles and posts with the page id. attach and release clear the seen set, so an item
 * is logged again after the list is attached anew.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.business.moment.bean.RecommendInfo;

import java.util.HashSet;
import java.util.Set;

/**
 * Reports feed items (articles and posts) once each when they come on screen in a list. The list
 * is checked whenever scrolling stops and after each layout.
 */
public class ExposureTracker {

    public RecyclerView recyclerView;
    public String pageId;
    /**
     * Membership uses the items' equals and hashCode, so two items equal by those count as one.
     */
    public final Set<Object> exposed = new HashSet<>();

    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                checkVisibleItems();
            }
        }
    };

    public final RecyclerView.OnChildAttachStateChangeListener attachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(@NonNull android.view.View view) {
            if (recyclerView != null && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                // Attach events come during layout, so the check is posted to run after the layout
                // pass, when positions are final; during a scroll the idle state change triggers
                // it instead.
                recyclerView.post(ExposureTracker.this::checkVisibleItems);
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(@NonNull android.view.View view) {
        }
    };

    public void attach(RecyclerView recyclerView, String pageId) {
        // Detaches from any previous list and clears the seen set before taking the new list.
        release();
        this.recyclerView = recyclerView;
        this.pageId = pageId;
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.addOnChildAttachStateChangeListener(attachListener);
    }

    /**
     * track is another name for attach.
     */
    public void track(RecyclerView recyclerView, String pageId) {
        attach(recyclerView, pageId);
    }

    public void release() {
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
            recyclerView.removeOnChildAttachStateChangeListener(attachListener);
            recyclerView = null;
        }
        exposed.clear();
    }

    public final void checkVisibleItems() {
        // Lists with any other layout manager or adapter are ignored without a report.
        if (recyclerView == null || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)
                || !(recyclerView.getAdapter() instanceof LoadMoreAdapter)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        LoadMoreAdapter<?, ?> adapter = (LoadMoreAdapter<?, ?>) recyclerView.getAdapter();
        // Only rows completely on screen count; a partly visible row waits for a later check.
        int first = layoutManager.findFirstCompletelyVisibleItemPosition();
        int last = layoutManager.findLastCompletelyVisibleItemPosition();
        // A list with no fully visible row gives -1, and nothing is reported.
        if (first < 0 || last < 0) {
            return;
        }
        // Positions at or past getDataSize are skipped, so rows beyond the adapter's data are
        // never passed to getItem.
        for (int i = first; i <= last && i < adapter.getDataSize(); i++) {
            expose(adapter.getItem(i));
        }
    }

    public final void expose(Object item) {
        if (item instanceof RecommendInfo) {
            RecommendInfo info = (RecommendInfo) item;
            // Type 1 wraps an article and type 3 a post; any other type becomes null and is
            // dropped.
            item = info.getType() == 1 ? info.getArticle() : info.getType() == 3 ? info.getPost() : null;
        }
        // Set.add returns false for an item already seen, so each item is reported once until the
        // set is cleared.
        if (item == null || !exposed.add(item)) {
            return;
        }
        // Items of other classes are still recorded in the set but not logged.
        if (item instanceof Article) {
            ArticleLogger.logExpose((Article) item, pageId);
        } else if (item instanceof Post) {
            PostTracker.logPostExposure((Post) item, pageId);
        }
    }

    /**
     * Called once when a tracked view has been exposed.
     */
    public interface ExposureCallback extends androidx.core.util.Consumer<android.view.View> {
        /**
         * accept forwards to onExposure, so an implementation can be passed wherever a Consumer of
         * View is taken.
         */
        void onExposure(android.view.View view);

        @Override
        default void accept(android.view.View view) {
            onExposure(view);
        }
    }
}

/*
 * Callbacks that NoticeListPresenter makes while loading pages and marking notices read.
 */
package unnamed;

import com.vallenix.android.im.timchat.model.Notice;

import java.util.List;

/**
 * The notice list screen as its presenter sees it.
 */
public interface NoticeListView {
    void onLoadingChanged(boolean isLoading);

    /**
     * Receives each page on its own, not the full list. Null means the load failed.
     */
    void onNoticesLoaded(List<Notice> notices);

    /**
     * More pages exist; the next one to load is pageIndex.
     */
    void setupLoadMore(int pageIndex);

    /**
     * The last page is loaded.
     */
    void onLoadMoreFinished();

    void resetUnreadCount();
}

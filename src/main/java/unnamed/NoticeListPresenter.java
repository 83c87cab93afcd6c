/*
 * Pages through a group's notices from the IM api and feeds each page to a NoticeListView. It
 * keeps every loaded notice so that markAsRead can find the newest. Requests run on an io thread,
 * report on the main thread, and are added to one CompositeDisposable, so cancelRequests drops
 * them all. Pages are zero-based and PAGE_SIZE notices long. reset empties the loaded notices but
 * does not cancel running requests.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import com.vallenix.android.im.timchat.model.Notice;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads a group's notices page by page for the notice list and marks them read.
 */
public class NoticeListPresenter {
    /**
     * The page size and the short-page test go together: a page of fewer than 20 notices is taken
     * as the last one.
     */
    public static final int PAGE_SIZE = 20;

    public final LifecycleOwner owner;
    public final NoticeListView view;
    public final String groupId;
    public final CompositeDisposable requests = new CompositeDisposable();
    /**
     * This list grows with every delivered page and only reset clears it, so reloading without
     * reset keeps the earlier notices.
     */
    public final List<Notice> loaded = new ArrayList<>();

    public NoticeListPresenter(LifecycleOwner owner, NoticeListView view, String groupId) {
        this.owner = owner;
        this.view = view;
        this.groupId = groupId;
    }

    public void loadPage(int pageIndex) {
        view.onLoadingChanged(true);
        // The offset is pageIndex times PAGE_SIZE, so page 2 asks for 20 notices starting at
        // offset 40.
        ImApiFactory.getApi().getGroupNotices(groupId, pageIndex * PAGE_SIZE, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .doOnSubscribe(requests::add)
                .subscribe(new ApiObserverNew<BaseRsp<List<Notice>>>(owner) {
                    @Override
                    public void onData(BaseRsp<List<Notice>> rsp) {
                        view.onLoadingChanged(false);
                        // Null data counts as an empty page, which also stops further loading.
                        List<Notice> notices = rsp.getData() == null ? new ArrayList<>() : rsp.getData();
                        loaded.addAll(notices);
                        view.onNoticesLoaded(notices);
                        // A full page of exactly 20 still offers another page, even if that page
                        // turns out to be empty.
                        if (notices.size() < PAGE_SIZE) {
                            view.onLoadMoreFinished();
                        } else {
                            view.setupLoadMore(pageIndex + 1);
                        }
                    }

                    @Override
                    public void handleError(Throwable e) {
                        view.onLoadingChanged(false);
                        // An error passes null to the view, unlike the empty list passed for null
                        // data, and stops further loading.
                        view.onNoticesLoaded(null);
                        view.onLoadMoreFinished();
                    }
                });
    }

    /**
     * Reports the newest loaded notice as read, which covers the ones before it.
     */
    public void markAsRead() {
        Notice newest = null;
        for (Notice notice : loaded) {
            // Because the test is strictly greater, the first of several notices with the same
            // update time is kept.
            if (newest == null || notice.getUpdatedTime() > newest.getUpdatedTime()) {
                newest = notice;
            }
        }
        if (newest == null) {
            return;
        }
        // The view's unread count is cleared before the request is sent. Both the result and any
        // error are ignored, so the count stays cleared even if the server call fails.
        view.resetUnreadCount();
        ImApiFactory.getApi().markNoticeRead(groupId, newest.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .doOnSubscribe(requests::add)
                .subscribe(new ApiObserverNew<BaseRsp<Boolean>>(owner) {
                    @Override
                    public void onData(BaseRsp<Boolean> rsp) {
                    }

                    @Override
                    public void handleError(Throwable e) {
                    }
                });
    }

    public void cancelRequests() {
        // clear disposes the running requests but leaves the container usable for later loads.
        requests.clear();
    }

    public void reset() {
        loaded.clear();
    }
}

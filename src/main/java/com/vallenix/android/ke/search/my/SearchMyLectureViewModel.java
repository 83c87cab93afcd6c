/*
 * Pages through the user's own lectures that match a keyword, using an item offset as the page key
 * and passing the server's total count to the supplied callback. setKeyword is the entry point: a
 * changed keyword resets paging and, when it is non-empty, calls refresh.
 */
package com.vallenix.android.ke.search.my;

import android.text.TextUtils;

import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.List;

import unnamed.ApiFactory;
import unnamed.PageCallback;
import unnamed.PagedViewModel;
import unnamed.Consumer;

/**
 * 搜索我的课程.
 *
 */
public class SearchMyLectureViewModel extends PagedViewModel<Lecture, Integer> {
    /**
     * Receives the server's total after each successful page, or 0 after each failed one.
     */
    public final Consumer<Integer> totalCallback;
    public String keyword;

    public SearchMyLectureViewModel(Consumer<Integer> totalCallback) {
        this.totalCallback = totalCallback;
    }

    @Override
    public Integer getInitialPage() {
        return 0;
    }

    @Override
    public Integer getNextKey(Integer currentKey, List<Lecture> items) {
        // The key is an item offset, not a page number. Starting at 0 with pages of 20 items, the
        // following keys are 20 and then 40.
        return currentKey + items.size();
    }

    @Override
    public void loadPage(Integer key, int pageSize, PageCallback<Lecture> pageCallback) {
        ApiFactory.getService().searchUserLectures(keyword, key, pageSize)
                .subscribe(new ApiObserverNew<BaseRsp<List<Lecture>>>() {
                    @Override
                    public void handleError(Throwable t) {
                        super.handleError(t);
                        pageCallback.onError(t);
                        // A failure also reports a total of 0 alongside the error passed to the
                        // page callback.
                        totalCallback.accept(0);
                    }

                    @Override
                    public void onData(BaseRsp<List<Lecture>> data) {
                        pageCallback.onSuccess(data.getData());
                        totalCallback.accept(data.getTotal());
                    }
                });
    }

    public void setKeyword(String keyword) {
        // An unchanged keyword returns early without resetting; TextUtils.equals also treats two
        // nulls as equal. A null or empty keyword still resets but does not refresh.
        if (TextUtils.equals(this.keyword, keyword)) {
            return;
        }
        this.keyword = keyword;
        reset();
        if (!TextUtils.isEmpty(this.keyword)) {
            refresh();
        }
    }
}

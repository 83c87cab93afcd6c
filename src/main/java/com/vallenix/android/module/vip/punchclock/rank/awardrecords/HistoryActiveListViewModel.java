/*
 * Pages through the punch-clock activity list for the history screen, using the number of items
 * already loaded as the page key. Each request asks the punch API for count items starting at that
 * offset. The result, or the error, goes back through the paging callback.
 */
package com.vallenix.android.module.vip.punchclock.rank.awardrecords;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.vip.punchclock.data.PunchActive;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.List;

import unnamed.CollectionUtils2;
import unnamed.PageCallback;
import unnamed.PagedViewModel;
import unnamed.PunchApi;

public class HistoryActiveListViewModel extends PagedViewModel<PunchActive, Integer> {

    @Override
    public Integer getInitialPage() {
        return 0;
    }

    // The key is an offset: the next page starts after the items loaded so far
    @Override
    public Integer getNextKey(Integer currKey, @Nullable List<PunchActive> data) {
        // For example, a key of 0 with 20 items returned gives 20. A null or empty page leaves the
        // key unchanged.
        return currKey + (CollectionUtils2.isEmpty(data) ? 0 : data.size());
    }

    @Override
    public void loadPage(Integer key, int count, final PageCallback<PunchActive> callback) {
        PunchApi.getInstance()
                .getActiveList(key, count)
                .subscribe(new ApiObserverNew<BaseRsp<List<PunchActive>>>() {
                    @Override
                    public void onData(@NonNull BaseRsp<List<PunchActive>> data) {
                        // Hands the response's data straight to the callback, which may be null if
                        // the response has none.
                        callback.onSuccess(data.getData());
                    }

                    @Override
                    public void handleError(@NonNull Throwable e) {
                        // The observer's own error handling runs first, then the pager is told the
                        // load failed.
                        super.handleError(e);
                        callback.onError(e);
                    }
                });
    }
}

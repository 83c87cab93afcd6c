/*
 * Pages a course's favorite episodes using an item offset as the page key, and publishes the total
 * count reported by the server. PagedViewModel calls loadPage with the current key, and getNextKey
 * advances it by the number of items returned. The fragment observes totalCount to update its
 * adapter.
 */
package com.vallenix.android.ke.favorite;

import com.vallenix.android.ke.data.SelectableEpisode;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.List;

import unnamed.ApiFactory;
import androidx.lifecycle.MutableLiveData;
import unnamed.PageCallback;
import unnamed.PagedViewModel;

/**
 * The key is an item offset, not a page index: starting at 0, a page of 20 items moves the next
 * request to offset 20.
 */
public class FavoriteEpisodeListViewModel extends PagedViewModel<SelectableEpisode, Integer> {

    public String coursePrefix;
    public MutableLiveData<Integer> totalCount = new MutableLiveData<>();

    /**
     * Only the prefix is stored; courseName is accepted but not kept.
     */
    public FavoriteEpisodeListViewModel(String coursePrefix, String courseName) {
        super();
        this.coursePrefix = coursePrefix;
    }

    public MutableLiveData<Integer> getTotalCount() {
        return totalCount;
    }

    @Override
    public Integer getInitialPage() {
        return 0;
    }

    @Override
    public Integer getNextKey(Integer cur, List<SelectableEpisode> data) {
        // A null page leaves the key unchanged, so the next request repeats the same offset.
        if (data != null) {
            return cur + data.size();
        }
        return cur;
    }

    @Override
    public void loadPage(Integer from, int size, PageCallback<SelectableEpisode> callback) {

        // Errors pass through the base observer's handling first and are then forwarded to the
        // paging callback.
        ApiFactory.getService().getFavoriteEpisodes(coursePrefix, from, size)
                .subscribe(new ApiObserverNew<BaseRsp<List<SelectableEpisode>>>() {
                    @Override
                    public void handleError(Throwable throwable) {
                        super.handleError(throwable);
                        callback.onError(throwable);
                    }

                    @Override
                    public void onData(BaseRsp<List<SelectableEpisode>> rsp) {
                        // postValue can be called off the main thread, and observers receive the
                        // latest total on the main thread.
                        totalCount.postValue(rsp.getTotal());
                        callback.onSuccess(rsp.getData());
                    }
                });
    }
}

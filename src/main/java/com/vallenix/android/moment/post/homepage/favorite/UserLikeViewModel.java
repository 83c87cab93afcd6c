/*
 * Pages the items the user has liked without any type filter. Key 0 starts the list and each
 * page's last item score becomes the next key. refreshIfEmpty loads only when no first list exists
 * or it is empty.
 */
package com.vallenix.android.moment.post.homepage.favorite;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.List;

import unnamed.CollectionUtils2;
import unnamed.ListTriple;
import unnamed.MainPageApi;
import unnamed.PageCallback;
import unnamed.PagedViewModel;

/**
 * 赞过的
 */
public class UserLikeViewModel extends PagedViewModel<Favorite, Long> {
    @Override
    public Long getInitialPage() {
        return 0L;
    }

    @Override
    public void loadPage(Long key, int limit, final PageCallback<Favorite> callback) {
        MainPageApi.instance().listLikes(key, limit).subscribe(new ApiObserverNew<BaseRsp<List<Favorite>>>() {
            @Override
            public void handleError(Throwable e) {
                super.handleError(e);
                callback.onError(e);
            }

            @Override
            public void onData(BaseRsp<List<Favorite>> data) {
                callback.onSuccess(data.getData());
            }
        });
    }

    @Override
    public Long getNextKey(Long key, List<Favorite> data) {
        // Favorite.getScore reads the score of whichever object its type selects, so a last entry
        // with an unmapped type returns 0, the initial key.
        return CollectionUtils2.isEmptyCollection(data) ? 0 : (data.get(data.size() - 1).getScore());
    }

    public void refreshIfEmpty(){
        if (getPagedData() == null || getPagedData().getValue() == null
                || CollectionUtils2.isEmptyCollection(((ListTriple) getPagedData().getValue()).firstList)) {
            refresh();
        }
    }
}

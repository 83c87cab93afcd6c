/*
 * Pages the user's favorites from the server using a score cursor. The first page starts at key 0,
 * each request asks only for types 1, 3 and 5, and the next key is the last returned item's score.
 * The fragment calls refreshIfEmpty when the favorites tab is shown.
 */
package com.vallenix.android.moment.post.homepage.favorite;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.List;
import java.util.Locale;

import unnamed.CollectionUtils2;
import unnamed.ListTriple;
import unnamed.MainPageApi;
import unnamed.PageCallback;
import unnamed.PagedViewModel;
import unnamed.IntArrayUtils;

/**
 * 用户收藏列表，根据分数获取
 */
public class UserFavoritesViewModel extends PagedViewModel<Favorite, Long> {
    @Override
    public Long getInitialPage() {
        return 0L;
    }

    @Override
    public void loadPage(Long key, int limit, final PageCallback<Favorite> callback) {
        int[] types = new int[]{1, 3, 5};
        // Wraps the joined type codes in square brackets to form the types query value.
        String typesParam = String.format(Locale.getDefault(), "[%s]", IntArrayUtils.join(types));
        MainPageApi.instance().listFavorites(key, typesParam, limit).subscribe(new ApiObserverNew<BaseRsp<List<Favorite>>>() {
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
        // An empty or null page gives 0, the same as the initial key. Otherwise, a last item
        // scoring 812 makes 812 the next key.
        return CollectionUtils2.isEmptyCollection(data) ? 0 : (data.get(data.size() - 1).getScore());
    }

    public void refreshIfEmpty(){
        // Refreshes only when nothing has loaded or the loaded first list is empty, so a tab that
        // already has items keeps them.
        if (getPagedData() == null || getPagedData().getValue() == null
                || CollectionUtils2.isEmptyCollection(((ListTriple) getPagedData().getValue()).firstList)) {
            refresh();
        }
    }
}

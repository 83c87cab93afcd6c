/*
 * Pages a camp community's posts from the server for one flow type, using a post's score as the
 * page key. The first request uses -1, and each next key is the score of the last post received.
 * Posts and API errors are passed to the PagedViewModel's callback.
 */
package com.vallenix.android.moment.community.camp;

import androidx.annotation.NonNull;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.RspObserver;

import java.util.List;

import unnamed.CollectionUtils2;
import unnamed.HeraApi;
import unnamed.PageCallback;
import unnamed.PagedViewModel;

public class CampCommunityPostsViewModel extends PagedViewModel<Post, Long> {

    public final long communityId;
    public final int flowType;

    public CampCommunityPostsViewModel(long communityId, int flowType) {
        this.communityId = communityId;
        this.flowType = flowType;
    }

    @Override
    public Long getInitialPage() {
        return -1L;
    }

    @Override
    public Long getNextKey(Long nextKey, List<Post> records) {
        // For example, a page whose last post has score 3150 makes the next request start from
        // 3150, and an empty page gives -1.
        return CollectionUtils2.isEmpty(records) ? -1L : records.get(records.size() - 1).getScore();
    }

    @Override
    public void loadPage(Long nextKey, int size, PageCallback<Post> callback) {
        // The page size comes from the paging base class and is sent along with the community id,
        // key and flow type.
        HeraApi.createService()
                .getSubcommunityPosts(communityId, nextKey, size, flowType)
                .subscribe(
                        new RspObserver<List<Post>>() {
                            @Override
                            public void onApiException(@NonNull ApiException e) {
                                super.onApiException(e);
                                callback.onError(e);
                            }

                            @Override
                            public void onRspData(@NonNull List<Post> posts) {
                                callback.onSuccess(posts);
                            }
                        });
    }
}

/*
 * Pages one episode's comments by an Integer offset that starts at 0. loadPage fetches a page from
 * the service, puts the placeholder header in front of the first page, passes the list to the
 * paging callback and then reports the server's total. getNextKey advances the offset by the
 * number of items received, minus that placeholder.
 */
package com.vallenix.android.ke.comment.list;

import com.vallenix.android.ke.data.EpisodeComment;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.List;

import unnamed.ApiFactory;
import unnamed.Callback3;
import unnamed.EpisodeCommentAdapter;
import unnamed.PageCallback;
import unnamed.PagedViewModel;

public class EpisodeCommentsViewModel extends PagedViewModel<EpisodeComment, Integer> {
    public final String kePrefix;
    public final long episodeId;
    /**
     * May be null; loadPage checks it before calling.
     */
    public final Callback3<Integer> totalCountCallback;

    public EpisodeCommentsViewModel(String kePrefix, long episodeId, Callback3<Integer> totalCountCallback) {
        this.kePrefix = kePrefix;
        this.episodeId = episodeId;
        this.totalCountCallback = totalCountCallback;
    }

    @Override
    public Integer getInitialPage() {
        return 0;
    }

    @Override
    public Integer getNextKey(Integer num, List<EpisodeComment> list) {
        // For example, a key of 0 with 21 items returned, including the placeholder, gives a next
        // offset of 20.
        int placeholders = (!list.isEmpty() && list.get(0) == EpisodeCommentAdapter.PLACEHOLDER_COMMENT) ? 1 : 0;
        return num.intValue() + list.size() - placeholders;
    }

    @Override
    public void loadPage(final Integer num, int i, final PageCallback<EpisodeComment> pageCallback) {
        ApiFactory.getService().getEpisodeComments(this.kePrefix, this.episodeId, num, i).subscribe(new ApiObserverNew<BaseRsp<List<EpisodeComment>>>() {
            @Override
            public void onData(BaseRsp<List<EpisodeComment>> baseRsp) {
                // The first page starts with the header item
                if (num.intValue() == 0) {
                    // The placeholder is inserted into the response list itself, so it is part of
                    // what the callback and getNextKey receive.
                    baseRsp.getData().add(0, EpisodeCommentAdapter.PLACEHOLDER_COMMENT);
                }
                pageCallback.onSuccess(baseRsp.getData());
                if (EpisodeCommentsViewModel.this.totalCountCallback != null) {
                    EpisodeCommentsViewModel.this.totalCountCallback.accept(baseRsp.getTotal());
                }
            }

            @Override
            public void handleError(Throwable th) {
                // Base handling runs first, then the paging callback gets the same error.
                super.handleError(th);
                pageCallback.onError(th);
            }
        });
    }
}

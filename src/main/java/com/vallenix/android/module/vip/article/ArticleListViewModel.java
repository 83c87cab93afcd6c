/*
 * Loads pages of articles for one course and phase from ArticleApi and keeps only cards of type 8.
 * setIds and setDateKeys must be called before loading, since every request reads courseId,
 * phaseId and the joined dateKeys from fields. Paging starts at cursor, and each next key is the
 * score of the last kept article. queryHasPermission is a separate one-shot check reported through
 * LiveData.
 */
package com.vallenix.android.module.vip.article;

import androidx.lifecycle.LiveData;

import com.vallenix.android.module.vip.article.data.ArticleListBean;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiSubscriber;
import unnamed.ArticleApi;
import unnamed.CollectionUtils2;
import unnamed.IntArrayUtils;
import unnamed.PageCallback;
import unnamed.PagedViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;

public class ArticleListViewModel extends PagedViewModel<ArticleListBean, Long> {

    public int courseId;
    public int phaseId;
    public int[] dateKeys;

    public int pageSize = 20;

    public long cursor = 0L;

    // type: 1 for loadData, 2 for loadNextPage; only card type 8 is kept
    public final void fetchArticles(int courseId, int phaseId, Long cursor, int pageSize,
                               final int type, final PageCallback<ArticleListBean> callback,
                               LifecycleOwner lifecycleOwner) {


        // A null data body is passed on as an empty list, and other card types are dropped, so a
        // page can come back with fewer items than were requested.
        ArticleApi.get().listArticles(courseId,  phaseId, pageSize, cursor, type, IntArrayUtils.join(dateKeys))
                .subscribe(new ApiObserverNew<BaseRsp<List<ArticleListBean>>>(lifecycleOwner) {
            @Override
            public void onData(BaseRsp<List<ArticleListBean>> rsp) {
                if (rsp.getData() == null) {
                    callback.onSuccess(new ArrayList<>());
                } else {
                    List<ArticleListBean> data = rsp.getData();
                    List<ArticleListBean> articleListBeans = new ArrayList<>();
                    for (ArticleListBean articleListBean : data) {
                        if (articleListBean.getArticleSummary().getCardType() == 8) {
                            articleListBeans.add(articleListBean);
                        }
                    }
                    callback.onSuccess(articleListBeans);
                }
            }

            @Override
            public void handleError(Throwable e) {
                // super.handleError runs first, so the observer's own error handling happens
                // before the pager learns the load failed.
                super.handleError(e);
                callback.onError(e);
            }
        });

    }

    public void setIds(int courseId, int phaseId) {
        this.courseId = courseId;
        this.phaseId = phaseId;
    }

    public void setDateKeys(int[] dateKeys) {
        this.dateKeys = dateKeys;
    }

    public LiveData<Boolean> queryHasPermission() {
        final MutableLiveData<Boolean> result = new MutableLiveData<>();

        ArticleApi.get().hasPermission().subscribe(new ApiSubscriber<BaseRsp<Boolean>>() {
            @Override
            public void onNext(BaseRsp<Boolean> rsp) {
                result.setValue(rsp.getData());
            }

            @Override
            public void onError(Throwable t) {
                // On failure the LiveData receives null, so observers must tell null apart from a
                // false answer.
                result.setValue(null);
            }
        });

        return result;
    }

    public void loadNextPage(Long cursor, PageCallback<ArticleListBean> pageCallback, LifecycleOwner lifecycleOwner) {
        fetchArticles(courseId, phaseId, cursor, pageSize, 2, pageCallback, lifecycleOwner);
    }

    @Override
    public Long getInitialPage() {
        return cursor;
    }

    @Override
    public Long getNextKey(Long aLong, List<ArticleListBean> items) {
        // An empty page yields 0, the same value as the initial cursor. Otherwise the next request
        // starts from the last kept article's score, for example 1520 if the page ends with an
        // article scoring 1520.
        return CollectionUtils2.isNotEmpty(items) ? items.get(items.size() - 1).getArticleSummary().getScore() : 0L;
    }

    @Override
    public void loadPage(Long cursor, int limit, PageCallback<ArticleListBean> callback) {
        // Requests from the base pager use type 1 and the given limit and pass no LifecycleOwner,
        // while loadNextPage uses type 2 and the pageSize field.
        fetchArticles(courseId,  phaseId, cursor, limit, 1, callback, null);
    }
}

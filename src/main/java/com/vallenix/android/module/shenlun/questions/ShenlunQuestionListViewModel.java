/*
 * Loads the question list of one category page by page from the server. Pages are numbered from 0.
 * loadPage sends the category's type as questionType together with toPage and pageSize, runs the
 * blocking request on the IO scheduler and delivers on the main thread. It then passes the
 * returned list, or the error, to the paging callback.
 */
package com.vallenix.android.module.shenlun.questions;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

import unnamed.BlockingApiClient;
import unnamed.ApiConfig;
import unnamed.ApiSubscriber;
import unnamed.MainThreadScheduler;
import unnamed.PageCallback;
import unnamed.PagedViewModel;
import unnamed.RequestParams;
import io.reactivex.schedulers.Schedulers;

public class ShenlunQuestionListViewModel extends PagedViewModel<ShenlunQuestion, Integer> {
    public final ShenlunCategory category;

    public ShenlunQuestionListViewModel(ShenlunCategory category) {
        this.category = category;
    }

    @Override
    public Integer getInitialPage() {
        return 0;
    }

    @Override
    public Integer getNextKey(Integer key, List<ShenlunQuestion> data) {
        // The next key ignores the returned data, so even an empty page advances the key, e.g.
        // page 2 leads to page 3.
        return key + 1;
    }

    @Override
    public void loadPage(Integer key, int limit, PageCallback<ShenlunQuestion> callback) {
        RequestParams params = new RequestParams();
        params.addParam("questionType", category.getType());
        params.addParam("toPage", key.intValue());
        params.addParam("pageSize", limit);
        // create defers the blocking call, so it runs on the IO thread chosen by subscribeOn
        // rather than on the caller's thread.
        BlockingApiClient.create(() -> {
            return BlockingApiClient.<Response>request(ApiConfig.questionListUrl(), params, Response.class, false);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiSubscriber<Response>() {
                    @Override
                    public void onNext(Response response) {
                        super.onNext(response);
                        callback.onSuccess(response.getList());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onError(e);
                    }
                });
    }


    /**
     * Reply body of the list request; only its list field is read.
     */
    public static class Response extends BaseData {

        public List<ShenlunQuestion> list;

        public List<ShenlunQuestion> getList() {
            return list;
        }
    }
}

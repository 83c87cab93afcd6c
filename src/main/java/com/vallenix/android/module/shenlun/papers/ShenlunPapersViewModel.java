/*
 * Loads papers page by page for a paper list, 15 per page, starting at page 0 and advancing by
 * one. Each page comes from the all-papers endpoint when the label's id is -1, otherwise from that
 * label's paper endpoint, with the filter added when non-empty. The list from the response goes to
 * the PageCallback, and errors go to its onError.
 */
package com.vallenix.android.module.shenlun.papers;

import android.text.TextUtils;

import com.vallenix.android.business.tiku.common.paper.data.Label;
import com.vallenix.android.business.tiku.common.paper.data.Paper;
import com.vallenix.android.common.data.BaseData;

import java.util.List;

import unnamed.BlockingApiClient;
import unnamed.ApiSubscriber;
import unnamed.PageCallback;
import unnamed.PagedViewModel;
import unnamed.PaperApis;
import unnamed.RequestParams;
import io.reactivex.Observable;

public class ShenlunPapersViewModel extends PagedViewModel<Paper, Integer> {
    public final Label label;
    public final String filter;

    public ShenlunPapersViewModel(Label label, String filter) {
        super(15);
        this.label = label;
        this.filter = filter;
    }

    @Override
    public void loadPage(Integer pageInfo, int pageSize, PageCallback<Paper> callback) {
        Observable<List<Paper>> list = label.getId() == -1 ? fetchAllPapers(pageInfo, pageSize) : fetchLabelPapers(pageInfo, pageSize);
        list.subscribe(new ApiSubscriber<List<Paper>>() {
            @Override
            public void onNext(List<Paper> papers) {
                // The base subscriber's handling runs before the callback is told, for both
                // results and errors.
                super.onNext(papers);
                callback.onSuccess(papers);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                callback.onError(e);
            }
        });
    }

    @Override
    public Integer getInitialPage() {
        return 0;
    }

    @Override
    public Integer getNextKey(Integer pageInfo, List<Paper> data) {
        // The next page is the previous plus one, e.g. 0, 1, 2, whatever the returned list holds;
        // data is not read here.
        return pageInfo + 1;
    }

    /**
     * Builds the parameters on the calling thread before wrapping the request, whereas
     * fetchAllPapers builds them inside its lambda; both send toPage as the zero-based page key.
     */
    public final Observable<List<Paper>> fetchLabelPapers(Integer pageInfo, int pageSize) {
        RequestParams requestParams = new RequestParams();
        requestParams.addParam("labelId", label.getId());
        requestParams.addParam("toPage", pageInfo);
        requestParams.addParam("pageSize", pageSize);
        if (!TextUtils.isEmpty(filter)) {
            requestParams.addParam("filter", filter);
        }
        return BlockingApiClient.create(() -> {
            // Only the list of the parsed ApiResult is returned; its pageInfo is not read.
            ApiResult apiResult = (ApiResult) BlockingApiClient.request(PaperApis.labelPapersUrl(), requestParams, ApiResult.class, false);
            return apiResult.getList();
        });
    }

    public final Observable<List<Paper>> fetchAllPapers(Integer pageInfo, int pageSize) {
        return BlockingApiClient.create(() -> {
            RequestParams requestParams = new RequestParams();
            requestParams.addParam("toPage", pageInfo);
            requestParams.addParam("pageSize", pageSize);
            if (!TextUtils.isEmpty(filter)) {
                requestParams.addParam("filter", filter);
            }
            ApiResult apiResult = (ApiResult) BlockingApiClient.request(PaperApis.allPapersUrl(), requestParams, ApiResult.class, false);
            return apiResult.getList();
        });
    }


    /**
     * Response shape: the page's papers plus the server's paging counters.
     */
    public static class ApiResult extends BaseData {
        public List<Paper> list;
        public PageInfo pageInfo;

        public List<Paper> getList() {
            return list;
        }

        public PageInfo getPageInfo() {
            return pageInfo;
        }

        public static class PageInfo extends BaseData {
            public int currentPage;
            public int pageSize;
            public int totalItem;
            public int totalPage;
        }
    }
}

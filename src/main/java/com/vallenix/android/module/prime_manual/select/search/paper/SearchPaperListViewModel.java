/*
 * Loads paper search results page by page, keyed by the offset of the first item. The fragment
 * sets a keyword, which is stored and triggers a refresh. The paging base then calls loadPage,
 * which queries the search API with the keyword, course prefix, offset and length, hands the items
 * to the callback and posts the total count for the header. Until a keyword is set, each page is
 * empty and no request is made.
 */
package com.vallenix.android.module.prime_manual.select.search.paper;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.lifecycle.MutableLiveData;
import unnamed.PagedViewModel;
import unnamed.PageCallback;
import unnamed.PrimeManualApi;
import unnamed.StringUtils;

public class SearchPaperListViewModel extends PagedViewModel<SearchPaperItem, Integer> {

    public int rootKeypointId;
    public MutableLiveData<Integer> totalCountData = new MutableLiveData<>();

    public String coursePrefix;   //类型, 代表试卷属于哪个科目
    public String keyword;

    public SearchPaperListViewModel(String coursePrefix, int rootKeypointId) {
        this.coursePrefix = coursePrefix;
        this.rootKeypointId = rootKeypointId;
    }

    @Override
    public void refresh() {
        super.refresh();
    }

    @Override
    public Integer getInitialPage() {
        return 0;
    }

    @Override
    public Integer getNextKey(Integer prevOffset, List<SearchPaperItem> newItems) {
        // Offsets advance by the number of items received: starting at 0, a page of 20 items gives
        // a next key of 20.
        return prevOffset + newItems.size();
    }

    public MutableLiveData<Integer> getTotalCountData() {
        return totalCountData;
    }

    @Override
    public void loadPage(Integer offset, int limit, PageCallback<SearchPaperItem> callback) {
        if (StringUtils.isEmpty(keyword)) {
            callback.onSuccess(new ArrayList<SearchPaperItem>());
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("q", keyword);
        params.put("coursePrefix", coursePrefix);   //类型, 代表试卷属于哪个科目
        params.put("offset", String.valueOf(offset));
        params.put("length", String.valueOf(limit));
        params.put("format", "ubb");
        // The keypoint filter is sent only for a positive id, so a 0 from a missing route
        // parameter searches without it.
        if (rootKeypointId > 0) {
            params.put("rootKeypointId", String.valueOf(rootKeypointId));
        }
        PrimeManualApi.getInstance().searchPapers(params).subscribe(new ApiObserverNew<BaseRsp<PaperResponse>>() {
            @Override
            public void handleError(Throwable e) {
                super.handleError(e);
                callback.onError(e);
            }

            @Override
            public void onData(BaseRsp<PaperResponse> response) {
                callback.onSuccess(response.getData().getItems());
                // Items reach the callback before the total count is posted, and the count comes
                // from the server rather than from the loaded items.
                totalCountData.postValue(response.getData().getTotalCount());
            }
        });
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        refresh();
    }
}

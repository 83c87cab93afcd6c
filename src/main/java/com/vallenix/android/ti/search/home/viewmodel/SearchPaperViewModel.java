/*
 * Runs a paged paper search by course id and query text, feeding results to a paging callback and
 * reporting each request to a statistics logger. search sets courseId and query, then calls
 * refresh. loadPage uses them to fetch one page at an item offset, delivers the items and posts
 * the server's total count. Unlike the question searches, the response carries no request id, and
 * the logged course id is the same courseId sent to the server.
 */
package com.vallenix.android.ti.search.home.viewmodel;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.ti.search.model.Paper;
import com.vallenix.android.ti.search.model.PaperPage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.lifecycle.MutableLiveData;
import unnamed.PagedViewModel;
import unnamed.PageCallback;
import unnamed.SearchApi;
import unnamed.AliStatisticsLogger;
import unnamed.JsonUtils2;
import unnamed.StringUtils;
import unnamed.UserManager;

public class SearchPaperViewModel extends PagedViewModel<Paper, Integer> {
    public String query;
    public String courseId;
    public MutableLiveData<Integer> totalCount = new MutableLiveData<>();


    public MutableLiveData<Integer> getTotalCount() {
        return totalCount;
    }

    @Override
    public Integer getInitialPage() {
        return 0;
    }

    @Override
    public Integer getNextKey(Integer lastKey, List<Paper> paper) {
        // The next offset is the current one plus the number of papers received, e.g. 40 + 20 =
        // 60.
        return lastKey + paper.size();
    }

    @Override
    public void loadPage(Integer key, int loadSize, PageCallback<Paper> callback) {
        // An empty or null query answers with an empty page and no request or log entry.
        if (StringUtils.isEmpty(query)) {
            callback.onSuccess(new ArrayList<Paper>());
            return;
        }
        SearchApi.getApi().searchPapers(courseId, query, key, loadSize, "ubb")
                .subscribe(new ApiObserverNew<BaseRsp<PaperPage>>() {
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        callback.onError(e);
                    }

                    @Override
                    public void onData(BaseRsp<PaperPage> paperRsp) {
                        callback.onSuccess(paperRsp.getData().items);
                        totalCount.postValue(paperRsp.getData().totalCount);
                    }
                });
        // This runs right after subscribing, before any response, so every attempted page is
        // logged.
        logSearch(query, key, loadSize);
    }

    public void search(String courseId, String query) {
        this.courseId = courseId;
        this.query = query;
        refresh();
    }

    @Override
    public void refresh() {
        super.refresh();
    }

    public void clearQuery() {
        // courseId is kept. Only the query is emptied, which makes later loads return nothing.
        this.query = "";
    }

    public final void logSearch(String searchKey, int start, int len) {
        Map<String, String> extra = new HashMap<>();
        extra.put("query", searchKey);
        extra.put("start", start + "");
        extra.put("len", len + "");
        extra.put("course_id", courseId);
        // The map is serialized before it is cleared and refilled, so the JSON holds only the
        // query, offset, length and course.
        String extraStr = JsonUtils2.toJson(extra);

        extra.clear();
        extra.put("uid", UserManager.getInstance().getUserId() + "");
        extra.put("ts", System.currentTimeMillis() + "");
        extra.put("page_id", "tiku_search");
        extra.put("event_id", 40001 + "");
        AliStatisticsLogger.sendLog("", extra, extraStr);
    }
}

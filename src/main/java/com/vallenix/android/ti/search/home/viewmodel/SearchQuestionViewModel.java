/*
 * Runs a paged question search by course prefix and query text and logs every page request. search
 * stores the prefix and query and calls refresh. loadPage requests items at an offset key, passes
 * them to the callback, and posts the total count and request id to LiveData. logSearch records
 * the query, offset, page size and the same prefix as course id. An empty or cleared query
 * short-circuits to an empty page with no request and no log entry.
 */
package com.vallenix.android.ti.search.home.viewmodel;

import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.ti.search.model.Question;
import com.vallenix.android.ti.search.model.QuestionPage;
import com.vallenix.android.ti.search.model.QuestionRsp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.lifecycle.MutableLiveData;
import unnamed.PagedViewModelWithRequestId;
import unnamed.PageCallback;
import unnamed.SearchApi;
import unnamed.AliStatisticsLogger;
import unnamed.JsonUtils2;
import unnamed.StringUtils;
import unnamed.UserManager;

public class SearchQuestionViewModel extends PagedViewModelWithRequestId<Question, Integer> {
    public String query;
    public String coursePrefix;
    public MutableLiveData<Integer> totalCount = new MutableLiveData<>();
    public MutableLiveData<Long> requestId = new MutableLiveData<>();

    @Override
    public void search(String coursePrefix, String query) {
        // The fields are assigned before refresh so that loads it starts read the new values.
        this.coursePrefix = coursePrefix;
        this.query = query;
        refresh();
    }

    @Override
    public void refresh() {
        super.refresh();
    }

    @Override
    public void clearQuery() {
        this.query = "";
    }

    @Override
    public Integer getInitialPage() {
        return 0;
    }

    @Override
    public Integer getNextKey(Integer lastKey, List<Question> question) {
        // This is offset arithmetic: key 20 plus 20 items gives 40, and a short last page of 5
        // gives 25.
        return lastKey + question.size();
    }

    @Override
    public MutableLiveData<Integer> getTotalCount() {
        return totalCount;
    }

    @Override
    public MutableLiveData<Long> getRequestId() {
        return requestId;
    }

    @Override
    public void loadPage(Integer key, int loadSize, PageCallback<Question> callback) {
        if (StringUtils.isEmpty(query)) {
            callback.onSuccess(new ArrayList<Question>());
            return;
        }
        // The arguments are the course prefix, the query, the offset key, the page size and a
        // fixed format value.
        SearchApi.getApi().searchQuestions(coursePrefix, query, key, loadSize, "ubb")
                .subscribe(new ApiObserverNew<QuestionRsp<QuestionPage>>() {
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        callback.onError(e);
                    }

                    @Override
                    public void onData(QuestionRsp<QuestionPage> questionRsp) {
                        callback.onSuccess(questionRsp.getData().items);
                        totalCount.postValue(questionRsp.getData().totalCount);
                        // The request id from the latest successful page replaces any earlier one.
                        requestId.postValue(questionRsp.requestId);
                    }
                });
        // Logged once per page request, whether or not it succeeds.
        logSearch(query, key, loadSize);
    }

    public final void logSearch(String searchKey, int start, int len) {
        Map<String, String> extra = new HashMap<>();
        extra.put("query", searchKey);
        extra.put("start", start + "");
        extra.put("len", len + "");
        // The logged course id is the same prefix sent in the search request.
        extra.put("course_id", coursePrefix);
        String extraStr = JsonUtils2.toJson(extra);

        // Clearing after serializing keeps the payload fields out of the second map, which carries
        // the user id, timestamp, page id and fixed event id.
        extra.clear();
        extra.put("uid", UserManager.getInstance().getUserId() + "");
        extra.put("ts", System.currentTimeMillis() + "");
        extra.put("page_id", "tiku_search");
        extra.put("event_id", 40001 + "");
        AliStatisticsLogger.sendLog("", extra, extraStr);
    }
}

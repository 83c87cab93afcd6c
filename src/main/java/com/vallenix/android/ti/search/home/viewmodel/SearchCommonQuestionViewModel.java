/*
 * Runs a paged, text-based question search and reports each page request to a statistics logger.
 * search stores the course prefix and query, then calls refresh. loadPage reads both fields and
 * requests one page at an item offset. It passes the items to the paging callback and posts the
 * total count and request id to LiveData. The query field is shared state: clearQuery empties it,
 * and any later loadPage then returns an empty page without a request.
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

import unnamed.TikuCourseSetManager;
import androidx.lifecycle.MutableLiveData;
import unnamed.PagedViewModelWithRequestId;
import unnamed.PageCallback;
import unnamed.SearchApi;
import unnamed.AliStatisticsLogger;
import unnamed.JsonUtils2;
import unnamed.StringUtils;
import unnamed.UserManager;

public class SearchCommonQuestionViewModel extends PagedViewModelWithRequestId<Question, Integer> {
    public String coursePrefix;
    public String query;
    public MutableLiveData<Integer> totalCount = new MutableLiveData<>();
    public MutableLiveData<Long> requestId = new MutableLiveData<>();

    @Override
    public void search(String coursePrefix, String query) {
        // Both fields are set before refresh so that any load it starts uses the new course and
        // query.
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
        // Keys are item offsets. From key 0, a page of 20 questions gives 20, and an empty page
        // leaves the key unchanged.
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
        // A null or empty query skips both the network request and the log call.
        if (StringUtils.isEmpty(query)) {
            callback.onSuccess(new ArrayList<Question>());
            return;
        }
        SearchApi.getApi().searchQuestions(coursePrefix, query, key, loadSize, "ubb")
                .subscribe(new ApiObserverNew<QuestionRsp<QuestionPage>>() {
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        // The observer's base handling runs before the failure is handed to the
                        // paging callback.
                        callback.onError(e);
                    }

                    @Override
                    public void onData(QuestionRsp<QuestionPage> questionRsp) {
                        callback.onSuccess(questionRsp.getData().items);
                        totalCount.postValue(questionRsp.getData().totalCount);
                        requestId.postValue(questionRsp.requestId);
                    }
                });
        // This runs as soon as the request is subscribed, not when its result arrives, so failed
        // pages are logged too.
        logSearch(query, key, loadSize);
    }

    public void logSearch(String searchKey, int start, int len) {
        Map<String, String> extra = new HashMap<>();
        extra.put("query", searchKey);
        extra.put("start", start + "");
        extra.put("len", len + "");
        // The course id comes from TikuCourseSetManager's current course, not from the
        // coursePrefix field used in the request.
        extra.put("course_id", TikuCourseSetManager.getInstance().getCurrent());
        String extraStr = JsonUtils2.toJson(extra);

        // extraStr already holds the serialized query fields, so the map can be cleared and reused
        // for the header fields without changing that string.
        extra.clear();
        extra.put("uid", UserManager.getInstance().getUserId() + "");
        extra.put("ts", System.currentTimeMillis() + "");
        extra.put("page_id", "tiku_search");
        extra.put("event_id", 40001 + "");
        AliStatisticsLogger.sendLog("", extra, extraStr);
    }
}

/*
 * Loads question search results page by page for a query, using an item offset as the page key.
 * setQuery stores the query and calls refresh; the paging base class then asks loadPage for data
 * starting at the initial key 0. loadPage builds the search request from the query and the course
 * and filter values fixed in the constructor, and returns items through the page callback. It also
 * publishes the total match count on a LiveData for the fragment to show.
 */
package com.vallenix.android.module.prime_manual.select.search.question;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.lifecycle.MutableLiveData;
import unnamed.PageCallback;
import unnamed.PagedViewModel;
import unnamed.PrimeManualApi;
import unnamed.StringUtils;

public class SearchQuestionListViewModel extends PagedViewModel<SearchQuestionItem, Integer> {

  public MutableLiveData<Integer> totalCountLiveData = new MutableLiveData<>();
  public String coursePrefix;
  public int type;
  public int rootKeypointId;
  public String query;

  public SearchQuestionListViewModel(String coursePrefix, int type, int rootKeypointId) {
    this.coursePrefix = coursePrefix;
    this.type = type;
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
  public Integer getNextKey(Integer offset, List<SearchQuestionItem> dataList) {
    return offset + dataList.size();
  }

  public MutableLiveData<Integer> getTotalCountLiveData() {
    return totalCountLiveData;
  }

  @Override
  public void loadPage(Integer offset, int length, PageCallback<SearchQuestionItem> callback) {
    // With no query set, loadPage returns an empty page and makes no request.
    if (StringUtils.isEmpty(query)) {
      callback.onSuccess(new ArrayList<>());
      return;
    }
    Map<String, String> map = new HashMap<>();
    map.put("q", query);
    map.put("coursePrefix", coursePrefix);
    map.put("offset", String.valueOf(offset));
    map.put("length", String.valueOf(length));
    map.put("format", "ubb");
    // A type of -1 means no type filter, and a rootKeypointId of zero or below means no keypoint
    // filter; either way the parameter is left out.
    if (type != -1) {
      map.put("type", String.valueOf(type));
    }
    if (rootKeypointId > 0) {
      map.put("rootKeypointId", String.valueOf(rootKeypointId));
    }

    PrimeManualApi.getInstance().searchQuestions(map).subscribe(new ApiObserverNew<BaseRsp<QuestionResponse>>() {
      @Override
      public void onData(BaseRsp<QuestionResponse> data) {
        // A response without data yields an empty page and leaves the published total unchanged.
        if (data.getData() == null) {
          callback.onSuccess(new ArrayList<>());
          return;
        }
        callback.onSuccess(data.getData().getItems());
        // postValue is used because the network callback may not run on the main thread.
        totalCountLiveData.postValue(data.getData().getTotalCount());
      }

      @Override
      public void handleError(Throwable e) {
        super.handleError(e);
        callback.onError(e);
      }
    });
  }

  public void setQuery(String query) {
    this.query = query;
    refresh();
  }
}

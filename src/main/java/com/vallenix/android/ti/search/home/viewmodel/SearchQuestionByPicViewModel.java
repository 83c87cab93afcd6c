/*
 * Runs a question search from a picture. The image file at imagePath is uploaded with the course
 * prefix as a multipart form, and the one page of matches returned is handed to the paging
 * callback. search sets the course prefix and image path before calling refresh. clearQuery
 * empties the path so that later loads produce nothing. Results post the total count and request
 * id to LiveData, as the text search does, but no search log is sent.
 */
package com.vallenix.android.ti.search.home.viewmodel;

import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.ti.search.model.Question;
import com.vallenix.android.ti.search.model.QuestionPage;
import com.vallenix.android.ti.search.model.QuestionRsp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.ImageSearchApi;
import androidx.lifecycle.MutableLiveData;
import unnamed.PagedViewModelWithRequestId;
import unnamed.PageCallback;
import unnamed.StringUtils;

public class SearchQuestionByPicViewModel extends PagedViewModelWithRequestId<Question, Integer> {
    public String coursePrefix;
    public String imagePath;
    public MutableLiveData<Integer> totalCount = new MutableLiveData<>();
    public MutableLiveData<Long> requestId = new MutableLiveData<>();

    @Override
    public void search(String coursePrefix, String imagePath) {
        this.coursePrefix = coursePrefix;
        this.imagePath = imagePath;
        refresh();
    }

    @Override
    public void refresh() {
        super.refresh();
    }

    @Override
    public void clearQuery() {
        // Only the path is emptied. The course prefix stays for the next search.
        this.imagePath = "";
    }

    @Override
    public Integer getInitialPage() {
        return 0;
    }

    @Override
    public Integer getNextKey(Integer lastKey, List<Question> question) {
        // The key still advances by item count, but loadPage never sends it, so only the first
        // page is requested from the server.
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
        // A missing or cleared path, or any page after the first, gives an empty page; the file
        // itself is not checked for existence here.
        if (StringUtils.isEmpty(imagePath) || !getInitialPage().equals(key)) {
            callback.onSuccess(new ArrayList<Question>());
            return;
        }
        File file = new File(imagePath);
        // The form fields are coursePrefix, a fixed format value and the file part. The file is
        // sent under its own name with a wildcard image content type. loadSize is not used.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("coursePrefix", coursePrefix)
                .addFormDataPart("format", "ubb")
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse("image/*"), file))
                .build();
        // Each load of the initial key uploads the whole file again.
        ImageSearchApi.getApi().searchByImage(body)
                .subscribe(new ApiObserverNew<QuestionRsp<QuestionPage>>() {
                    @Override
                    public void handleError(Throwable e) {
                        // The observer's base handling runs before the failure reaches the paging
                        // callback.
                        super.handleError(e);
                        callback.onError(e);
                    }

                    @Override
                    public void onData(QuestionRsp<QuestionPage> questionRsp) {
                        // Items go to the callback first. The LiveData values are posted
                        // afterwards and may reach observers later.
                        callback.onSuccess(questionRsp.getData().items);
                        totalCount.postValue(questionRsp.getData().totalCount);
                        requestId.postValue(questionRsp.requestId);
                    }
                });
    }
}

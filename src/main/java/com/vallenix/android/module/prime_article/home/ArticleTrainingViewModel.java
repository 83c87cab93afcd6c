/*
 * Holds the current training task id and its latest detail for the step fragments that share it
 * through the activity. fetchTaskDetail records the id and posts the response data to the
 * LiveData; refresh re-fetches only once an id has been set.
 */
package com.vallenix.android.module.prime_article.home;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import androidx.lifecycle.MutableLiveData;
import unnamed.TrainingApiProvider;
import androidx.lifecycle.ViewModel;

public class ArticleTrainingViewModel extends ViewModel {

    /**
     * 0 means no fetch has run yet, and refresh then does nothing.
     */
    public long taskId;
    public final MutableLiveData<TrainingTaskDetail> detailLiveData = new MutableLiveData<>();

    public MutableLiveData<TrainingTaskDetail> getDetailLiveData() {
        return detailLiveData;
    }

    public void fetchTaskDetail(long taskId) {
        this.taskId = taskId;
        TrainingApiProvider.api().getTaskDetail(taskId).subscribe(new ApiObserverNew<BaseRsp<TrainingTaskDetail>>() {
            @Override
            public void onData(BaseRsp<TrainingTaskDetail> taskDetailRsp) {
                // postValue is used so the result can be delivered from any thread the callback
                // runs on.
                detailLiveData.postValue(taskDetailRsp.getData());
            }
        });
    }

    public void refresh() {
        if (taskId != 0) {
            fetchTaskDetail(taskId);
        }
    }
}

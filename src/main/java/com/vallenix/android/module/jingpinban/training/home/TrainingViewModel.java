/*
 * Loads one training by id through JingpinbanApi and publishes the outcome on two LiveData fields:
 * trainingData on success and error on failure. requestTraining is the only writer. The getters
 * return the same public instances, so observers can attach before or after a request.
 */
package com.vallenix.android.module.jingpinban.training.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.vallenix.android.module.jingpinban.training.home.data.TrainingData;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import unnamed.JingpinbanApi;

public class TrainingViewModel extends ViewModel {
    public MutableLiveData<TrainingData> trainingData = new MutableLiveData<>();
    public MutableLiveData<Throwable> error = new MutableLiveData<>();

    public MutableLiveData<TrainingData> getTrainingData() {
        return trainingData;
    }

    public MutableLiveData<Throwable> getError() {
        return error;
    }

    /**
     * Earlier subscriptions are not cancelled, so if calls overlap, the last callback to run sets
     * the value. Values are set with setValue, which LiveData allows only on the main thread.
     */
    public void requestTraining(long trainingId) {
        JingpinbanApi.getInstance().getTraining(trainingId)
                .subscribe(new ApiObserverNew<BaseRsp<TrainingData>>(){
                    @Override
                    public void onData(BaseRsp<TrainingData> data) {
                        // The unwrapped payload may be null, and observers then receive null
                        // rather than an error.
                        getTrainingData().setValue(data.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer handles the failure first, and only then is it
                        // published to the screen.
                        super.onError(e);

                        getError().setValue(e);
                    }
                });
    }
}

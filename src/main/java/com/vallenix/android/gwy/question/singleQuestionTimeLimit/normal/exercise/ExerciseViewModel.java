/*
 * Adapts the shared exercise view model to the timed mode. Submitting calls the exercise-submit
 * endpoint and reports through statusLiveData, and setAnswerSync lets the activity install its own
 * answer queue as the view model's answerSync.
 */
package com.vallenix.android.gwy.question.singleQuestionTimeLimit.normal.exercise;

import com.vallenix.android.question.common.logic.IAnswerSync;
import com.vallenix.android.question.common.utils.ExerciseEventUtils;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.ApiObserver;

import retrofit2.Response;
import unnamed.QuestionBankApiUrls;
import unnamed.LoadResult;
import unnamed.QuestionApi;
import unnamed.RetrofitServiceCache;

public class ExerciseViewModel extends com.vallenix.android.gwy.question.exercise.question.ExerciseViewModel {

    public ExerciseViewModel(String tiCourse) {
        super(tiCourse);
    }

    @Override
    public void submitExercise() {
        // LOADING is posted before the request. An API exception posts FAILED; a successful
        // response sets the exercise status to 1 and posts SUCCESS; an unsuccessful one posts a
        // state-2 result whose message holds the status code, such as SC=500.
        statusLiveData.postValue(LoadResult.LOADING);
        RetrofitServiceCache.getDefault().getService(QuestionBankApiUrls.getBaseUrl(tiCourse), QuestionApi.class)
                .submitExercise(exercise.getId(), 1)
                .subscribe(new ApiObserver<Response<Void>>() {
                    @Override
                    public void onApiException(ApiException exception) {
                        super.onApiException(exception);
                        statusLiveData.postValue(LoadResult.FAILED);
                    }

                    @Override
                    public void onData(Response<Void> data) {
                        if (data.isSuccessful()) {
                            exercise.setStatus(1);
                            statusLiveData.postValue(LoadResult.SUCCESS);
                        } else {
                            statusLiveData.postValue(new LoadResult(2,
                                    "SC=" + data.code(), data));
                        }
                    }
                });
        // The finish event is logged right after subscribing, with the answers held at that
        // moment, whatever the request's outcome.
        ExerciseEventUtils.logFinishExerciseWithAnswers(exercise, getUserAnswers().getAnswers());
    }

    public void setAnswerSync(IAnswerSync answerSync) {
        this.answerSync = answerSync;
    }
}

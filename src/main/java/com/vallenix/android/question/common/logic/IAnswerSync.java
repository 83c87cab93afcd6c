/*
 * Contract for buffering user answers by question id and uploading them. It exposes save progress
 * as LiveData and lets callers start or cancel background syncing; AnswerSync implements it.
 */
package com.vallenix.android.question.common.logic;

import com.vallenix.android.business.question.data.UserAnswer;

import java.util.Map;

import androidx.lifecycle.MutableLiveData;
import io.reactivex.Observable;
import retrofit2.Response;
import unnamed.LoadResult;

public interface IAnswerSync {
    void addAnswer(UserAnswer answer);

    Map<Long, UserAnswer> getAnswers();

    Observable<Response<Void>> buildSaveObservable();

    MutableLiveData<LoadResult> getSaveState();

    void flush();

    void cancelSync();

    void startSync();

    enum State {
        START,
        SUCC,
        FAIL
    }
}

/*
 * Buffers user answers keyed by question id and uploads them as one JSON array through the
 * subclass's requestSave. An upload starts when the buffer reaches batchSize, when the 2-second
 * poll begun by startSync finds no successful sync for longer than idleIntervalSeconds, or on an
 * explicit flush. saveState reports LOADING, SUCCESS or a failure result. On success, only answers
 * left unchanged since the upload began are removed.
 */
package com.vallenix.android.question.common.logic;

import android.os.SystemClock;

import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.HttpException;

import unnamed.MainThreadScheduler;
import io.reactivex.disposables.Disposable;
import unnamed.DeviceInfo2;
import unnamed.LogInitializer;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;
import unnamed.LoadResult;
import unnamed.JsonUtils2;
import unnamed.DbHost;

public abstract class AnswerSync implements IAnswerSync {
    /**
     * A ConcurrentHashMap is used because the poll flushes on the computation scheduler and the
     * response handler edits the map on the main scheduler. A newer answer for the same question
     * replaces the older one.
     */
    public Map<Long, UserAnswer> pendingAnswers;
    public MutableLiveData<LoadResult> saveState;
    public String ownerKey;
    public long ownerId;
    public long lastSyncTime = 0;
    public Disposable syncDisposable;
    public int batchSize = 3;
    public int idleIntervalSeconds = 30;

    public AnswerSync(String ownerKey, long ownerId) {
        pendingAnswers = new ConcurrentHashMap<>();
        saveState = new MutableLiveData<>();
        this.ownerKey = ownerKey;
        this.ownerId = ownerId;
        // Read once, at construction. On Wi-Fi the buffer uploads after 3 answers or 30 idle
        // seconds; otherwise after 5 answers or 120 seconds.
        boolean wifi = DeviceInfo2.getInstance().isWifiConnected();
        batchSize = wifi ? 3 : 5;
        idleIntervalSeconds = wifi ? 30 : 120;
    }

    public abstract Observable<Response<Void>> requestSave(String ownerKey, long ownerId, RequestBody body);

    @Override
    public void addAnswer(UserAnswer ans) {
        pendingAnswers.put(ans.questionId, ans);
        // The size counts distinct questions, so answering the same question again does not
        // trigger a flush.
        if (pendingAnswers.size() >= batchSize) {
            flush();
        }
    }

    @Override
    public void cancelSync() {
        if (syncDisposable != null) {
            syncDisposable.dispose();
        }
    }


    @Override
    public void startSync() {
        // Reset here, so the first idle flush comes a full interval after starting.
        lastSyncTime = SystemClock.elapsedRealtime();

        if (syncDisposable != null) {
            syncDisposable.dispose();
        }
        // Flush pending answers once nothing has been synced for the idle interval
        syncDisposable = Observable.interval(2L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation())
                .subscribe((tick) -> {
                    // Integer division truncates, so with a 30-second interval a flush fires once
                    // 31 whole seconds have passed. Until a successful upload resets lastSyncTime,
                    // every 2-second tick after that flushes again.
                    if (((SystemClock.elapsedRealtime() - lastSyncTime) / 1000) > idleIntervalSeconds) {
                        flush();
                    }
                });
    }

    @Override
    public Map<Long, UserAnswer> getAnswers() {
        return pendingAnswers;
    }

    @Override
    public synchronized Observable<Response<Void>> buildSaveObservable() {
        if (pendingAnswers.size() == 0) {
            saveState.postValue(LoadResult.SUCCESS);
            return Observable.just(Response.success(null));
        }

        saveState.postValue(LoadResult.LOADING);
        List<UserAnswer> userAnswers = new ArrayList<>();
        for (UserAnswer answer : pendingAnswers.values()) {
            try {
                // These clones are what get serialized and are later compared with equals against
                // the buffer.
                UserAnswer userAnswer = answer.clone();
                userAnswers.add(userAnswer);
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }

        String jsonBody = JsonUtils2.toJson(userAnswers);
        LogInitializer.logger.debug(DbHost.TAG, jsonBody);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), jsonBody);

        return requestSave(ownerKey, ownerId, body).subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .doOnNext((resp) -> {
                    // Any status other than 200, including other 2xx codes, counts as a failure
                    // and leaves the buffer untouched.
                    if (resp.code() != 200) {
                        saveState.postValue(new LoadResult(2, "", new HttpException(resp)));
                        return;
                    }

                    // Drop only answers that were not changed while the request was running
                    for (UserAnswer userAnswer : userAnswers) {
                        if (pendingAnswers.containsKey(userAnswer.questionId) &&
                                pendingAnswers.get(userAnswer.questionId) != null &&
                                pendingAnswers.get(userAnswer.questionId).equals(userAnswer)) {
                            pendingAnswers.remove(userAnswer.questionId);
                        }
                    }

                    // Only a successful upload resets the idle timer.
                    lastSyncTime = SystemClock.elapsedRealtime();
                    saveState.postValue(LoadResult.SUCCESS);
                })
                .doOnError((e) -> {
                    saveState.postValue(new LoadResult(2, "", e));
                    LogInitializer.logger.error(DbHost.TAG, "genSaveAnswerObservable onError", e);
                });
    }

    @Override
    public MutableLiveData<LoadResult> getSaveState() {
        return saveState;
    }

    @Override
    public void flush() {
        // Subscribing is what sends the request. The response is ignored here, so the outcome is
        // seen only through saveState.
        buildSaveObservable().subscribe(new ApiObserverNew<Response<Void>>() {
            @Override
            public void onData(Response<Void> data) {
            }
        });
    }
}

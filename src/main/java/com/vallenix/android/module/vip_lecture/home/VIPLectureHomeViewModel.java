/*
 * Loads VIP lecture data from VIPLectureApi and publishes the results through LiveData fields that
 * the screen observes. Each load runs the request on the IO scheduler, switches back to the
 * main-thread scheduler, and then writes the outcome with setValue. Failures, errors and invalid
 * results all publish null, so observers read null as "nothing to show". Lecture loads by prefix
 * and by id share lectureData, so whichever response arrives last wins.
 */
package com.vallenix.android.module.vip_lecture.home;

import androidx.annotation.NonNull;

import com.vallenix.android.module.vip_lecture.home.data.VIPLecture;
import com.vallenix.android.module.vip_lecture.home.exercise_phase.VIPLecturePhase;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.RspObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.lifecycle.MutableLiveData;
import unnamed.MainThreadScheduler;
import androidx.lifecycle.ViewModel;
import unnamed.VIPLectureApi;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds its LiveData fields across configuration changes, so requests that finish after a rotation
 * still reach the new observer.
 */
public class VIPLectureHomeViewModel extends ViewModel {

    public MutableLiveData<VIPLecture> lectureData = new MutableLiveData<>();
    public MutableLiveData<List<VIPLecture>> lectureListData = new MutableLiveData<>();
    public MutableLiveData<Integer> countData = new MutableLiveData<>();
    /**
     * No method shown here sets this map or countData; other code must set them through the
     * getters.
     */
    public MutableLiveData<Map<Long, List<Integer>>> idMapData = new MutableLiveData<>();
    public MutableLiveData<Map<String, VIPLecturePhase>> phaseMapData = new MutableLiveData<>();

    public MutableLiveData<Map<Long, List<Integer>>> getIdMapData() {
        return idMapData;
    }

    public MutableLiveData<Integer> getCountData() {
        return countData;
    }

    public MutableLiveData<List<VIPLecture>> getLectureListData() {
        return lectureListData;
    }

    public MutableLiveData<VIPLecture> getLectureData() {
        return lectureData;
    }

    /**
     * Lazily puts an empty HashMap in place so callers can read and add entries without a null
     * check; setValue requires the main thread, so call this from there.
     */
    public MutableLiveData<Map<String, VIPLecturePhase>> getPhaseMapData() {
        if (phaseMapData.getValue() == null) {
            phaseMapData.setValue(new HashMap<>());
        }
        return phaseMapData;
    }

    /**
     * Asks the API for the lecture under the given prefix and publishes it in lectureData, or null
     * if anything fails.
     */
    public void loadLectureByPrefix(String prefix) {
        VIPLectureApi.getInstance().getLecture(prefix)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new RspObserver<VIPLecture>() {
                    // onFailure handles a response the server rejected, and onError handles a
                    // transport or parsing exception; both clear the previous lecture so a stale
                    // one is never shown.
                    @Override
                    public void onFailure(BaseRsp<VIPLecture> rsp) {
                        super.onFailure(rsp);
                        lectureData.setValue(null);
                    }

                    @Override
                    public void onRspData(@NonNull VIPLecture data) {
                        // An id of zero or below counts as "no lecture", so a response with id 0
                        // publishes null just as a failure does.
                        if (data.getId() <= 0) {
                            lectureData.setValue(null);
                        } else {
                            lectureData.setValue(data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        lectureData.setValue(null);
                    }
                });
    }

    /**
     * Same flow and result rules as loadLectureByPrefix, but looked up by id; it writes to the
     * same lectureData.
     */
    public void loadLectureById(long id) {
        VIPLectureApi.getInstance().getLectureById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new RspObserver<VIPLecture>() {
                    @Override
                    public void onFailure(BaseRsp<VIPLecture> rsp) {
                        super.onFailure(rsp);
                        lectureData.setValue(null);
                    }

                    @Override
                    public void onRspData(@NonNull VIPLecture data) {
                        if (data.getId() <= 0) {
                            lectureData.setValue(null);
                        } else {
                            lectureData.setValue(data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        lectureData.setValue(null);
                    }
                });
    }

    /**
     * Publishes the lecture list for a prefix; unlike the single-lecture loads, no entry is
     * checked for a valid id.
     */
    public void loadLectureList(String kePrefix) {
        VIPLectureApi.getInstance().listLectures(kePrefix)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new RspObserver<List<VIPLecture>>() {
                    @Override
                    public void onFailure(BaseRsp<List<VIPLecture>> rsp) {
                        super.onFailure(rsp);
                        lectureListData.setValue(null);
                    }

                    @Override
                    public void onRspData(@NonNull List<VIPLecture> data) {
                        // An empty list passes through as is, so observers can tell "no lectures"
                        // (empty) from a failed request (null).
                        lectureListData.setValue(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        lectureListData.setValue(null);
                    }
                });
    }

}

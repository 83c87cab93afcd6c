package com.vallenix.android.ti.keypointtree;

import androidx.lifecycle.ViewModel;
import com.vallenix.android.business.question.data.QKeypoint;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.ti.api.ListCategoriesApi;

import java.util.List;

import unnamed.KeypointApi;
import unnamed.CachePolicy;
import unnamed.KeypointTreeUtil;
import unnamed.MainThreadScheduler;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds the list query state (keyword, last-week flag) and the loaded keypoints; every change to
 * the state reloads the list.
 */
public class QuestionsKeypointViewModel extends ViewModel {
    public final String tiCourse;
    public final ListCategoriesApi.Filter filter;

    // 关键字
    public final MutableLiveData<String> keyword = new MutableLiveData<>();
    public final MutableLiveData<List<QKeypoint>> keypoints = new MutableLiveData<>();
    public final MutableLiveData<Boolean> selectMode = new MutableLiveData<>();
    // 1 when only the last week's items are shown, otherwise 0
    public final MutableLiveData<Integer> recentWeekFilter = new MutableLiveData<>();

    public QuestionsKeypointViewModel(String tiCourse, ListCategoriesApi.Filter filter) {
        this.tiCourse = tiCourse;
        this.filter = filter;
        this.selectMode.setValue(false);
        recentWeekFilter.setValue(0);
    }

    /**
     * True skips the cache, as after returning from a result; false allows a cached reply up to 60
     * seconds old.
     */
    public void loadKeypoints(boolean type) {
        KeypointApi
                .create(tiCourse)
                .listKeypoints(tiCourse, KeypointApi.getFilterType(filter), recentWeekFilter.getValue(), keyword.getValue(),  KeypointApi.getOrderType(tiCourse, filter),
                        type ? CachePolicy.NO_CACHE : CachePolicy.maxAge(60L))
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(new ApiObserver<List<QKeypoint>>() {
                    @Override
                    public void onData(List<QKeypoint> keypoints) {
                        // The tree is built before posting, so observers only ever get an
                        // initialised list.
                        KeypointTreeUtil.initTree(keypoints);
                        QuestionsKeypointViewModel.this.keypoints.postValue(keypoints);
                    }
                });
    }

    public void setKeyword(String keyword) {
        this.keyword.setValue(keyword);
        loadKeypoints(false);
    }

    public void toggleSelectMode() {
        // postValue applies later, so two toggles in quick succession both read the same old
        // value.
        selectMode.postValue(!selectMode.getValue());
    }

    /**
     * Flips between 0 and 1 and reloads at once with the new value.
     */
    public void toggleRecentWeek() {
        if (recentWeekFilter.getValue() == 1) {
            recentWeekFilter.setValue(0);
        } else {
            recentWeekFilter.setValue(1);
        }
        loadKeypoints(false);
    }
}

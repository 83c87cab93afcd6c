/*
 * Holds solution videos per solution id, each a map from an integer level to an episode, plus a
 * free-trial count. fetchData supplies the episode maps for a batch of ids, and getEpisode reads
 * one entry back. loadFreeTrial fills trialCount once, and decreaseTrialCount lowers it after
 * that.
 */
package com.vallenix.android.question.common.viewmodel;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.vip.data.FreeTrialInfo;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.ApiObserver;

import java.util.List;
import java.util.Map;

import unnamed.CoursePagerViewModel;
import unnamed.EpisodeApi;
import unnamed.EpisodeApiUrls;
import unnamed.StringUtils2;
import unnamed.RetrofitServiceCache;
import unnamed.VipApi;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class SolutionVideoViewModel extends
        CoursePagerViewModel<Long, Map<Integer, Episode>> {
    public MutableLiveData<Integer> trialCount = new MutableLiveData<>();

    /**
     * Non-null while the trial request is in flight; loadFreeTrial checks it so a second request
     * is not started.
     */
    public Observable pendingRequest;

    public SolutionVideoViewModel() {
        super();
    }

    /**
     * Does nothing until a count is known, and the value stops at 0, so 0 stays 0.
     */
    public void decreaseTrialCount() {
        if (trialCount.getValue() == null) {
            return;
        }
        int count = trialCount.getValue() - 1;
        if (count < 0) {
            count = 0;
        }
        trialCount.postValue(count);
    }

    /**
     * Null when the id has no loaded map or the map has no entry for vipLevel.
     */
    public Episode getEpisode(long solutionId, int vipLevel) {
        Map<Integer, Episode> map = getData(solutionId);
        if (map == null) {
            return null;
        }
        return map.get(vipLevel);
    }

    public MutableLiveData<Integer> getTrialCountLiveData() {
        return trialCount;
    }

    /**
     * Runs only while no request is pending and no count is known. Both subscription and delivery
     * are on io threads, hence postValue.
     */
    public synchronized void loadFreeTrial(int shenlun) {
        if (pendingRequest != null) {
            return;
        }
        if (trialCount.getValue() != null) {
            return;
        }

        VipApi vipApi = VipApi.getInstance();
        // Assigned inside the synchronized method before subscribing, so a following call sees a
        // request pending.
        pendingRequest = vipApi.getFreeTrialInfo(shenlun)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
        pendingRequest.subscribe(new ApiObserver<BaseRsp<FreeTrialInfo>>() {
            @Override
            public void onApiException(ApiException e) {
                super.onApiException(e);
                pendingRequest = null;
            }

            @Override
            public void onData(BaseRsp<FreeTrialInfo> infoBaseRsp) {
                // An unsuccessful response or empty data leaves trialCount unset.
                if (!infoBaseRsp.isSuccess()) {
                    return;
                }
                FreeTrialInfo info = infoBaseRsp.getData();
                if (info == null) {
                    return;
                }
                int count = info.getTrialCount(1);
                trialCount.postValue(count);
                pendingRequest = null;
            }
        });
    }

    /**
     * The ids are joined with commas, so [3, 7] becomes "3,7". An unsuccessful response is thrown
     * as ApiException inside flatMap, so subscribers get an error instead of data.
     */
    @Override
    public Observable<Map<Long, Map<Integer, Episode>>> fetchData(List<Long> list) {
        String path = EpisodeApiUrls.getBaseUrl("gwy");
        RetrofitServiceCache retrofitServiceCache = RetrofitServiceCache.getDefault();
        EpisodeApi episodeApi = retrofitServiceCache.getService(path, EpisodeApi.class);
        return episodeApi
                .getQuestionEpisodes(coursePrefix, StringUtils2.join(list, ","))
                .flatMap(r -> {
                    if (!r.isSuccess()) {
                        throw new ApiException("error code");
                    }
                    return Observable.just(r.getData());
                });
    }
}

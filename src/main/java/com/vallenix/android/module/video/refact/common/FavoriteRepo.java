/*
 * Same favorite logic as EpisodeViewModel, but for a bare episode id and outside a ViewModel.
 * loadFavoriteState reads the server state, and favor and disfavor set the state at once and
 * revert it on failure. Each request's observer is built with the LifecycleOwner passed in, and
 * errors go through handleError.
 */
package com.vallenix.android.module.video.refact.common;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.data.EpisodeExtractInfo;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import androidx.lifecycle.LifecycleOwner;
import unnamed.LotteryApi;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.schedulers.Schedulers;
import unnamed.ToastUtils;

public class FavoriteRepo {
    public String kePrefix;
    public int bizType;
    public long bizId;
    public long episodeId;

    /**
     * Null until loaded or changed; isFavorite reads null as false.
     */
    public MutableLiveData<Boolean> favoriteState = new MutableLiveData<>();

    public LifecycleOwner owner;

    public FavoriteRepo(LifecycleOwner owner, String kePrefix, long episodeId, long bizId, int bizType) {
        this.owner = owner;
        this.kePrefix = kePrefix;
        this.episodeId = episodeId;
        this.bizId = bizId;
        this.bizType = bizType;
    }

    public void loadFavoriteState() {
        LotteryApi.getService()
                .getEpisodeExtractInfo(kePrefix, episodeId, bizType)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new ApiObserverNew<BaseRsp<EpisodeExtractInfo>>(owner) {
                    @Override
                    public void onData(BaseRsp<EpisodeExtractInfo> rsp) {
                        if (!rsp.isSuccess()) {
                            return;
                        }
                        // Posted because the callbacks run on an io thread.
                        favoriteState.postValue(rsp.getData().isFavorite);
                    }
                });
    }

    public void favor() {
        // Optimistic update through setValue, so call this on the main thread.
        favoriteState.setValue(true);
        LotteryApi.getService().addLectureEpisodeFavorite(kePrefix, bizId, episodeId, bizType, bizId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new ApiObserverNew<BaseRsp<Boolean>>(owner) {
                    @Override
                    public void onData(BaseRsp<Boolean> rsp) {
                        // A success flag with false data is routed through handleError too, so the
                        // rollback also runs for it.
                        if (rsp.isSuccess() && rsp.getData()) {
                            ToastUtils.showToast(R.string.episode_favor_ok);
                        } else {
                            handleError(new ApiException(rsp.getMessage()));
                        }
                    }

                    @Override
                    public void handleError(Throwable throwable) {
                        super.handleError(throwable);
                        // Reverts the optimistic true.
                        favoriteState.postValue(false);
                    }
                });
    }

    public void disfavor() {
        favoriteState.setValue(false);
        LotteryApi.getService().removeEpisodeFavorite(kePrefix, episodeId, bizType)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new ApiObserverNew<BaseRsp<Boolean>>(owner) {
                    @Override
                    public void onData(BaseRsp<Boolean> rsp) {
                        if (rsp.isSuccess() && rsp.getData()) {
                            ToastUtils.showToast(R.string.episode_disfavor_ok);
                        } else {
                            handleError(new ApiException(rsp.getMessage()));
                        }
                    }

                    @Override
                    public void handleError(Throwable throwable) {
                        super.handleError(throwable);
                        // Reverts the optimistic false.
                        favoriteState.postValue(true);
                    }
                });
    }

    public boolean isFavorite() {
        if (favoriteState.getValue() == null) {
            return false;
        }
        return favoriteState.getValue();
    }
}

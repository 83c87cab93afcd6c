/*
 * Holds the favorite state of one episode as LiveData, with requests made through LotteryApi.
 * favorEpisode and disfavorEpisode update the state optimistically, then revert it if the request
 * fails or returns false. loadFavoriteState fills the state from the episode's extra info. The
 * nested Factory lets ViewModelProvider build the model with its constructor arguments.
 */
package com.vallenix.android.module.video.refact.common;

import androidx.annotation.NonNull;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.data.EpisodeExtractInfo;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.ApiObserver;

import unnamed.LotteryApi;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.schedulers.Schedulers;
import unnamed.ToastUtils;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class EpisodeViewModel extends ViewModel {
    public Episode episode;
    public String kePrefix;
    public long bizId;
    public int bizType;

    /**
     * Starts with no value; isFavorite reads that as false.
     */
    public MutableLiveData<Boolean> favoriteState = new MutableLiveData<>();

    public EpisodeViewModel(@NonNull String kePrefix, long bizId, int bizType, @NonNull Episode episode) {
        this.kePrefix = kePrefix;
        this.bizId = bizId;
        this.bizType = bizType;
        this.episode = episode;
    }

    public void loadFavoriteState() {
        LotteryApi.getService()
                .getEpisodeExtractInfo(kePrefix, getEpisodeId(), bizType)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new ApiObserver<BaseRsp<EpisodeExtractInfo>>() {
                    @Override
                    public void onData(BaseRsp<EpisodeExtractInfo> rsp) {
                        // An unsuccessful response leaves the state as it was.
                        if (!rsp.isSuccess()) {
                            return;
                        }
                        favoriteState.postValue(rsp.getData().isFavorite);
                    }
                });
    }

    public void favorEpisode() {
        // setValue is the main-thread LiveData call, so this method must be called on the main
        // thread; the UI sees the change before the request returns.
        favoriteState.setValue(true);
        LotteryApi.getService().addLectureEpisodeFavorite(kePrefix, bizId, getEpisodeId(), bizType, bizId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new ApiObserver<BaseRsp<Boolean>>() {
                    @Override
                    public void onData(BaseRsp<Boolean> rsp) {
                        // A successful response whose data is false is treated like an error, so
                        // the optimistic true is rolled back.
                        if (rsp.isSuccess() && rsp.getData()) {
                            ToastUtils.showToast(R.string.episode_favor_ok);
                        } else {
                            onApiException(new ApiException(rsp.getMessage()));
                        }
                    }

                    @Override
                    public void onApiException(ApiException e) {
                        super.onApiException(e);
                        // Rollback to the state held before favorEpisode.
                        favoriteState.postValue(false);
                    }
                });
    }

    public void disfavorEpisode() {
        favoriteState.setValue(false);
        LotteryApi.getService().removeEpisodeFavorite(kePrefix, getEpisodeId(), bizType)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new ApiObserver<BaseRsp<Boolean>>() {
                    @Override
                    public void onData(BaseRsp<Boolean> rsp) {
                        if (rsp.isSuccess() && rsp.getData()) {
                            ToastUtils.showToast(R.string.episode_disfavor_ok);
                        } else {
                            onApiException(new ApiException(rsp.getMessage()));
                        }
                    }

                    @Override
                    public void onApiException(ApiException e) {
                        super.onApiException(e);
                        // Rollback to favorited, undoing the optimistic false set in
                        // disfavorEpisode.
                        favoriteState.postValue(true);
                    }
                });
    }

    public Episode getEpisode() {
        return episode;
    }

    public long getEpisodeId() {
        return episode.getId();
    }

    /**
     * Treats a state not yet loaded (null) as not favorited.
     */
    public boolean isFavorite() {
        if (favoriteState.getValue() == null) {
            return false;
        }
        return favoriteState.getValue();
    }

    /**
     * Captures the constructor arguments so that the provider can create the model.
     */
    public static class Factory implements ViewModelProvider.Factory {
        public String kePrefix;
        public long bizId;
        public int bizType;
        public Episode episode;

        public Factory(String kePrefix, long bizId, int bizType, Episode episode) {
            this.kePrefix = kePrefix;
            this.bizId = bizId;
            this.episode = episode;
            this.bizType = bizType;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Unchecked cast: whatever modelClass is asked for, an EpisodeViewModel is returned.
            return (T) new EpisodeViewModel(kePrefix, bizId, bizType, episode);
        }
    }
}

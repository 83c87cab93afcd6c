/*
 * Loads a downloaded, offline episode with its metadata and playback ticket, and exposes the three
 * results as LiveData. The Factory stores the entry parameters, and the ViewModel passes them to
 * EpisodeLoader.loadEpisodeDownloadWithTicket when loadEpisode runs. Success unpacks a map keyed
 * by simple class names into the episode, episodeMeta and ticket fields. Failure logs the error,
 * shows a message, and nulls the episode and ticket fields.
 */
package com.vallenix.android.module.interview_jams.leader_less.view_model;

import androidx.lifecycle.ViewModel;
import androidx.annotation.NonNull;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.EpisodeMeta;
import com.vallenix.android.module.video.data.Ticket;
import com.vallenix.android.retrofit.exception.ApiRspContentException;
import com.vallenix.android.retrofit.observer.BaseApiObserver;

import java.util.Map;

import unnamed.EpisodeLoader;
import androidx.lifecycle.MutableLiveData;
import unnamed.LogInitializer;
import unnamed.LogTags;
import unnamed.ToastUtils;
import androidx.lifecycle.ViewModelProvider;

public class OfflineEpisodeViewModel extends ViewModel {
    public MutableLiveData<Episode> episode = new MutableLiveData<>();
    /**
     * Filled only on success; the error path does not touch it, so it keeps any earlier value.
     */
    public MutableLiveData<EpisodeMeta> episodeMeta = new MutableLiveData<>();
    public MutableLiveData<Ticket> ticket = new MutableLiveData<>();
    public long episodeId;
    public String enterKey;
    public long sourceId;
    public int mode;

    public MutableLiveData<Episode> getEpisode() {
        return episode;
    }

    public MutableLiveData<EpisodeMeta> getEpisodeMeta() {
        return episodeMeta;
    }

    public MutableLiveData<Ticket> getTicket() {
        return ticket;
    }

    public OfflineEpisodeViewModel(long episodeId, String enterKey, long sourceId, int mode) {
        this.episodeId = episodeId;
        this.enterKey = enterKey;
        this.sourceId = sourceId;
        this.mode = mode;
    }

    /**
     * The flow matches the live version except that it uses the download loader and also reads
     * EpisodeMeta from the result.
     */
    public void loadEpisode() {
        EpisodeLoader.loadEpisodeDownloadWithTicket(enterKey, episodeId, sourceId, mode).subscribe(new BaseApiObserver<Map<String, Object>>() {
            @Override
            public void onErrorResult(int code, Throwable e) {
                // The log text says "live page" even on this offline path, which matters when
                // searching logs for it.
                LogInitializer.cloudLogger.error(LogTags.TAG, String.format("live page, enter room fail, episodeId:%s", episodeId), e);
                if (e instanceof ApiRspContentException) {
                    ToastUtils.showToast(((ApiRspContentException) e).message);
                } else {
                    super.onErrorResult(code, e);
                }
                // Only episode and ticket are reset to null here; observers of episodeMeta get no
                // update on failure.
                episode.setValue(null);
                ticket.setValue(null);
            }

            @Override
            public void onResult(Map<String, Object> result) {
                Episode episodes = (Episode) result.get(Episode.class.getSimpleName());
                episode.setValue(episodes);

                // Looked up by the simple name "EpisodeMeta"; if the loader leaves that entry out,
                // the field is set to null.
                EpisodeMeta m = (EpisodeMeta) result.get(EpisodeMeta.class.getSimpleName());
                episodeMeta.setValue(m);

                Ticket t = (Ticket) result.get(Ticket.class.getSimpleName());
                ticket.setValue(t);

            }
        });
    }



    public static class Factory implements ViewModelProvider.Factory {
        public final long episodeId;
        public final String enterKey;
        public final long sourceId;
        public final int mode;

        public Factory(long episodeId, String enterKey, long sourceId, int mode) {
            this.episodeId = episodeId;
            this.enterKey = enterKey;
            this.sourceId = sourceId;
            this.mode = mode;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // No matter which class is requested, this returns an OfflineEpisodeViewModel built
            // from the stored parameters.
            return (T) new OfflineEpisodeViewModel(episodeId, enterKey, sourceId, mode);
        }
    }
}

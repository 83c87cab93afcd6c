/*
 * Loads one live episode together with its playback ticket and publishes both through LiveData for
 * the UI. The Factory captures the four entry parameters, and the ViewModel passes them unchanged
 * to EpisodeLoader.loadEpisodeWithTicket when loadEpisode is called. The loader's result is a map
 * keyed by simple class names, which onResult unpacks into the episode and ticket fields. On
 * error, both fields are set to null, so observers get an answer either way.
 */
package com.vallenix.android.module.interview_jams.leader_less.view_model;

import androidx.lifecycle.ViewModel;
import androidx.annotation.NonNull;

import com.vallenix.android.business.ke.data.Episode;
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

public class LiveEpisodeViewModel extends ViewModel {
    public MutableLiveData<Episode> episode = new MutableLiveData<>();
    public MutableLiveData<Ticket> ticket = new MutableLiveData<>();
    public long episodeId;
    public String enterKey;
    public long sourceId;
    public int mode;

    public MutableLiveData<Episode> getEpisode() {
        return episode;
    }

    public MutableLiveData<Ticket> getTicket() {
        return ticket;
    }

    public LiveEpisodeViewModel(long episodeId, String enterKey, long sourceId, int mode) {
        this.episodeId = episodeId;
        this.enterKey = enterKey;
        this.sourceId = sourceId;
        this.mode = mode;
    }

    /**
     * Nothing is returned; each call starts a new request, and its results replace the current
     * LiveData values.
     */
    public void loadEpisode() {
        EpisodeLoader.loadEpisodeWithTicket(enterKey, episodeId, sourceId, mode).subscribe(new BaseApiObserver<Map<String, Object>>() {
            @Override
            public void onErrorResult(int code, Throwable e) {
                LogInitializer.cloudLogger.error(LogTags.TAG, String.format("live page, enter room fail, episodeId:%s", episodeId), e);
                // A content error carries a server message, which is shown as a toast; any other
                // error falls back to the base observer's default handling.
                if (e instanceof ApiRspContentException) {
                    ToastUtils.showToast(((ApiRspContentException) e).message);
                } else {
                    super.onErrorResult(code, e);
                }
                // Both fields are cleared after logging, so an observer waiting on either one sees
                // null and can leave the loading state.
                episode.setValue(null);
                ticket.setValue(null);
            }

            @Override
            public void onResult(Map<String, Object> result) {
                // The keys are the simple class names, "Episode" and "Ticket", so renaming either
                // class changes the key looked up here; a missing key yields null.
                Episode episodes = (Episode) result.get(Episode.class.getSimpleName());
                episode.setValue(episodes);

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
            // This ignores modelClass and always returns a LiveEpisodeViewModel built from the
            // captured values.
            return (T) new LiveEpisodeViewModel(episodeId, enterKey, sourceId, mode);
        }
    }
}

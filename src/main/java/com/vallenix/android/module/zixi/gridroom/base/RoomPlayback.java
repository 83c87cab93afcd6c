/*
 * Loads a replay room's downloadable episode and starts media playback through the RTC engine. On
 * success it reads the ticket, episode metadata and episode from the result map and registers
 * chunk storage built from them. Only then does it open the media with the ticket. On failure the
 * error is posted to the shared LiveData.
 */
package com.vallenix.android.module.zixi.gridroom.base;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.EpisodeMeta;
import com.vallenix.android.module.video.data.Ticket;
import com.vallenix.android.module.zixi.gridroom.RoomViewModel;
import com.vallenix.android.retrofit.observer.BaseApiObserver;

import java.util.Map;

import androidx.lifecycle.MutableLiveData;
import unnamed.EpisodeLoader;
import unnamed.VideoChunkStorage;

public class RoomPlayback implements RoomViewModel.RoomSession {
    public final RTCEngineProxy engine;
    public final MutableLiveData<Throwable> errorHandler;

    public RoomPlayback(RTCEngineProxy engine, MutableLiveData<Throwable> errorHandler) {
        this.engine = engine;
        this.errorHandler = errorHandler;
    }

    @Override
    public void loadTicket(String cacheKey, long roomId, long lessonId, int videoType) {
        EpisodeLoader.loadEpisodeDownloadWithTicket(cacheKey, roomId, lessonId, videoType).subscribe(new BaseApiObserver<Map<String, Object>>() {
            @Override
            public void onErrorResult(int code, Throwable e) {
                // Unlike the live session, this handler does not call the base class handler; it
                // only forwards the error.
                RoomPlayback.this.errorHandler.setValue(e);
            }

            @Override
            public void onResult(Map<String, Object> data) {
                Ticket ticket = (Ticket) data.get(Ticket.class.getSimpleName());
                EpisodeMeta meta = (EpisodeMeta) data.get(EpisodeMeta.class.getSimpleName());
                Episode episode = (Episode) data.get(Episode.class.getSimpleName());

                // The storage callback is registered before handleTicket so it is already in place
                // when openMedia runs. The episode's replay data version is part of the storage
                // key data. lessonId is passed twice, in the second and sixth argument positions.
                engine.registerStorageCallback(
                        new VideoChunkStorage(cacheKey, lessonId, roomId, episode.getReplayDataVersion(), videoType, lessonId, meta));

                handleTicket(ticket);
            }
        });
    }

    public void handleTicket(Ticket ticket) {
        engine.openMedia(ticket);
    }
}

/*
 * Loads a live room's ticket and hands it to the RTC engine to join the room. On success the
 * ticket is read from the result map and passed to enterRoom; on failure the error is posted to
 * the shared LiveData so an observer can show it.
 */
package com.vallenix.android.module.zixi.gridroom.base;

import com.vallenix.android.module.video.data.Ticket;
import com.vallenix.android.module.zixi.gridroom.RoomViewModel;
import com.vallenix.android.retrofit.observer.BaseApiObserver;

import java.util.Map;

import androidx.lifecycle.MutableLiveData;
import unnamed.EpisodeLoader;

public class RoomLive implements RoomViewModel.RoomSession {
    public final RTCEngineProxy engine;
    public final MutableLiveData<Throwable> errorHandler;

    public RoomLive(RTCEngineProxy engine, MutableLiveData<Throwable> errorHandler) {
        this.engine = engine;
        this.errorHandler = errorHandler;
    }

    @Override
    public void loadTicket(String cacheKey, long roomId, long lessonId, int videoType) {
        EpisodeLoader.loadEpisodeWithTicket(cacheKey, roomId, lessonId, videoType).subscribe(new BaseApiObserver<Map<String, Object>>() {
            @Override
            public void onErrorResult(int code, Throwable e) {
                super.onErrorResult(code, e);
                e.printStackTrace();
                // LiveData.setValue must run on the main thread, so this needs the observer's
                // error callback to be delivered there.
                RoomLive.this.errorHandler.setValue(e);
            }

            @Override
            public void onResult(Map<String, Object> data) {
                // The result map is keyed by simple class name, so the ticket is stored under
                // "Ticket"; a missing entry passes null on to enterRoom.
                Ticket ticket = (Ticket) data.get(Ticket.class.getSimpleName());
                handleTicket(ticket);
            }
        });
    }

    public void handleTicket(Ticket ticket) {
        engine.enterRoom(ticket);
    }
}

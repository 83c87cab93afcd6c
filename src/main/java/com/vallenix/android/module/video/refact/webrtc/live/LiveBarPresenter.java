/*
 * Drives the live-class bar: it shows the class clock and slide page counter on a LiveBarView and
 * flips the episode's favorite state. setupLiveBar draws the clock once, starts a one-second
 * RxJava timer that redraws it, and registers an engine callback that refreshes the clock on room
 * info or class start, stops the timer when class ends, and pushes page numbers. The constructor's
 * lifecycle registration makes ON_DESTROY dispose the timer.
 */
package com.vallenix.android.module.video.refact.webrtc.live;

import androidx.lifecycle.Lifecycle;

import com.vallenix.android.business.ke.data.BaseEpisode;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.data.KeynoteInfo;
import com.vallenix.android.module.video.data.RoomInfo;
import com.vallenix.android.module.video.engine.EngineCallback;
import com.vallenix.android.module.video.engine.Live;
import com.vallenix.android.module.video.mark.CenterBar;
import com.vallenix.android.module.video.refact.common.EpisodeViewModel;

import java.util.concurrent.TimeUnit;

import unnamed.BaseBarPresenter;
import unnamed.BarDataSource;
import unnamed.PlayerEventListener;
import io.reactivex.disposables.Disposable;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.LifecycleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import unnamed.TimeUtils2;

public class LiveBarPresenter extends BaseBarPresenter implements LifecycleObserver {
    public FbActivity activity;
    public EpisodeViewModel episodeViewModel;
    public Live live;

    /**
     * Null means no timer is running; startTimer and cancelTimer keep it that way so at most one
     * subscription exists.
     */
    public Disposable timerDisposable;

    /**
     * Page count from the latest keynote info; stays 0 until the first onKeynoteInfo arrives, so
     * earlier onPageTo calls show a total of 0.
     */
    public int totalPages;

    public LiveBarPresenter(FbActivity activity, EpisodeViewModel episodeViewModel, Live live,
                            PlayerEventListener host,
                            BarCallback callback,
                            LiveBarView view,
                            CenterBar centerBar,
                            BarDataSource dataSource,
                            BarDataSource sheetSource) {
        super(activity, host, episodeViewModel.getEpisodeId(), callback, view, centerBar, dataSource, sheetSource);
        this.activity = activity;
        this.episodeViewModel = episodeViewModel;
        this.live = live;
        // Observing the lifecycle lets onHostDestroy dispose the timer; otherwise its lambda would
        // keep calling updateTime on this presenter after the activity is gone.
        activity.getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onHostDestroy() {
        cancelTimer();
    }


    public void setupLiveBar() {
        // Draws the clock right away, since the interval's first tick only comes after one second.
        updateTime();
        startTimer();
        titleBar.setTitle(episodeViewModel.getEpisode().getTitle());
        live.addEngineCallback(new EngineCallback() {
            @Override
            public void onRoomInfo(RoomInfo info) {
                updateTime();
            }

            @Override
            public void onStartClass(long timeDiff) {
                updateTime();
            }

            @Override
            public void onEndClass() {
                cancelTimer();
            }

            // The engine's page number is zero-based, so page 0 is shown as 1 of totalPages.
            @Override
            public void onPageTo(int pageNum) {
                ((LiveBarView) view).setPageNum(pageNum + 1, totalPages);
            }

            @Override
            public void onKeynoteInfo(KeynoteInfo info) {
                totalPages = info.getTotalPageNumber();
                ((LiveBarView) view).setPageNum(info.getCurrentPageIndex() + 1, info.getTotalPageNumber());
            }
        });
    }

    // Shows time since class start, time past the scheduled start, or the countdown to it
    public final void updateTime() {
        BaseEpisode episode = episodeViewModel.getEpisode();
        // Returns without drawing while episode or room info is not loaded; the next timer tick or
        // onRoomInfo tries again.
        if (episode == null)
            return;
        if (live == null || live.getRoomInfo() == null)
            return;
        long now = System.currentTimeMillis();
        String time;
        // A positive room start time means class has begun, e.g. started 90 s ago gives an elapsed
        // time of 90 s; otherwise the episode's scheduled start picks between time past it and the
        // countdown to it.
        if (live.getRoomInfo().getStartTime() > 0) {
            time = String.format(getResString(R.string.play_live_time_play), TimeUtils2.formatClockAuto(now - live.getRoomInfo().getStartTime()));
        } else if (now > episode.getStartTime()) {
            time = String.format(getResString(R.string.play_live_time_expired), TimeUtils2.formatClockAuto(now - episode.getStartTime()));
        } else {
            time = String.format(getResString(R.string.play_live_time_preplay), TimeUtils2.formatClockAuto(episode.getStartTime() - now));
        }
        ((LiveBarView) view).setTime(time);
    }

    public final void startTimer() {
        if (timerDisposable != null)
            return;
        // Ticks every second after a one-second delay; observeOn moves updateTime to the main
        // thread so it can touch views.
        timerDisposable = Observable
                .interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(l -> updateTime());
    }

    public final void cancelTimer() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
            // Clearing the field lets a later startTimer subscribe again.
            timerDisposable = null;
        }
    }

    public void togglePlayback() {
        // Switches the favorite state: a favorite episode is unfavored through startPlayback, any
        // other is favored through stopPlayback.
        if (episodeViewModel.isFavorite()) {
            startPlayback();
        } else {
            stopPlayback();
        }
    }

    public void startPlayback() {
        episodeViewModel.disfavorEpisode();
    }

    public void stopPlayback() {
        episodeViewModel.favorEpisode();
    }

    public final String getResString(int resId) {
        return activity.getString(resId);
    }

    public interface LiveBarView extends BarView {
        void setTime(String time);
        void setPageNum(int curPage, int totalPage);
    }
}

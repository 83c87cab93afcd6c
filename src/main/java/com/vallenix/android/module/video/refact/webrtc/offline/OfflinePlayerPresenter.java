/*
 * Drives offline playback of an episode by wrapping an OfflinePlay engine and turning its
 * callbacks into view, room-listener and progress updates. The callbacks registered in the
 * constructor carry the flow: media info sets the duration, seeks to zero and loads marks; data
 * loaded starts playback; room info starts a one-second timer that copies the engine position into
 * the view and the ProgressHelper. Play, pause, seek and speed changes do nothing before media
 * info has arrived or after the engine is released. Progress is saved and reported at class end
 * and on destroy, and finishWithResult returns the watched time to the calling activity.
 */
package com.vallenix.android.module.video.refact.webrtc.offline;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.data.MediaInfo;
import com.vallenix.android.module.video.data.RoomInfo;
import com.vallenix.android.module.video.data.Ticket;
import com.vallenix.android.module.video.dlna.DLNAUtils;
import com.vallenix.android.module.video.engine.EngineCallback;
import com.vallenix.android.module.video.engine.OfflinePlay;
import com.vallenix.android.module.video.mark.MarkViewModel;
import com.vallenix.android.module.video.mark.data.Mark;
import com.vallenix.android.module.video.refact.util.ProgressHelper;
import com.vallenix.android.module.video.refact.webrtc.common.PlayerPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.Consumer;
import io.reactivex.disposables.Disposable;
import unnamed.WatchProgressStore;
import unnamed.JsonUtils2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import unnamed.PlayerControl;
import io.reactivex.schedulers.Schedulers;
import unnamed.ToastLogger;
import unnamed.ToastUtils;
import unnamed.ViewModelProviders;

public class OfflinePlayerPresenter extends PlayerPresenter {

    private boolean playing = false;
    private int totalSeconds = 0;
    private float speed = 1.0f;
    private PlayerControl.View viewCallback2;
    private OfflinePlay player;
    private Episode episode2;
    private Consumer<Integer> seekListener;
    /**
     * Lets onRoomInfo send the ready and class-start notifications only once.
     */
    private boolean roomInfoLoaded;
    private MediaInfo mediaInfo;
    private ProgressHelper progressHelper;
    /**
     * Last play position read from the engine, in whole seconds.
     */
    private int playProgress;
    /**
     * Becomes true once the engine signals class end, and is passed to every later progress
     * report.
     */
    private boolean endClass;
    private Disposable progressTimer;

    public OfflinePlayerPresenter(final FbActivity activity,
                                  final OfflinePlay player,
                                  final PlayerPresenter.ViewCallback callback,
                                  final PlayerPresenter.RoomListener roomListener,
                                  final PlayerControl.View viewCallback2,
                                  @NonNull String courseName,
                                  long courseId,
                                  int sourceType,
                                  @NonNull final Episode episode,
                                  Consumer<Integer> seekListener) {

        super(activity, player, callback, roomListener, courseName, courseId, sourceType, episode);
        this.episode2 = episode;
        this.player = player;
        this.viewCallback2 = viewCallback2;
        this.seekListener = seekListener;

        // The supplier gives the current speed while playing and 0 otherwise, and ProgressHelper
        // reads it for this episode id.
        this.progressHelper = new ProgressHelper(activity, () -> isPlaying() ? getSpeed() : 0.0f, episode.getId());

        player.addEngineCallback(new EngineCallback() {
            @Override
            public void onRunAsync(long duration) {
                player.invokeAsync(duration);
            }

            @Override
            public void onDataLoading() {
                callback.onPause2();
            }

            @Override
            public void onDataLoaded() {
                // play() does nothing until onMediaInfo has stored mediaInfo.
                callback.onReady();
                play();
            }

            @Override
            public void onEndClass() {
                endClass = true;
                // Progress is set to the full duration before ticking stops and the final report
                // is sent with endClass true.
                progressHelper.setProgress(mediaInfo.getDuration(), mediaInfo.getDuration());
                progressHelper.stopTicking("onEndClass");
                reportProgress(endClass);
                callback.onRetry();
            }

            @Override
            public void onRoomInfo(RoomInfo info) {
                // Only the first room info signals ready and class start; every one refreshes
                // teacher and user count and restarts the timer, which startProgressTimer replaces
                // rather than stacks.
                if (!roomInfoLoaded) {
                    roomInfoLoaded = true;
                    callback.onRoomInfoReady();
                    roomListener.onClassStart();
                }
                roomListener.onTeacherChanged(episode.getTeacher());
                roomListener.onUserCountChanged(info.getUserCount());
                startProgressTimer();
            }

            @Override
            public void onMediaInfo(MediaInfo info) {
                // mediaInfo must be set before seekTo and loadMarks, which return early without it
                // or divide by its duration; durations are milliseconds, so 3,600,000 gives
                // totalSeconds 3600.
                mediaInfo = info;
                totalSeconds = info.getDuration() / 1000;
                viewCallback2.setProgress(0, totalSeconds);
                seekTo(0);
                loadMarks();
            }

        });

    }

    private void loadMarks() {
        MarkViewModel markViewModel = ViewModelProviders.ofActivityWithFactory(activity, new MarkViewModel.MarkViewModelFactory(courseName, episode2.getId(), courseId, sourceType)).get(MarkViewModel.class);
        // Each mark's relative time in milliseconds is scaled to seconds through its share of the
        // duration: 90,000 of 3,600,000 is 0.025, and 0.025 times 3600 gives 90.
        markViewModel.getMarksLiveData().observe(activity, marks -> {
            List<Integer> times = new ArrayList<>();
            for (Mark mark : marks) {
                float ratio = (float) mark.getRelativeTime() / mediaInfo.getDuration();
                times.add((int) (totalSeconds * ratio));
            }
            viewCallback2.setMarks(times);
        });
        // Loads only when the live data holds no value yet, so marks already in the view model are
        // reused.
        if (markViewModel.getMarksLiveData().getValue() == null) {
            markViewModel.loadMarks();
        }
    }

    public void play() {
        if (mediaInfo != null && !player.isRelease()) {
            playing = true;
            player.play();
            viewCallback2.setPlaying(true);
            progressHelper.start();
        }
    }

    public void pause() {
        if (mediaInfo != null && !player.isRelease()) {
            playing = false;
            player.pause();
            viewCallback2.setPlaying(false);
            progressHelper.stopTicking("pause");
            // Pausing also stops the position timer, which is started again only from onRoomInfo.
            stopProgressTimer();
        }
    }

    private void reportProgress(boolean endClass) {
        if (mediaInfo == null) return;
        // Watched seconds come from ProgressHelper, not from the engine position, and are saved
        // locally before being reported.
        int watched = progressHelper.getDurationSeconds();
        WatchProgressStore.save(episode2.getId(), watched);
        // A zero courseId or sourceType falls back to the episode's biz id or biz type.
        long bizId = courseId == 0 ? (episode2 == null ? 0L : episode2.getBizId()) : courseId;
        int bizType = sourceType == 0 ? (episode2 == null ? 0 : episode2.getBizType()) : sourceType;
        progressHelper.reportWatchProgress(courseName, episode2.getId(), bizId, bizType,
                false, endClass, watched, mediaInfo.getDuration() / 1000);
    }

    public void castToDevice() {
        DLNAUtils.castEpisode(activity, courseName, courseId, episode2);
        // Local playback is paused after the episode is handed to DLNA casting.
        pause();
    }

    public void seekTo(int seconds) {
        if (mediaInfo != null && !player.isRelease()) {
            // Ticking and the position timer stop before the jump; the timer is restarted only by
            // onRoomInfo.
            progressHelper.stopTicking("seek");
            stopProgressTimer();
            viewCallback2.setProgress(seconds, mediaInfo.getDuration() / 1000);
            roomListener.onRoomStateChanged(seconds);
            player.seek(seconds);
            if (seekListener != null) {
                seekListener.accept(seconds);
            }
        }
    }

    public void finishWithResult(Activity activity) {
        if (mediaInfo == null) return;
        Intent intent = new Intent();
        intent.putExtra("episode_id", episode2.getId());
        int watched = progressHelper.getDurationSeconds();
        intent.putExtra("watched.seconds", watched);
        // The percent is a fraction of the duration in seconds: 900 watched against 3,600,000 ms
        // gives 0.25.
        double percent = (double) (watched * 1f / (mediaInfo.getDuration() / 1000));
        intent.putExtra("watched.percent", percent);
        activity.setResult(Activity.RESULT_OK, intent);
    }

    public void setSpeed(float speed) {
        if (mediaInfo != null && !player.isRelease()) {
            this.speed = speed;
            player.setSpeed(speed);
            viewCallback2.setSpeed(speed);
        }
    }

    public void startProgressTimer() {
        stopProgressTimer();
        // Emits every second on the main thread; the engine position, in seconds, goes to
        // ProgressHelper in milliseconds and to the view in seconds.
        progressTimer = Observable.interval(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (!player.isRelease()) {
                        playProgress = player.getPlayProgress();
                        progressHelper.setProgress(mediaInfo.getDuration(), playProgress * 1000);
                        viewCallback2.setProgress(playProgress, totalSeconds);
                    }
                });
    }

    public void stopProgressTimer() {
        if (progressTimer != null && !progressTimer.isDisposed()) {
            progressTimer.dispose();
            progressTimer = null;
        }
    }

    public void togglePlayPause() {
        // The toast is shown only when going from playing to paused.
        if (playing) {
            ToastUtils.show("已暂停");
        }
        if (playing) {
            pause();
        } else {
            play();
        }
    }

    public boolean isSeekable(int pos) {
        long duration = getDuration();
        // Positions must lie strictly inside the first and last second: with 3,600,000 ms only 2
        // to 3598 pass, and without media info the upper bound is -1, so nothing passes.
        return pos > 1 && pos < (duration / 1000 - 1);
    }

    @Override
    public void onDestroy() {
        // The timer stops and progress is reported before the superclass tears down.
        stopProgressTimer();
        reportProgress(endClass);
        super.onDestroy();
    }

    public boolean openMedia(Ticket ticket) {
        viewCallback.onLoading();
        // The ticket is passed to the engine as JSON, and any non-negative result counts as
        // success; on failure the view is finished.
        boolean success = player.openMedia(JsonUtils2.toJson(ticket)) >= 0;
        if (success) {
            roomListener.onEpisodeChanged(episode2);
            roomListener.onEpisodeLoaded(courseName, episode2, player);
            ToastLogger.logEnterRoomSuccess(false, episode2.getId());
        } else {
            viewCallback.onFinish();
            ToastLogger.logEnterRoomFailed(false, episode2.getId());
        }
        return success;
    }

    public int enterTrafficSavingMode(boolean traffic) {
        return player.enterVideoTrafficSavingMode(traffic);
    }

    public long getDuration() {
        return mediaInfo != null ? mediaInfo.getDuration() : 0L;
    }

    public long getProgressMillis() {
        // Converts the last polled second count to milliseconds.
        return playProgress * 1000;
    }

    public float getSpeed() {
        return speed;
    }

    public boolean isPlaying() {
        return playing;
    }

}

/*
 * Plays back a recorded mock interview. init builds a replay engine, a top bar with a back button
 * and a bottom bar of playback controls, and then passes on to the base class. When the interview
 * data has loaded, the episode download and ticket are fetched, a chunk storage is registered and
 * the media is opened; on failure the screen shows a message and closes. The nested bottom bar
 * drives play, pause, speed and seeking on the shared engine, and polls its position once a second
 * after room info arrives or playback resumes.
 */
package com.vallenix.android.module.interview_jams.interview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.EpisodeMeta;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.log.logback.ExternalMarker;
import com.vallenix.android.module.interview_jams.R;
import com.vallenix.android.module.interview_jams.interview.view.FakeTeacherView;
import com.vallenix.android.module.video.data.MediaInfo;
import com.vallenix.android.module.video.data.RoomInfo;
import com.vallenix.android.module.video.data.Speaker;
import com.vallenix.android.module.video.data.Ticket;
import com.vallenix.android.module.video.engine.BaseEngine;
import com.vallenix.android.module.video.engine.EngineCallback;
import com.vallenix.android.module.video.engine.EngineManager;
import com.vallenix.android.module.video.engine.OfflinePlay;
import com.vallenix.android.retrofit.exception.ApiRspContentException;
import com.vallenix.android.retrofit.observer.BaseApiObserver;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.Schedulers;
import unnamed.EpisodeLoader;
import unnamed.JsonUtils2;
import unnamed.LogInitializer;
import unnamed.MainThreadScheduler;
import unnamed.PlayerViewHelper;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import unnamed.ToastUtils;
import unnamed.ValueListener;
import unnamed.VideoChunkStorage;
import unnamed.ViewUtils;

@Route({"/interview/mock/offline/{episodeId}"})
public class OfflineActivity extends BaseActivity {

    // Keeps the playback controls in bottomBar in step with the engine. There is one progress
    // subscription, held in progressDisposable, and starting a new poll always cancels the old one
    // first.
    public static class OfflineBottomBar {

        public OfflinePlay offlinePlay;

        @BindView(R.id.bottom_bar_play)
        public ImageView playView;

        @BindView(R.id.bottom_bar_seek_bar)
        public SeekBar progressSeekBar;

        @BindView(R.id.bottom_bar_progress_text)
        public TextView progressTextView;

        @BindView(R.id.bottom_bar_speed)
        public TextView speedView;

        @BindView(R.id.bottom_bar_orientation_switch)
        public ImageView orientationSwitchView;

        @BindView(R.id.bottom_bar_full_screen_switch)
        public ImageView fullScreenSwitchView;

        /**
         * Set from the media info's duration with integer division by 1000, so 125400 becomes 125;
         * it stays 0 until that callback fires.
         */
        public int durationSeconds = 0;
        /**
         * Starts as true, so the first tap on playView pauses.
         */
        public boolean playing = true;
        public float playbackSpeed = 1.0f;
        public EngineCallback engineCallback;

        public Disposable progressDisposable;

        /**
         * listener may be null; when set, it gets the new play state after each play or pause tap.
         */
        public OfflineBottomBar(ViewGroup parent, OfflinePlay offlinePlay, final ValueListener<Boolean> listener) {
            this.offlinePlay = offlinePlay;

            ViewUtils.inflateView(parent, R.layout.video_webrtc_offline_bottom_bar);
            // The generated binding needs all six ids to be present in parent once the layout has
            // been inflated.
            ButterKnife.bind(this, parent);
            orientationSwitchView.setVisibility(View.GONE);
            fullScreenSwitchView.setVisibility(View.GONE);
            // The pause branch stops the progress poll, and the play branch starts it again.
            playView.setOnClickListener(v -> {
                if (playing) {
                    offlinePlay.pause();
                    cancelProgressTimer();
                } else {
                    offlinePlay.play();
                    startProgressTimer();
                }
                // The flag flips only after the engine call, so the branch taken matches the state
                // before the tap: with playing true the tap pauses, and the flag then becomes
                // false.
                playing = !playing;
                PlayerViewHelper.setPlayState(playView, playing);
                if (listener != null) {
                    listener.accept(playing);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            speedView.setOnClickListener(v -> {
                // Each tap asks SpeedCycler for the speed that follows the current one, then
                // applies it to the engine and to the label.
                playbackSpeed = com.vallenix.android.module.video.refact.webrtc.offline.OfflineBottomBar.SpeedCycler
                        .nextSpeed(playbackSpeed);
                offlinePlay.setSpeed(playbackSpeed);
                PlayerViewHelper.setSpeedText(speedView, playbackSpeed);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    // Polling stops while the thumb is dragged, so a timer tick cannot move it
                    // under the finger.
                    onSeekStart();
                }

                @Override
                @SensorsDataInstrumented
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // progress is on the scale that updateProgress set, which is durationSeconds
                    // for the max and getPlayProgress for the position.
                    onSeekStop(seekBar.getProgress());
                    SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
                }
            });

            engineCallback = new EngineCallback() {
                @Override
                public void onMediaInfo(MediaInfo mediaInfo) {
                    durationSeconds = mediaInfo.getDuration() / 1000;
                }

                @Override
                public void onRoomInfo(RoomInfo roomInfo) {
                    // The progress bar only starts refreshing on its own once room info has
                    // arrived.
                    onRoomInfoChanged();
                }
            };
            offlinePlay.addEngineCallback(engineCallback);
        }

        /**
         * 释放资源
         */
        public void release() {
            if (progressDisposable != null) {
                progressDisposable.dispose();
            }
        }

        private void onSeekStart() {
            cancelProgressTimer();
        }

        private void onSeekStop(int progress) {
            seekTo(progress);
        }

        private void onRoomInfoChanged() {
            startProgressTimer();
        }

        /**
         * The max is set before the progress because SeekBar clamps progress to its current max;
         * with an old max of 0, a progress of 90 set first would be stored as 0.
         */
        public final void updateProgress(int progress, int duration) {
            progressSeekBar.setMax(duration);
            progressSeekBar.setProgress(progress);
            PlayerViewHelper.setProgressText(progressTextView, progress, duration);
        }

        public final void seekTo(int progress) {
            // Cancelling first stops a pending tick from writing the old engine position over the
            // chosen one.
            cancelProgressTimer();
            updateProgress(progress, durationSeconds);
            offlinePlay.seek(progress);
        }

        public final void startProgressTimer() {
            // Cancelling first keeps at most one interval alive, since this runs both on room info
            // and on each resume.
            cancelProgressTimer();

            // Poll the play position once a second and refresh the bar on the main thread
            progressDisposable = Observable.interval(1L, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(MainThreadScheduler.getScheduler())
                    .subscribe(aLong -> {
                                // An error here is only printed, and it ends the subscription, so
                                // polling stays stopped until startProgressTimer runs again.
                                updateProgress(offlinePlay.getPlayProgress(), durationSeconds);
                            }
                            , Throwable::printStackTrace);
        }

        public final void cancelProgressTimer() {
            // The null and disposed checks let this run any number of times, including before any
            // timer has started.
            if (progressDisposable != null && !progressDisposable.isDisposed()) {
                progressDisposable.dispose();
                progressDisposable = null;
            }
        }


    }

    public OfflinePlay offlinePlay;

    public OfflineBottomBar offlineBottomBar;

    // The observer in onInterviewDataLoaded uses this to reach the enclosing activity's engine.
    public static OfflinePlay getOfflinePlay(OfflineActivity offlineActivity) {
        return offlineActivity.offlinePlay;
    }

    @Override
    public float getVolumeLevel(long streamId) {
        // The teacher's level is read for a fixed id, a speaker's level for its mic id, and any
        // other uid gives 0. The result is divided by SPEECH_LEVEL_MAX, so a raw level of half the
        // max returns 0.5.
        RoomInfo roomInfo = offlinePlay.getRoomInfo();
        int level = 0;
        // The cast keeps only the low 32 bits of streamId.
        int uid = (int) streamId;
        if (roomInfo.isTeacher(uid)) {
            level = offlinePlay.getSpeechOutputLevel(20);
        } else {
            Speaker speaker = roomInfo.getSpeakerByUid(uid);
            if (speaker != null) {
                level = offlinePlay.getSpeechOutputLevel(speaker.getMicId());
            }
        }
        return level * 1.f / BaseEngine.SPEECH_LEVEL_MAX;
    }

    @Override
    public void setQuestionEnabled(boolean enable) {
        // Always passes true to the base class, whatever the value of enable.
        super.setQuestionEnabled(true);
    }

    @Override
    public boolean isSpeakerVolumeEnabled() {
        return false;
    }

    @Override
    public void updateSelfSpeaking(RoomInfo roomInfo, boolean mineTalking) {

    }

    @Override
    public void updateTitle(String title) {
        // This relies on init having inflated the interview top bar into topBar; before that the
        // lookup finds no title view.
        TextView topTitle = topBar.findViewById(R.id.top_bar_title);
        topTitle.setText(title);
    }

    @Override
    public void toggleBars(boolean normal) {
        ViewUtils.setVisible(topBar, normal);
        ViewUtils.setVisible(bottomBar, normal);
    }

    @Override
    public void init() {
        offlinePlay = EngineManager.getInstance().createReplayEngine(this,
                FbAppConfig.getInstance().getVersionName(), FbAppConfig.getInstance().isLogEnabled(), 0, null);
        // onRunAsync hands the id straight back to invokeAsync, and every media info event seeks
        // playback back to position 0.
        offlinePlay.addEngineCallback(new EngineCallback() {
            @Override
            public void onRunAsync(long l) {
                offlinePlay.invokeAsync(l);
            }

            @Override
            public void onMediaInfo(MediaInfo mediaInfo) {
                offlinePlay.seek(0);
            }
        });

        ViewUtils.inflateView(topBar, R.layout.interview_jams_live_top_bar);
        View backBtn = topBar.findViewById(R.id.top_bar_back);
        backBtn.setOnClickListener((v) -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Fake teacher views start or stop their video to match the new play state from the bottom
        // bar.
        offlineBottomBar = new OfflineBottomBar(bottomBar, offlinePlay, isPlaying -> {
            for (FakeTeacherView teacherView : fakeTeacherViews) {
                if (isPlaying) {
                    teacherView.startVideo();
                } else {
                    teacherView.stopVideo();
                }
            }
        });
        mineMicBtn.setVisibility(View.INVISIBLE);
        // The base init runs only after the engine and both bars exist, so getEngine already
        // returns the engine if the base class asks for it.
        super.init();
    }

    @Override
    public void onDestroy() {
        // The bar is null if init never ran.
        if (offlineBottomBar != null) {
            offlineBottomBar.release();
        }
        super.onDestroy();
    }

    @Override
    public BaseEngine getEngine() {
        return offlinePlay;
    }

    @Override
    public void onClassEnded() {
        // The dialog can't be cancelled, and its onDismiss closes the activity.
        AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(this);
        builder.setManager(getDialogManager());
        builder.setTitle("面试已结束");
        builder.setPositiveText(R.string.ok);
        builder.setNegativeText("");
        builder.setCancelable(false);
        builder.setCallback(new AlertDialog.AlertButtonCallback() {
            @Override
            public void onDismiss() {
                finish();
            }
        });
        AlertDialog alertDialog = builder.build();
        alertDialog.show();
    }


    @Override
    public void onInterviewDataLoaded() {
        // Fetches the episode download data with its ticket. On success the engine is set up
        // inside the permission callback; on failure the screen closes.
        EpisodeLoader.loadEpisodeDownloadWithTicket(kePrefix, episodeId, bizId, bizType).subscribe(new BaseApiObserver<Map<String, Object>>() {
            @Override
            public void onErrorResult(int code, Throwable cause) {
                // Logs the episode id, shows the server message for content errors, and always
                // finishes the activity.
                LogInitializer.logger.error(ExternalMarker.create("interview_jam"), String.format("live page, enter room fail, " +
                        "episodeId:%s", episodeId));
                if (cause instanceof ApiRspContentException) {
                    ToastUtils.show(((ApiRspContentException) cause).message);
                } else {
                    // All other errors get the base observer's default handling before the screen
                    // closes.
                    super.onErrorResult(code, cause);
                }
                finish();
            }

            @Override
            public void onResult(Map<String, Object> result) {
                getDialogManager().dismissDialog();
                // The media is opened in this callback whatever the value of hasPermission.
                requestPermissions(hasPermission -> {
                    // The result map is keyed by each type's simple class name.
                    Ticket ticket = (Ticket) result.get(Ticket.class.getSimpleName());
                    EpisodeMeta episodeMeta = (EpisodeMeta) result.get(EpisodeMeta.class.getSimpleName());
                    Episode episode = (Episode) result.get(Episode.class.getSimpleName());
                    getOfflinePlay(OfflineActivity.this).registerStorageCallback(
                            new VideoChunkStorage(kePrefix, bizId, episodeId, episode.getReplayDataVersion(), bizType,
                                    bizId, episodeMeta));
                    // The ticket goes to the engine as JSON. A negative return code is sent
                    // through onErrorResult; for example, -3 shows "live engine enter room
                    // fail:-3" and closes the screen.
                    int ret = getOfflinePlay(OfflineActivity.this).openMedia(JsonUtils2.toJson(ticket));
                    if (ret < 0) {
                        onErrorResult(ret, new ApiRspContentException(-1,
                                "live engine enter room fail:" + ret));
                    } else {
                        // The views are only set up once the media has opened.
                        setupViews();
                    }
                });
            }

        });
    }
}

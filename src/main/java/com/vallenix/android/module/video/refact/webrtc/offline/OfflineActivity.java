/*
 * Screen that plays back a recorded class opened by a route carrying a course prefix and an
 * episode id. initContent loads the episode, its metadata and a ticket in one request.
 * onEpisodeLoaded stores them and builds the replay engine. initPresenters then wires each bar,
 * panel and presenter to that engine, and openMedia starts playback. Most components join the
 * inherited observers list, and the anonymous listeners reach activity state through the static
 * accessors at the end. When the engine reports ready, an optional video switch guide runs first,
 * then a dialog offers to resume from the last watched position.
 */
package com.vallenix.android.module.video.refact.webrtc.offline;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.EpisodeMeta;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.components.InputComponent;
import com.vallenix.android.module.video.data.RoomInfo;
import com.vallenix.android.module.video.data.Speaker;
import com.vallenix.android.module.video.data.Ticket;
import com.vallenix.android.module.video.engine.BaseEngine;
import com.vallenix.android.module.video.engine.EngineManager;
import com.vallenix.android.module.video.engine.OfflinePlay;
import com.vallenix.android.module.video.ketang.presenter.KeTangExercisePresenter;
import com.vallenix.android.module.video.mark.CenterBar;
import com.vallenix.android.module.video.mark.MarkViewModel;
import com.vallenix.android.module.video.mark.list.MarkListView;
import com.vallenix.android.module.video.refact.common.DownloadPresenter;
import com.vallenix.android.module.video.refact.common.EpisodeViewModel;
import com.vallenix.android.module.video.refact.common.TopBarMoreMenuView;
import com.vallenix.android.module.video.refact.webrtc.common.BaseWebRTCActivity;
import com.vallenix.android.module.video.refact.webrtc.common.MessagePresenter;
import com.vallenix.android.module.video.refact.webrtc.common.PlayerPresenter;
import com.vallenix.android.module.video.refact.webrtc.common.QuestionView;
import com.vallenix.android.module.video.refact.webrtc.scramblemic.ScrambleMicHelper;
import com.vallenix.android.retrofit.exception.ApiRspContentException;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.Map;

import unnamed.BrightnessView;
import unnamed.ChatPanelHelper;
import unnamed.ChatTabController;
import unnamed.Consumer;
import unnamed.EpisodeLoader;
import unnamed.EpisodeRecordHelper;
import unnamed.EpisodeTypeUtils;
import unnamed.ExternalFuncHelper;
import unnamed.GestureHelper;
import unnamed.LargeVideoHelper;
import unnamed.LogMdc;
import unnamed.MessageSendHelper;
import unnamed.NoteController;
import unnamed.PlayerHelper;
import unnamed.PlayControlPresenter;
import unnamed.PlayerControl;
import unnamed.ScreenshotUtils;
import unnamed.SeekProgressView;
import unnamed.StatisticsLogger;
import unnamed.ToastLogger;
import unnamed.VideoChunkStorage;
import unnamed.VideoSwitchGuide;
import unnamed.ViewStateHelper;
import unnamed.ViewUtils;
import unnamed.VolumeView;
import unnamed.WatchProgressStore;
import androidx.lifecycle.ViewModelProviders;

@Route({"/webrtc/offline/{kePrefix}/episode/{episodeId}", "/{kePrefix}/lecture/{bizId}/episode/{episodeId}/video"})
public class OfflineActivity extends BaseWebRTCActivity {
    // Replay engine, null until createReplayEngine runs after loading; getEngine returns it, and
    // the player, mic, message, question and exercise presenters all share this one instance.
    public OfflinePlay offlinePlay;
    // Metadata from the load; createReplayEngine passes it to the chunk storage.
    public EpisodeMeta episodeMeta;

    public OfflinePlayerPresenter playerPresenter;
    public OfflinePlayerView playerView;
    public OfflineTopBar topBar;
    public OfflineBottomBar bottomBar;
    public SeekProgressView areaPresenter;
    public MicPresenter micPresenter;
    public ChatTabController chatPresenter;
    public MessagePresenter messagePresenter;
    public PlayerHelper overlayPresenter;
    public NoteController noteController;
    public PlayControlPresenter playControlPresenter;

    // Path variables filled by the router; note that the first route pattern has no bizId segment.
    @PathVariable
    public String kePrefix;
    @PathVariable
    public long episodeId;
    @PathVariable
    public long bizId;
    @RequestParam
    public int bizType;
    // Only decides whether the top bar shows the download entry; true unless the caller passes
    // otherwise.
    @RequestParam
    public boolean downloadEnable = true;
    // Resume position in whole seconds, as passed to seekTo; showResumeDialog overwrites it with
    // the stored progress when that is above zero.
    @RequestParam
    public int watchedProgress;

    @Override
    public void initContent() {
        // The loading view stays up until the request either fails or delivers; both callbacks
        // hide it.
        showLoading();

        // The loader returns one map with the Episode, EpisodeMeta and Ticket, each keyed by its
        // class's simple name.
        EpisodeLoader.loadEpisodeDownloadWithTicket(kePrefix, episodeId, bizId, bizType).subscribe(new ApiObserverNew<Map<String, Object>>() {
            public void handleError(Throwable e) {
                super.handleError(e);
                OfflineActivity.this.hideLoading();

                // Only ApiRspContentException carries a server message; any other error shows the
                // dialog with no detail text.
                String msg = "";
                if (e instanceof ApiRspContentException) {
                    msg = ((ApiRspContentException) e).message;
                }
                showErrorDialog("数据加载失败", msg);
                ToastLogger.logLoadDataFailed(false, episodeId, msg);
            }

            @Override
            public void onData(Map<String, Object> result) {
                OfflineActivity.this.hideLoading();

                // These casts rely on the loader having filled all three keys; a missing entry
                // reaches onEpisodeLoaded as null despite its NonNull marks.
                Episode episode = (Episode) result.get(Episode.class.getSimpleName());
                EpisodeMeta episodeMeta = (EpisodeMeta) result.get(EpisodeMeta.class.getSimpleName());
                Ticket ticket = (Ticket) result.get(Ticket.class.getSimpleName());
                onEpisodeLoaded(episode, episodeMeta, ticket);
                ToastLogger.logLoadDataSuccess(false, episodeId);
            }
        });
    }

    // Presenters must exist first, because resumePlayback opens media only when playerPresenter is
    // set.
    public void initAfterLoad() {
        initPresenters();
        resumePlayback();
    }

    @Override
    public boolean isActive() {
        // Reads the bottom bar's video switch click state, so it needs bottomBar, which exists
        // only after initPresenters.
        return bottomBar.isVideoSwitchClicked();
    }

    @Override
    public void onMuteChanged(boolean isMute) {
        // With a usable video switch the bar shows the mute flag; otherwise the screen toggles
        // between slide mode and video directly through updateSpeakerState.
        if (bottomBar != null && bottomBar.isVideoSwitchAvailable()) {
            bottomBar.setVideoOn(isMute);
        } else {
            // SET PPT MODE
            updateSpeakerState(isMute);
        }
    }

    // Fields must be set before the engine is made, since createReplayEngine reads episode and
    // episodeMeta.
    public void onEpisodeLoaded(@NonNull Episode episode, @NonNull EpisodeMeta meta, @NonNull Ticket ticket) {
        this.episode = episode;
        this.episodeMeta = meta;
        this.ticket = ticket;

        // create the replay engine
        createReplayEngine();
        // Runs after the engine exists, so every presenter built there receives a non-null engine.
        initAfterLoad();
    }

    public BaseEngine getEngine() {
        return offlinePlay;
    }

    public void createReplayEngine() {
        // Chunk storage is keyed by course prefix, business id and type, episode id and the
        // episode's replay data version; bizId is passed in two positions.
        VideoChunkStorage chunkStorage = new VideoChunkStorage(kePrefix, bizId, episodeId,
                episode.getReplayDataVersion(), bizType, bizId, episodeMeta);
        offlinePlay = EngineManager.getInstance().createReplayEngine(this,
                FbAppConfig.getInstance().getVersionName(), FbAppConfig.getInstance().isLogEnabled(),
                0, chunkStorage);
    }

    @Override
    public void initPresenters() {
        super.initPresenters();
        // The view model is scoped to this activity, so the factory's arguments apply only when
        // the model is first created and later calls get the same instance.
        EpisodeViewModel episodeViewModel = ViewModelProviders.of(this,
                new EpisodeViewModel.Factory(kePrefix, bizId, bizType, episode)).get(EpisodeViewModel.class);
        InputComponent inputComponent = new InputComponent(this, getWindow(),
                findViewById(R.id.video_input_container));
        observers.add(inputComponent);

        // Top bar
        topBar = new OfflineTopBar(findViewById(R.id.video_top_bar_container));
        topBar.setTitle(episode.getTitle());
        topBar.setDownloadVisible(downloadEnable);
        topBar.setFavoriteVisible(episode.isCanFavorite());
        // Favourite state is observed and loaded only when the episode allows favouriting;
        // otherwise the button is hidden and never updated.
        if (episode.isCanFavorite()) {
            episodeViewModel.favoriteState.observe(this, topBar::setFavorite);
            episodeViewModel.loadFavoriteState();
        }
        observers.add(topBar);

        // Bottom bar
        bottomBar = new OfflineBottomBar(findViewById(R.id.video_land_bottom_bar_container),
                landRightArea, this, isVisible -> {
            // Hiding the right area recomputes the video layout for the current orientation and
            // puts the player view into its landscape layout; showing it reverses both.
            hideRightArea = !isVisible;
            updateVideoLayout(orientation);
            playerView.setLandscape(!isVisible);
        });
        // Only interactive episodes get a working video switch, passed true in portrait and
        // reporting changes to updateSpeakerState; other episodes bind it with false and no
        // listener.
        if (EpisodeTypeUtils.isInteractive(episode)) {
            bottomBar.bindVideoSwitch(!ViewUtils.isLandscapeOrientation(orientation), this::updateSpeakerState);
        } else {
            bottomBar.bindVideoSwitch(false, null);
        }
        observers.add(bottomBar);
        getSelf();

        // Player presenter
        playerView = new OfflinePlayerView(this, videoArea);
        // From here videoView refers to the player view's keynote image view.
        videoView = playerView.getKeynoteImageView();
        // The final lambda clears chat messages each time it fires; messagePresenter is created
        // further down, so the null check covers calls made before then.
        playerPresenter = createPlayerPresenter(this, offlinePlay, this, playerView,
                bottomBar, kePrefix, bizId, bizType, episode, (progress) -> {
                    if (messagePresenter != null) {
                        messagePresenter.clearMessages();
                    }
                });
        // Points reported by the player view go to setVideoOffset.
        playerView.setPointConsumer(this::setVideoOffset);

        // mic presenter
        micPresenter = new MicPresenter(this, offlinePlay, this, playerView, episode);
        if (EpisodeTypeUtils.isInteractive(episode)) {
            // Only interactive episodes get a scramble mic helper.
            micPresenter.setScrambleMicHelper(new ScrambleMicHelper(this, offlinePlay, micPresenter));
        }
        playerView.attachMicPresenter(micPresenter);
        observers.add(playerView);

        // Message Presenter
        messagePresenter = new MessagePresenter(this, offlinePlay);

        // chat tab
        chatPresenter = new ChatTabController(messagePresenter, micPresenter,
                portBottomArea, landChatArea, new MessageSendHelper(this, messagePresenter, episode),
                new ChatPanelHelper(this));
        observers.add(chatPresenter);

        // question view
        QuestionView questionView = new OfflineQuestionView(this, questionContainer);
        questionView.setPresenter(new OfflineQuestionPresenter(this, offlinePlay, questionView));
        observers.add(questionView);
        getSelf();

        // Mark
        MarkViewModel markViewModel = ViewModelProviders.of(this,
                new MarkViewModel.MarkViewModelFactory(kePrefix, episodeId, bizId, bizType)).get(MarkViewModel.class);

        // Each mark button reads the current page index and playback position in milliseconds at
        // the moment of the click; key clicks add type 2, question clicks type 1 and custom clicks
        // type 3.
        CenterBar.MarkActionListener markActionListener = new CenterBar.MarkActionListener() {
            @Override
            public void onKeyClick() {
                int pageIndex = getPlayerView(OfflineActivity.this).getPageIndex();
                long progress = getPlayerPresenter(OfflineActivity.this).getProgressMillis();
                markViewModel.addMark(2, pageIndex, progress);
            }

            @Override
            public void onScreenshotClick() {
                // Screenshot capture needs a BaseActivity, which asBaseActivity supplies.
                ScreenshotUtils.captureAndSaveScreenshot(asBaseActivity(OfflineActivity.this));
            }

            @Override
            public void onQuestionClick() {
                int pageIndex = getPlayerView(OfflineActivity.this).getPageIndex();
                long progress = getPlayerPresenter(OfflineActivity.this).getProgressMillis();
                markViewModel.addMark(1, pageIndex, progress);
            }

            @Override
            public void onCustomClick() {
                int pageIndex = getPlayerView(OfflineActivity.this).getPageIndex();
                long progress = getPlayerPresenter(OfflineActivity.this).getProgressMillis();
                // Custom marks are rate limited by the view model. Page and position are captured
                // before the input opens, so the mark keeps the position of the click and not of
                // when the remark is submitted.
                if (markViewModel.canAddMarkAt(progress)) {
                    inputComponent.showInput(250, (remark) ->
                            markViewModel.addMarkWithRemark(3, pageIndex, progress, remark));
                } else {
                    ViewStateHelper.toast("不要频繁标记");
                }
            }

            @Override
            public void onDismiss() {
                // Closing the center bar brings the playback controls back.
                getPlayControlPresenter(OfflineActivity.this).show();
            }
        };
        CenterBar centerBar = new CenterBar(false, findViewById(R.id.video_land_center_bar_container),
                markActionListener);
        observers.add(centerBar);

        // more menu
        TopBarMoreMenuView moreMenuView = new TopBarMoreMenuView(findViewById(R.id.video_more_menu_container));
        moreMenuView.hideMenu();
        observers.add(moreMenuView);

        // mark list
        ViewGroup markListContainer = findViewById(R.id.video_mark_list_container);
        // Mark progress is in milliseconds; dividing by 1000 gives the whole seconds that seekTo
        // takes, so 65400 seeks to 65. The list then hides itself.
        Consumer<Long> clickConsumer = new Consumer<Long>() {
            @Override
            public void accept(Long progress) {
                OfflinePlayerPresenter presenter = getPlayerPresenter(OfflineActivity.this);
                presenter.seekTo((int) (progress / 1000));
                markListContainer.setVisibility(View.GONE);
            }
        };
        getSelf();

        // 笔记
        noteController = new NoteController(this, keTangNoteView);
        observers.add(noteController);

        // The remark callback opens a note for the episode read at call time through getEpisode.
        MarkListView markListView = new MarkListView(this, markListContainer, false, kePrefix,
                episode, playerView, inputComponent, clickConsumer, new Consumer<String>() {
            @Override
            public void accept(String remark) {
                noteController.openNote(kePrefix, getEpisode(OfflineActivity.this), remark);
            }
        });
        // The mark list starts hidden; the control presenter below receives it along with the
        // other bars.
        markListView.hide();
        observers.add(markListView);

        // Control Presenter
        playControlPresenter = new PlayControlPresenter(this, episodeViewModel,
                this, topBar, bottomBar, centerBar, moreMenuView, markListView);
        moreMenuView.setPresenters(playControlPresenter, brightnessPresenter, volumePresenter);

        // Download Presenter
        DownloadPresenter downloadPresenter = new DownloadPresenter(this, topBar, kePrefix, episode);
        // Bars are bound only once every presenter they call exists; the controls show now and
        // onVideoReady hides them again.
        topBar.bind(playerPresenter, playControlPresenter, downloadPresenter);
        bottomBar.bindPresenter(playerPresenter, playControlPresenter);
        playControlPresenter.show();

        initKeTangExercise(episode, topBar);

        // external functions
        ExternalFuncHelper externalFuncHelper = new ExternalFuncHelper(this, episode, topBar.externalFuncContainer,
                rootContainer, () -> {
            playControlPresenter.hide();
            return true;
        });
        observers.add(externalFuncHelper);

        // Area presenter
        areaPresenter = new SeekProgressView(videoArea, rootContainer);
        observers.add(areaPresenter);

        // Applied only after all views above exist, so each of them can pick up the current
        // orientation.
        applyOrientation(orientation);

        // gesture presenter
        GestureHelper gesturePresenter = new GestureHelper(videoArea, new GestureHelper.Listener() {
            // Drag state kept across onSeek calls until onGestureEnd resets it.
            public boolean seeking = false;
            public long startProgress = 0;

            public boolean onDoubleTap() {
                playerPresenter.togglePlayPause();
                return true;
            }

            public boolean onSingleTap() {
                playControlPresenter.toggle();
                if (playControlPresenter.isShowing()) {
                    // The page event is logged only when the tap leaves the controls showing, not
                    // when it hides them.
                    StatisticsLogger.trackWithId(40011710L, "page", getPageName());
                }
                return true;
            }

            public void onGestureEnd() {
                brightnessView.hide();
                volumeView.hide();

                // Only a finished drag seeks: onResume2 hides the seek overlay and the player
                // jumps to the last progress rendered on the bottom bar.
                if (seeking) {
                    seeking = false;
                    startProgress = 0;
                    onResume2();
                    getPlayerPresenter(OfflineActivity.this).seekTo(getBottomBar(OfflineActivity.this).getProgress());
                }
            }

            public void onSeek(float percent) {
                if (!seeking) {
                    seeking = true;
                    // Stops the progress timer so it cannot overwrite the dragged position while
                    // the finger moves.
                    playerPresenter.stopProgressTimer();
                    // Captured once per drag, so a drag that starts at 0 keeps 0 as its start.
                    startProgress = getBottomBar(OfflineActivity.this).getProgress();
                }
                int max = getBottomBar(OfflineActivity.this).getMax();
                // A full-width drag moves 180 units of bar progress. Starting at 100 with percent
                // 0.5 gives 190; with max 150 it is clamped to 150, and percent -1 gives -80,
                // clamped to 0.
                int progress = (int) (startProgress + percent * 180L);
                if (progress < 0) {
                    progress = 0;
                }
                if (progress > max) {
                    progress = max;
                }
                // Direction is taken against the drag start, so from a start of 100 the overlay
                // shows forward for 150 and backward for 40.
                boolean forward = progress - startProgress >= 0;
                onProgress(max, progress, forward);
                getBottomBar(OfflineActivity.this).renderProgress(progress, max);
            }

            public void onLeftScroll(float percent) {
                volumeView.onSlide(percent);
            }

            public void onRightScroll(float percent) {
                brightnessView.onSlide(percent);
            }
        });
        gesturePresenter.attach();

        // Records that this episode was opened, using the business ids and the launching intent.
        EpisodeRecordHelper.record(episode, kePrefix, bizType, bizId, false, getIntent());

        // overlay presenter
        overlayPresenter = new PlayerHelper(this, videoArea, () -> {
            if (playerPresenter != null) {
                playerPresenter.pause();
            }
        });
        overlayPresenter.refresh();
    }

    @Override
    public void onFinish() {
        hideLoading();
        // Entering the room failed: the loading view is removed and the user is asked to retry
        // later.
        showToast("进入教室失败，请稍后重试");
    }

    @Override
    public void onRetry() {
        // Non-cancelable dialog saying the course has ended; dismissing it closes the screen.
        AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(this);
        builder.setManager(getDialogManager());
        builder.setTitle("课程已结束");
        builder.setPositiveText(R.string.ok);
        builder.setNegativeText("");
        builder.setCancelable(false);
        builder.setCallback(new AlertDialog.AlertButtonCallback() {
            @Override
            public void onDismiss() {
                finish();
            }
        });
        builder.build().show();
    }

    public OfflinePlayerPresenter createPlayerPresenter(FbActivity activity, OfflinePlay engine,
                                                        PlayerPresenter.ViewCallback viewCallback, PlayerPresenter.RoomListener roomListener, PlayerControl.View controlCallback,
                                                        String kePrefix, long bizId, int bizType, Episode episode,
                                                        Consumer<Integer> pageIndexConsumer) {
        return new OfflinePlayerPresenter(activity, engine, viewCallback, roomListener, controlCallback,
                kePrefix, bizId, bizType, episode, pageIndexConsumer);
    }

    // With mute true the player enters slide mode and traffic saving is turned off; with mute
    // false the player leaves slide mode and traffic saving is turned on.
    public void updateSpeakerState(boolean mute) {
        playerView.setPptMode(mute);
        if (offlinePlay != null) {
            offlinePlay.enterVideoTrafficSavingMode(!mute);
        }

        if (offlinePlay != null && offlinePlay.getRoomInfo() != null) {
            RoomInfo roomInfo = offlinePlay.getRoomInfo();
            // The speaker on the large view is the teacher when the large uid equals the teacher
            // id, otherwise it is looked up by uid; large video and mic state change only when
            // that speaker exists.
            Speaker speaker = roomInfo.getLargeUid() == roomInfo.getTeacherId() ? roomInfo.getTeacherSpeaker() : roomInfo.getSpeakerByUid(roomInfo.getLargeUid());
            if (speaker != null) {
                LargeVideoHelper.setVideoEnabled(offlinePlay, !mute);

                // Only for video style 4 does the mic presenter's active flag follow the mute
                // value.
                boolean isTeacherOnLarge = roomInfo.getVideoStyle() == 4;
                if (isTeacherOnLarge && micPresenter != null) {
                    micPresenter.setMicActive(mute);
                }
            }
        }
    }

    public void initKeTangExercise(@NonNull Episode episode, OfflineTopBar topBar) {
        // Created only for episodes with exercises; the portrait flag reflects the orientation at
        // creation time.
        if (EpisodeTypeUtils.hasKeTangExercise(episode)) {
            getSelf();
            boolean portrait = !ViewUtils.isLandscapeOrientation(orientation);
            ViewGroup container = findViewById(R.id.video_group_rank_container);
            KeTangExercisePresenter keTangExercisePresenter = new KeTangExercisePresenter(this, topBar, portrait,
                    container, episodeId, bizId, bizType, false, offlinePlay);
            observers.add(keTangExercisePresenter);
        }
    }

    public final void showResumeDialog() {
        // Stored progress wins only when above zero, so stored 0 with a route value of 120 keeps
        // 120. The dialog appears only if the player can seek to that position, and Continue seeks
        // there.
        int progressSeconds = WatchProgressStore.getProgress(episodeId);
        if (progressSeconds > 0) {
            watchedProgress = progressSeconds;
        }
        if (playerPresenter.isSeekable(watchedProgress)) {
            AlertDialog.AlertDialogFactory.create(this, getDialogManager(),
                    "", "是否继续上一次的观看", "继续", "取消",
                    true, new AlertDialog.AlertButtonCallback() {
                        @Override
                        public void onPositiveClick() {
                            getPlayerPresenter(OfflineActivity.this).seekTo(watchedProgress);
                        }
                    }).show();
        }
    }

    public void resumePlayback() {
        if (playerPresenter != null) {
            // Playback starts from the ticket stored by onEpisodeLoaded.
            playerPresenter.openMedia(ticket);
        }
    }

    @Override
    public void onRoomInfoReady() {
        // Room info arriving is treated the same as the video being ready.
        onVideoReady();
    }

    @Override
    public void onVideoReady() {
        hideLoading();

        // Controls hide once video is ready; the resume dialog then follows either at once or
        // after the guide closes.
        playControlPresenter.hide();
        // 弹出视频开关创建恢复播放弹窗
        if (!VideoSwitchGuide.shouldShow()) {
            showResumeDialog();
        } else {
            // The guide is posted 50 ms later on the video area's handler; if there is no message
            // tab to point at, the guide is skipped and only the resume dialog shows.
            videoArea.postDelayed(() -> {
                View videoSwitch = bottomBar.findView(R.id.bottom_bar_video_switch);
                View orientationSwitch = bottomBar.findView(R.id.bottom_bar_orientation_switch);
                View fullScreenSwitch = bottomBar.findView(R.id.bottom_bar_full_screen_switch);
                if (chatPresenter.getMessageTab() == null) {
                    showResumeDialog();
                    return;
                }
                new VideoSwitchGuide(this, chatPresenter.getMessageTab(), videoSwitch,
                        orientationSwitch, fullScreenSwitch, () ->
                        showResumeDialog()).show();
            }, 50);
        }
    }

    @Override
    public void onProgress(long total, long current, boolean forward) {
        // Shows the seek overlay with total, current and direction; onResume2 hides it again.
        areaPresenter.show(total, current, forward);
    }

    @Override
    public void onLoading() {
        showLoading();
    }

    @Override
    public String getPageName() {
        // Page name sent with the statistics events logged in onCreate and on single tap.
        return "lecture.play";
    }


    // static accessors used by the anonymous classes
    public static PlayControlPresenter getPlayControlPresenter(OfflineActivity activity) {
        return activity.playControlPresenter;
    }

    public static BaseActivity asBaseActivity(OfflineActivity activity) {
        activity.getSelf();
        return activity;
    }

    public static OfflinePlayerView getPlayerView(OfflineActivity activity) {
        return activity.playerView;
    }

    public static OfflinePlayerPresenter getPlayerPresenter(OfflineActivity activity) {
        return activity.playerPresenter;
    }

    public static Episode getEpisode(OfflineActivity activity) {
        return activity.episode;
    }

    public static OfflineBottomBar getBottomBar(OfflineActivity activity) {
        return activity.bottomBar;
    }

    // This and the next accessor both return brightnessView; the two after them both return
    // volumeView.
    public static BrightnessView getGestureEndController(OfflineActivity activity) {
        return activity.brightnessView;
    }

    public static BrightnessView getVolumeController(OfflineActivity activity) {
        return activity.brightnessView;
    }

    public static VolumeView getGestureStartController(OfflineActivity activity) {
        return activity.volumeView;
    }

    public static VolumeView getBrightnessController(OfflineActivity activity) {
        return activity.volumeView;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // The note panel sees each touch first; a touch it consumes never reaches the rest of the
        // window.
        if (noteController != null &&
                noteController.handleTouchEvent(motionEvent)) {
            return true;
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public void finish() {
        // Runs before super.finish, so whatever the presenter sets on this activity is in place
        // when it closes; skipped if loading never finished.
        if (playerPresenter != null) {
            playerPresenter.finishWithResult(this);
        }

        super.finish();
    }

    @Override
    public void onResume2() {
        // Hides the seek overlay; the gesture listener calls this when a drag ends.
        areaPresenter.hide();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The overlay helper handles its own results first; only results it does not consume reach
        // the base class.
        if (overlayPresenter != null && overlayPresenter.handleActivityResult(requestCode, resultCode, data)) {
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen in portrait but only returns to portrait when in landscape.
        if (!ViewUtils.isLandscapeOrientation(orientation)) {
            finish();
        } else {
            switchToPortrait();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Logs a page view under this page name each time the activity is created.
        StatisticsLogger.trackWithId(40011712L, "page", getPageName());

        // Tags later log lines with the course prefix and episode id.
        LogMdc.put("course", kePrefix);
        LogMdc.put("episode_id", episodeId);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Null until the presenters are built, so a resume during loading skips the refresh.
        if (overlayPresenter != null) {
            overlayPresenter.refresh();
        }
    }
}

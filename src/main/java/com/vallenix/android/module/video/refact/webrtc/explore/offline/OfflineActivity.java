/*
 * Hosts offline replay of a downloaded episode, in which chat, marks and teacher video are
 * replayed alongside the media. startPlayback loads the episode, its meta and a ticket, then
 * onEpisodeLoaded runs three steps in order. startReplayEngine creates the engine and its
 * callbacks, reload builds every presenter and view through initPresenters, and applyTicket opens
 * the media. The engine must exist before initPresenters, because createPlayerPresenter receives
 * replayEngine. The engine callbacks read messagePresenter only when events arrive, after
 * initPresenters has assigned it. Once the room or player reports ready, loading is hidden, the
 * controls are shown and a resume-watching dialog may appear.
 */
package com.vallenix.android.module.video.refact.webrtc.explore.offline;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.EpisodeMeta;
import com.vallenix.android.business.ke.downloader.EpisodeDownloadMeta;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.components.InputComponent;
import com.vallenix.android.module.video.data.Message;
import com.vallenix.android.module.video.data.RoomInfo;
import com.vallenix.android.module.video.data.Ticket;
import com.vallenix.android.module.video.engine.EngineCallback;
import com.vallenix.android.module.video.engine.EngineManager;
import com.vallenix.android.module.video.engine.OfflinePlay;
import com.vallenix.android.module.video.mark.CenterBar;
import com.vallenix.android.module.video.mark.MarkViewModel;
import com.vallenix.android.module.video.mark.list.MarkListView;
import com.vallenix.android.module.video.refact.common.DownloadPresenter;
import com.vallenix.android.module.video.refact.common.EpisodeViewModel;
import com.vallenix.android.module.video.refact.common.TopBarMoreMenuView;
import com.vallenix.android.module.video.refact.webrtc.common.PlayerPresenter;
import com.vallenix.android.module.video.refact.webrtc.explore.common.BaseExploreActivity;
import com.vallenix.android.module.video.refact.webrtc.explore.view.message.ExploreMessageView;
import com.vallenix.android.module.video.refact.webrtc.offline.OfflinePlayerPresenter;
import com.vallenix.android.module.video.refact.webrtc.offline.OfflineTopBar;
import com.vallenix.android.retrofit.exception.ApiRspContentException;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.Map;

import unnamed.ChatMessageHelper;
import unnamed.Consumer;
import unnamed.DownloadMetaStore;
import unnamed.EpisodeLoader;
import unnamed.ExploreViewModel;
import unnamed.PlayControlPresenter;
import unnamed.PlayerControl;
import unnamed.LandMessagePresenter;
import unnamed.OfflineFullScreenBottomBar;
import unnamed.PlayerHelper;
import unnamed.ScreenshotUtils;
import unnamed.SeekPresenter;
import unnamed.SpeakerStateModel;
import unnamed.StatisticsLogger;
import unnamed.ToastLogger;
import unnamed.UserManager;
import unnamed.VideoChunkStorage;
import unnamed.VideoGestureDetector;
import androidx.lifecycle.ViewModelProviders;
import unnamed.ViewStateHelper;
import unnamed.WatchProgressStore;

@Route("/webrtc/offline/explore/{kePrefix}/episode/{episodeId}")
public class OfflineActivity extends BaseExploreActivity {

    /**
     * Business id from the route query; it is passed to chunk storage, the view models, the player
     * presenter and the episode loader.
     */
    @RequestParam
    public long bizId;

    @RequestParam
    public int bizType;

    /**
     * Defaults to true when the route omits it; it only controls whether the top bar shows its
     * download button.
     */
    @RequestParam
    public boolean downloadEnable = true;

    /**
     * Episode id from the route path; it keys the stored download meta, the stored watch progress
     * and the mark view model.
     */
    @PathVariable
    public long episodeId;

    @PathVariable
    public String kePrefix;

    /**
     * Set only in onEpisodeLoaded; startReplayEngine needs it when building VideoChunkStorage.
     */
    public EpisodeMeta episodeMeta;
    public OfflinePlayerPresenter playerPresenter;
    public OfflinePlay replayEngine;
    public PlayerHelper playerHelper;

    /**
     * Fallback resume position from the route. showResumeWatchDialog overwrites it when
     * WatchProgressStore holds a positive value.
     */
    @RequestParam
    public int watchedProgress;

    public ExploreViewModel exploreViewModel;

    public SeekPresenter seekPresenter;
    public PlayControlPresenter interactionPresenter;
    public LandMessagePresenter messagePresenter;

    /**
     * Must run after episode and episodeMeta are set, since both feed the chunk storage;
     * onEpisodeLoaded guarantees that order.
     */
    public void startReplayEngine() {
        // The storage is built from the route values, the episode's replay data version and the
        // loaded meta, and the engine reads replay data through it.
        VideoChunkStorage videoChunkStorage = new VideoChunkStorage(kePrefix, bizId, episodeId, episode.getReplayDataVersion(), bizType, bizId, episodeMeta);
        replayEngine = EngineManager.getInstance().createReplayEngine(this,
                FbAppConfig.getInstance().getVersionName(), FbAppConfig.getInstance().isLogEnabled(),
                0, videoChunkStorage);
        // The callbacks are registered before initPresenters creates messagePresenter. They
        // dereference that field only when the engine delivers an event.
        replayEngine.addEngineCallback(new EngineCallback() {
            // Each message goes to both the landscape presenter and the portrait view. Only
            // messages of type 1 are also pinned as the top message.
            @Override
            public void onChatMessagedReceived(Message msg) {
                messagePresenter.addMessage(msg);
                portExploreMessageView.addMessage(msg);
                if (1 == msg.getMessageType()) {
                    // background color depends on the sender's user type
                    switch (msg.getUserType()) {
                        // User types 1, 4 and 14 each get their own background. Any other type
                        // keeps whatever background the container already has.
                        case 1:
                            topMessageContainer.setBackgroundColor(Color.parseColor("#F2FFF5F0"));
                            break;
                        case 4:
                            topMessageContainer.setBackgroundColor(Color.parseColor("#F2F4F7FF"));
                            break;
                        case 14:
                            topMessageContainer.setBackgroundColor(Color.parseColor("#F2FFF9F0"));
                            break;
                        default:
                    }

                    // The pinned message is rendered as a span, shown, and recorded on the
                    // presenter, so landscape and portrait agree on the current top message.
                    portTopMessageView.setText(ChatMessageHelper.buildMessageSpan(false, portTopMessageView, msg));
                    topMessageContainer.setVisibility(View.VISIBLE);
                    messagePresenter.setTopMessage(msg);

                }
            }

            // System messages reuse the chat path, so a system message of type 1 is pinned exactly
            // like a chat message.
            @Override
            public void onSystemMessage(Message msg) {
                onChatMessagedReceived(msg);
            }

            // Hides the container and clears the presenter's top message, undoing both visible
            // effects of pinning.
            @Override
            public void onTopMessageCanceled() {
                topMessageContainer.setVisibility(View.GONE);
                messagePresenter.setTopMessage(null);

            }

            @Override
            public void onDeviceEvent(int flag, boolean open, boolean forbidCamera) {
                messagePresenter.setTeacherVideoOpened(forbidCamera);
            }

            // Input is disabled when the room bans all messages or bans the id returned by
            // UserManager. Otherwise it is enabled again, so a later room update can lift a ban.
            @Override
            public void onRoomInfo(RoomInfo info) {
                messagePresenter.setTeacherVideoOpened(info.isTeacherVideoOpened());
                if (info.isBanAllMessage() || info.isUserChatBanned(UserManager.getInstance().getUserIdOrZero())) {
                    messagePresenter.disableInput();
                } else {
                    messagePresenter.enableInput();
                }
            }

            // Only the speaker state is forwarded; the size and type arguments are not used here.
            @Override
            public void onVideoYUV(int videoSize, int videoType, SpeakerStateModel.SpeakerState speakerState) {
                messagePresenter.updateSpeakerState(speakerState);
            }
        });
    }

    /**
     * super.initPresenters runs first, so the inherited views and helpers used below already
     * exist. Those include videoArea, portExploreMessageView, the brightness and volume presenters
     * and the gesture helpers.
     */
    @Override
    public void initPresenters() {
        super.initPresenters();
        // The factory receives the loaded episode, so this must run after onEpisodeLoaded has set
        // the episode.
        EpisodeViewModel episodeViewModel = ViewModelProviders.of(this,
                new EpisodeViewModel.Factory(kePrefix, bizId, bizType, episode)).get(EpisodeViewModel.class);

        Window window = getWindow();
        ViewGroup inputContainer = findViewById(R.id.video_input_container);
        InputComponent inputComponent = new InputComponent(this, window, inputContainer);
        // Every orientation-aware component goes into orientationListeners, so the
        // applyOrientation call further down lays them all out for the current screenOrientation.
        orientationListeners.add(inputComponent);

        ViewGroup topBarContainer = findViewById(R.id.video_top_bar_container);
        OfflineTopBar topBar = new OfflineTopBar(topBarContainer);
        topBar.setDownloadVisible(downloadEnable);
        topBar.setFavoriteVisible(episode.isCanFavorite());
        // Favorite state is only observed and loaded when the episode allows favoriting; otherwise
        // the button stays hidden and no request is made.
        if (episode.isCanFavorite()) {
            episodeViewModel.favoriteState.observe(this, topBar::setFavorite);
            episodeViewModel.loadFavoriteState();
        }
        orientationListeners.add(topBar);

        OfflineFullScreenBottomBar bottomBar = new OfflineFullScreenBottomBar(
                findViewById(R.id.video_land_bottom_bar_container), this,
                _null -> StatisticsLogger.trackWithId(40011751L, "course", "回放课"));
        orientationListeners.add(bottomBar);

        // One delegate serves both the landscape presenter and the portrait view. Toggling the
        // message panel goes through exploreViewModel, whose observer applies the open or closed
        // state.
        ExploreMessageView.Delegate exploreMessageDelegate = new ExploreMessageView.Delegate() {
            @Override
            public boolean isLiveCourse() {
                return false;
            }

            @Override
            public void onStatusSwitch(boolean open) {
                // exploreViewModel is only assigned further down in this method; this runs on a
                // user click, after that assignment.
                exploreViewModel.setMessageOpened(open);
            }

            @Override
            public void onAtMeClick() {
                messagePresenter.scrollToAtMe();
                // The portrait list scrolls to the view's own atMeMessage, while the landscape
                // presenter scrolls on its own.
                portExploreMessageView.scrollToMessage(portExploreMessageView.atMeMessage);
            }
        };

        getSelf();
        // Messages start hidden in landscape, and the portrait input button is hidden, so this
        // screen offers no chat input.
        messagePresenter = new LandMessagePresenter(this, videoArea, exploreMessageDelegate);
        messagePresenter.setMessageVisible(false);
        portExploreMessageView.setInputBtnVisible(false);
        portExploreMessageView.setDelegate(exploreMessageDelegate);

        // The callback passed in the seekToCallback slot empties both message lists. The Integer
        // it receives is not used.
        playerPresenter = createPlayerPresenter(this, replayEngine, this,
                messagePresenter, bottomBar, kePrefix,
                bizId, bizType, episode,
                (Integer last) -> {
                    messagePresenter.clearMessages();
                    portExploreMessageView.clearMessages();
                });

        // Gives the presenter a back reference, completing the two-way link, since the player
        // presenter also received messagePresenter as its room listener.
        messagePresenter.setPlayerPresenter(playerPresenter);

        getSelf();
        MarkViewModel markViewModel = ViewModelProviders.of(this,
                new MarkViewModel.MarkViewModelFactory(kePrefix, episodeId, bizId, bizType)).get(MarkViewModel.class);

        // Each mark pairs the message offset from messagePresenter with the current playback
        // position in milliseconds. Key marks use type 2, question marks type 1, and custom marks
        // type 3 with a typed remark.
        CenterBar.MarkActionListener markActionListener = new CenterBar.MarkActionListener() {
            @Override
            public void onScreenshotClick() {
                OfflineActivity activity = OfflineActivity.this;
                activity.getSelf();
                ScreenshotUtils.captureAndSaveScreenshot(activity);
            }

            @Override
            public void onKeyClick() {
                int offset = messagePresenter.getOffset();
                long currTime = playerPresenter.getProgressMillis();
                markViewModel.addMark(2, offset, currTime);
            }

            // The offset and time are captured before the input opens. The remark is therefore
            // attached to the moment of the click, not to when typing ends.
            @Override
            public void onCustomClick() {
                messagePresenter.setMessageVisible(true);
                int offset = messagePresenter.getOffset();
                long currTime = playerPresenter.getProgressMillis();
                // When markViewModel refuses a mark at this time, a toast is shown instead of the
                // input.
                if (markViewModel.canAddMarkAt(currTime)) {
                    inputComponent.showInput(250, (String input) ->
                            markViewModel.addMarkWithRemark(3, offset, currTime, input));
                } else {
                    ViewStateHelper.toast("不要频繁标记");
                }
            }

            @Override
            public void onQuestionClick() {
                int offset = messagePresenter.getOffset();
                long currTime = playerPresenter.getProgressMillis();
                markViewModel.addMark(1, offset, currTime);
            }

            // Closing the mark bar hides the controls and makes landscape messages visible again.
            @Override
            public void onDismiss() {
                interactionPresenter.hide();
                messagePresenter.setMessageVisible(true);
            }
        };

        ViewGroup centerBarContainer = findViewById(R.id.video_land_center_bar_container);
        CenterBar centerBar = new CenterBar(false, centerBarContainer, markActionListener);
        orientationListeners.add(centerBar);

        ViewGroup moreMenuContainer = findViewById(R.id.video_more_menu_container);
        TopBarMoreMenuView moreMenuView = new TopBarMoreMenuView(moreMenuContainer);
        moreMenuView.hideMenu();
        orientationListeners.add(moreMenuView);
        ViewGroup markListContainer = findViewById(R.id.video_mark_list_container);
        // Selecting a mark seeks to it and hides the list container.
        MarkListView markListView = new MarkListView(this, markListContainer,
                false, kePrefix, episode, messagePresenter, inputComponent,
                new Consumer<Long>() {
                    @Override
                    public void accept(Long markTimeMs) {
                        // Mark times are stored in milliseconds and seekTo takes whole seconds;
                        // for example 125400 ms becomes 125 after integer division.
                        playerPresenter.seekTo((int) (markTimeMs / 1000));
                        markListContainer.setVisibility(View.GONE);
                    }
                }, null);

        markListView.hide();
        orientationListeners.add(markListView);

        // Controls shown and hidden together (top, bottom, center, menu and mark list) are
        // coordinated by this one presenter. The top and bottom bars are bound to it afterwards.
        interactionPresenter = new PlayControlPresenter(this, episodeViewModel,
                this, topBar, bottomBar, centerBar, moreMenuView, markListView);
        moreMenuView.setPresenters(interactionPresenter, brightnessPresenter, volumePresenter);

        DownloadPresenter downloadPresenter = new DownloadPresenter(this, topBar, kePrefix, episode);

        topBar.bind(playerPresenter, interactionPresenter, downloadPresenter);
        bottomBar.attach(playerPresenter, interactionPresenter);

        seekPresenter = new SeekPresenter(videoArea, rootContainer);
        orientationListeners.add(seekPresenter);

        // Called after all orientation listeners above, including seekPresenter, have been
        // registered.
        applyOrientation(screenOrientation);
        new VideoGestureDetector(videoArea, new VideoGestureDetector.Callback() {
            // State for one horizontal scrub: whether playback has been paused for it, and the
            // progress it started from. Both are reset on touch up.
            private boolean scrubbing = false;
            private long scrubStartProgress = 0;

            @Override
            public boolean onSingleTap() {
                // Toggling controls also flips message visibility, so controls and landscape
                // messages are never both shown by a tap. Tracking events fire only when controls
                // become visible.
                interactionPresenter.toggle();

                if (interactionPresenter.isShowing()) {
                    StatisticsLogger.trackWithId(40011710L, "page", getPageName());
                }

                messagePresenter.setMessageVisible(!interactionPresenter.isShowing());

                if (interactionPresenter.isShowing()) {
                    StatisticsLogger.trackWithId(40011741L, "course", "回放课");
                }

                return true;
            }

            @Override
            public boolean onDoubleTap() {
                playerPresenter.togglePlayPause();
                return true;
            }

            @Override
            public void onBrightnessDrag(float diff) {
                brightnessGestureHelper.onSlide(diff);
            }

            @Override
            public void onVolumeDrag(float diff) {
                volumeGestureHelper.onSlide(diff);
            }

            // The first drag event of a scrub pauses playback. Later events only move the preview
            // until onTouchUp performs the seek.
            @Override
            public void onHorizontalDrag(float progress) {
                if (!scrubbing) {
                    scrubbing = true;
                    playerPresenter.pause();
                }

                int max = bottomBar.getMax();
                if (scrubStartProgress == 0) {
                    scrubStartProgress = bottomBar.getProgress();
                }

                // The target is the start progress plus 180 per unit of drag, clamped to [0, max].
                // For example, start 600 and drag 0.5 give 690; drag -4 gives -120, which is
                // clamped to 0.
                int targetProgress = (int) (scrubStartProgress + 180 * progress);
                if (targetProgress < 0) {
                    targetProgress = 0;
                }
                if (targetProgress > max) {
                    targetProgress = max;
                }

                // The direction flag is true when the target is at or ahead of the start. The seek
                // overlay and the bottom bar preview are updated, but no seek happens yet.
                onProgress(max, targetProgress, (targetProgress - scrubStartProgress) >= 0);
                bottomBar.renderProgress(targetProgress, max);
            }

            @Override
            public void onTouchUp() {
                brightnessGestureHelper.hide();
                volumeGestureHelper.hide();

                // a finished horizontal scrub seeks to the chosen position
                if (scrubbing) {
                    scrubbing = false;
                    scrubStartProgress = 0;
                    // onResume2 hides the seek overlay before seeking to the progress the bottom
                    // bar was last rendered with.
                    onResume2();
                    playerPresenter.seekTo(bottomBar.getProgress());
                }
            }
        }).attach();

        exploreViewModel = ViewModelProviders.of(this).get(ExploreViewModel.class);
        // The observer applies video state to the player's traffic-saving mode. It also rebinds
        // the bottom bar's video switch and applies the portrait message panel state.
        exploreViewModel.getState().observe(this, state -> {
            if (state.isVideoOpened()) {
                openVideo();
            } else {
                closeVideo();
            }

            bottomBar.setupVideoSwitch(state.isVideoAvailable(), exploreViewModel::setVideoOpened);

            if (state.isMessageOpened()) {
                portExploreMessageView.applyOpenState();
            } else {
                portExploreMessageView.applyClosedState();
            }
        });

        // When stored download meta exists with downloadMode 1, video is turned off and marked
        // unavailable. The observer above then calls closeVideo and shows the switch as
        // unavailable.
        EpisodeDownloadMeta episodeDownloadMeta = DownloadMetaStore.getMeta(kePrefix, episodeId);
        if (null != episodeDownloadMeta && 1 == episodeDownloadMeta.downloadMode) {
            exploreViewModel.setVideoOpened(false);
            exploreViewModel.setVideoAvailable(false);
        }

        // The helper's callback starts playback only when a player presenter exists. refresh is
        // also called from onResume.
        playerHelper = new PlayerHelper(this, videoArea, () -> {
            if (playerPresenter != null) {
                playerPresenter.play();
            }
        });
        playerHelper.refresh();
    }

    /**
     * The teacher video is shown again: the replay leaves its video traffic saving mode.
     */
    public void openVideo() {
        if (playerPresenter != null) {
            playerPresenter.enterTrafficSavingMode(false);
        }
    }

    /**
     * Audio only: the replay stops fetching and drawing the teacher video.
     */
    public void closeVideo() {
        if (playerPresenter != null) {
            playerPresenter.enterTrafficSavingMode(true);
        }
    }

    /**
     * Rebuilds all presenters and then opens the media. initPresenters must run first, since
     * applyTicket needs playerPresenter.
     */
    public void reload() {
        initPresenters();
        applyTicket();
    }

    /**
     * Overridable factory that forwards every argument unchanged to OfflinePlayerPresenter.
     */
    public OfflinePlayerPresenter createPlayerPresenter(FbActivity activity, OfflinePlay replayEngine, PlayerPresenter.ViewCallback viewCallback,
                                                        PlayerPresenter.RoomListener roomListener, PlayerControl.View progressListener,
                                                        String kePrefix, long bizId, int bizType, Episode episode, Consumer<Integer> seekToCallback) {
        return new OfflinePlayerPresenter(activity, replayEngine, viewCallback, roomListener, progressListener, kePrefix, bizId, bizType, episode, seekToCallback);
    }

    /**
     * A positive stored progress takes precedence over the route's watchedProgress; with stored 0
     * and route 300, 300 is used. No dialog appears when the presenter reports that position as
     * not seekable.
     */
    public final void showResumeWatchDialog() {
        int lastWatchedProgress = WatchProgressStore.getProgress(episodeId);

        if (lastWatchedProgress > 0) {
            watchedProgress = lastWatchedProgress;
        }
        if (!playerPresenter.isSeekable(watchedProgress)) {
            return;
        }

        AlertDialog.AlertDialogFactory.create(this, getDialogManager(), "", "是否继续上一次的观看",
                "继续", "取消", true, new AlertDialog.AlertButtonCallback() {
            @Override
            public void onPositiveClick() {
                // Confirming seeks to the chosen position; cancelling leaves playback where it is.
                playerPresenter.seekTo(watchedProgress);
            }
        }).show();
    }

    /**
     * Uses the ticket set in onEpisodeLoaded and does nothing before a player presenter exists.
     */
    public final void applyTicket() {
        if (playerPresenter != null) {
            playerPresenter.openMedia(ticket);
        }
    }


    /**
     * Failure to enter ends loading and shows an error dialog with no detail message.
     */
    @Override
    public void onFinish() {
        hideLoading();
        showErrorDialog("进入教室失败，请稍后重试", null);
    }

    /**
     * Room info readiness is handled exactly like player preparation.
     */
    @Override
    public void onRoomInfoReady() {
        onPlayerPrepared();
    }

    /**
     * Hides loading, shows the controls and offers to resume. Because onRoomInfoReady also routes
     * here, both events can run this sequence.
     */
    @Override
    public void onPlayerPrepared() {
        hideLoading();
        interactionPresenter.show();
        showResumeWatchDialog();
    }

    /**
     * The player presenter sets the activity result before the activity finishes. Back presses
     * also route through here.
     */
    @Override
    public void finish() {
        if (playerPresenter != null) {
            playerPresenter.finishWithResult(this);
        }
        super.finish();
    }

    /**
     * Only hides the seek overlay; the end of a horizontal scrub calls it before seeking.
     */
    @Override
    public void onResume2() {
        seekPresenter.hide();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The player helper gets first chance at the result. Only unhandled results reach the
        // superclass.
        if (playerHelper != null && playerHelper.handleActivityResult(requestCode, resultCode, data)) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatisticsLogger.trackWithId(40011740L, "course", "回放课");
    }

    /**
     * playerHelper is null until initPresenters has run, hence the guard.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (playerHelper != null) {
            playerHelper.refresh();
        }
    }

    /**
     * Shows the seek overlay with the total, the target position and the direction flag from a
     * scrub.
     */
    @Override
    public void onProgress(long duration, long progress, boolean direction) {
        this.seekPresenter.show(duration, progress, direction);
    }

    @Override
    public void onLoading() {
        showLoading();
    }

    /**
     * Entry point after loading. It stores the three objects, creates the engine, then rebuilds
     * the presenters and opens the media, in that order.
     */
    public void onEpisodeLoaded(@NonNull Episode episode, @NonNull EpisodeMeta episodeMeta,
                                @NonNull Ticket ticket) {
        this.episode = episode;
        this.episodeMeta = episodeMeta;
        this.ticket = ticket;
        startReplayEngine();
        reload();
    }

    /**
     * Shows a non-cancelable dialog; any dismissal finishes the activity.
     */
    @Override
    public void onRetry() {
        AlertDialog.AlertBuilder alertBuilder = new AlertDialog.AlertBuilder(this);
        alertBuilder.setManager(getDialogManager());
        alertBuilder.setTitle("课程已结束");
        alertBuilder.setPositiveText(R.string.ok);
        alertBuilder.setNegativeText("");
        alertBuilder.setCancelable(false);
        alertBuilder.setCallback(new AlertDialog.AlertButtonCallback() {
            @Override
            public void onDismiss() {
                OfflineActivity.this.finish();
            }
        });

        alertBuilder.build().show();
    }

    /**
     * Loading stays visible until the loader succeeds or fails. Either path hides it before
     * showing an error or continuing to onEpisodeLoaded.
     */
    @Override
    public void startPlayback() {
        showLoading();
        EpisodeLoader.loadEpisodeDownloadWithTicket(kePrefix, episodeId, bizId, bizType)
                .subscribe(new ApiObserverNew<Map<String, Object>>() {
                    @Override
                    public void handleError(Throwable throwable) {
                        super.handleError(throwable);
                        OfflineActivity.this.hideLoading();
                        // The detail text stays empty unless the error is an
                        // ApiRspContentException carrying its own message.
                        String message = "";
                        if (throwable instanceof ApiRspContentException) {
                            ApiRspContentException contentException = (ApiRspContentException) throwable;
                            message = contentException.message;
                        }
                        OfflineActivity.this.showErrorDialog("数据加载失败", message);
                        ToastLogger.logLoadDataFailed(false, episodeId, message);
                    }

                    @Override
                    public void onData(Map<String, Object> data) {
                        OfflineActivity.this.hideLoading();
                        // The result map is keyed by each class's simple name; each value is cast
                        // to the expected type.
                        Episode episode = (Episode) data.get(Episode.class.getSimpleName());
                        EpisodeMeta episodeMeta = (EpisodeMeta) data.get(EpisodeMeta.class.getSimpleName());
                        Ticket ticket = (Ticket) data.get(Ticket.class.getSimpleName());
                        onEpisodeLoaded(episode, episodeMeta, ticket);
                        ToastLogger.logLoadDataSuccess(false, episodeId);
                    }
                });
    }

}

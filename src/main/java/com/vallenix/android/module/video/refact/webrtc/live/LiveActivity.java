/*
 * Runs the live-class screen: it loads an episode and its ticket, creates the live engine, builds
 * the views and presenters around that engine, then enters the classroom. Control flows from
 * initContent through the loader to onEpisodeLoaded, which stores episode and ticket, calls
 * createLiveEngine and then reloadEpisode, which runs initPresenters before applyTicket. That
 * order matters because most components take liveEngine in their constructors and applyTicket uses
 * the playerPresenter built in initPresenters. Each built component is added to the inherited
 * observers list. Engine-side callbacks (onReady, onFinish, onRetry, onMuteChanged) then update
 * bars, dialogs and audio.
 */
package com.vallenix.android.module.video.refact.webrtc.live;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.components.InputComponent;
import com.vallenix.android.module.video.data.RoomInfo;
import com.vallenix.android.module.video.data.Speaker;
import com.vallenix.android.module.video.data.Ticket;
import com.vallenix.android.module.video.engine.BaseEngine;
import com.vallenix.android.module.video.engine.EngineManager;
import com.vallenix.android.module.video.engine.Live;
import com.vallenix.android.module.video.engine.MediaConfigCreator;
import com.vallenix.android.module.video.ketang.presenter.KeTangExercisePresenter;
import com.vallenix.android.module.video.mark.CenterBar;
import com.vallenix.android.module.video.mark.MarkViewModel;
import com.vallenix.android.module.video.mark.list.MarkListView;
import com.vallenix.android.module.video.refact.common.EpisodeViewModel;
import com.vallenix.android.module.video.refact.common.TopBarMoreMenuView;
import com.vallenix.android.module.video.refact.webrtc.common.BaseWebRTCActivity;
import com.vallenix.android.module.video.refact.webrtc.common.PlayerPresenter;
import com.vallenix.android.module.video.refact.webrtc.common.QuestionView;
import com.vallenix.android.module.video.refact.webrtc.scramblemic.ScrambleMicHelper;
import com.vallenix.android.retrofit.exception.ApiRspContentException;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.Map;

import unnamed.ChatTabController;
import unnamed.ChatTabHelper;
import unnamed.EpisodeRecordHelper;
import unnamed.EpisodeTypeUtils;
import unnamed.ExternalFuncHelper;
import unnamed.NoteController;
import unnamed.EpisodeLoader;
import unnamed.LiveChatHelper;
import unnamed.LiveStatusMonitor;
import unnamed.LotteryWidget;
import unnamed.LogMdc;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StatisticsLogger;
import unnamed.StringUtils;
import unnamed.TextUtil;
import unnamed.UserManager;
import unnamed.VideoGestureHelper;
import unnamed.VideoSwitchGuide;
import unnamed.LotteryEntranceController;
import unnamed.ViewModelProviders;
import unnamed.ViewStateHelper;
import unnamed.ScreenshotUtils;
import unnamed.ToastLogger;
import unnamed.JsonUtils2;
import unnamed.ViewUtils;

/**
 * 直播页
 */
@Route({"/webrtc/live/{kePrefix}/episode/{episodeId}", "/{kePrefix}/lecture/{bizId}/episode/{episodeId}/live"})
public class LiveActivity extends BaseWebRTCActivity {

    // Route request parameter; passed with bizType, kePrefix and episodeId to the loader, view
    // models, lottery components and episode recording.
    @RequestParam
    public long bizId;
    @RequestParam
    public int bizType;
    // Used only in onRetry, where it is forwarded as "redirectUrl" to the comment page if it is
    // not empty.
    @RequestParam
    public String endClassRedirectUrl;
    // Path variable used for loading, marks, lotteries, the comment route and the log context set
    // in onCreate.
    @PathVariable
    public long episodeId;
    @PathVariable
    public String kePrefix;

    // Every view and presenter field below stays null until initPresenters runs after the episode
    // has loaded, so code reachable earlier must null-check them, as dispatchTouchEvent and
    // onMuteChanged do.
    public LivePlayerView playerView;
    public LiveTopBar topBar;
    public LiveBottomBar bottomBar;
    public LiveBarPresenter barPresenter;
    public ChatTabController chatAreaPresenter;
    public NoteController noteHelper;
    public LivePlayerPresenter playerPresenter;
    public KeTangExercisePresenter exercisePresenter;
    // Created in onEpisodeLoaded just before initPresenters; null before that, which
    // setTeacherAudioEnabled guards against.
    public Live liveEngine;

    @Override
    public void initContent() {
        // Loading is hidden again on both the error path and the data path.
        showLoading();
        EpisodeLoader.loadEpisodeWithTicket(kePrefix, episodeId, bizId, bizType)
                .subscribe(new ApiObserverNew<Map<String, Object>>() {

                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        LiveActivity.this.hideLoading();
                        // The message stays empty unless the failure is an ApiRspContentException
                        // carrying a server message.
                        String msg = "";
                        if (e instanceof ApiRspContentException) {
                            msg = ((ApiRspContentException) e).message;
                        }
                        LiveActivity.this.showErrorDialog("数据加载失败", msg);
                        ToastLogger.logLoadDataFailed(true, LiveActivity.this.episodeId, msg);
                    }

                    @Override
                    public void onData(Map<String, Object> dataMap) {
                        LiveActivity.this.hideLoading();
                        // The loader's map is keyed by simple class names, so each value is looked
                        // up by its class's simple name and cast back.
                        Episode episode = (Episode) dataMap.get(Episode.class.getSimpleName());
                        Ticket ticket = (Ticket) dataMap.get(Ticket.class.getSimpleName());
                        LiveActivity.this.onEpisodeLoaded(episode, ticket);
                        ToastLogger.logLoadDataSuccess(true, LiveActivity.this.episodeId);
                    }
                });
    }

    @Override
    public void initPresenters() {
        // Relies on episode having been set by onEpisodeLoaded; the view model and most components
        // read it directly.
        super.initPresenters();

        EpisodeViewModel viewModel = ViewModelProviders.ofActivityWithFactory(this,
                new EpisodeViewModel.Factory(kePrefix, bizId, bizType, episode))
                .get(EpisodeViewModel.class);

        // One input component is shared by the chat helper, custom marks and the mark list.
        InputComponent inputComponent = new InputComponent(this,
                getWindow(), findViewById(R.id.video_input_container));
        observers.add(inputComponent);

        topBar = new LiveTopBar(this);
        // The favorite button appears only when the episode allows it; the observer is attached
        // before loadFavoriteState so the loaded state lands on the top bar.
        topBar.setFavoriteVisible(episode.isCanFavorite());
        if (episode.isCanFavorite()) {
            viewModel.favoriteState.observe(this, topBar::setFavorite);
            viewModel.loadFavoriteState();
        }
        ViewUtils.addMatchWidthWrapHeightView(
                findViewById(R.id.video_top_bar_container), topBar);
        observers.add(topBar);

        // The callback switches layout: for isPpt false, hideRightArea becomes true, the layout is
        // recomputed for the current orientation and the player view is set to landscape; isPpt
        // true does the opposite.
        bottomBar = new LiveBottomBar(findViewById(R.id.video_land_bottom_bar_container),
                landRightArea, isPpt -> {
                    hideRightArea = !isPpt;
                    updateVideoLayout(orientation);
                    playerView.setLandscape(!isPpt);

                });
        // With scramble-mic enabled the video switch is bound to the current landscape state and
        // routes toggles to setTeacherAudioEnabled; otherwise it is bound with false and no
        // callback.
        if (EpisodeTypeUtils.isScrambleMicEnabled(episode)) {
            bottomBar.bindVideoSwitch(ViewUtils.isLandscapeOrientation(orientation), this::setTeacherAudioEnabled);
        } else {
            bottomBar.bindVideoSwitch(false, null);
        }
        observers.add(bottomBar);

        playerView = new LivePlayerView(getSelf(), videoArea, findViewById(R.id.network_weak_tip));
        // The keynote image view becomes the inherited videoView, so base-class code acting on
        // videoView works on the live slides.
        videoView = playerView.getKeynoteImageView();
        // The activity is the view callback and the player view is the network listener; created
        // through an overridable factory method.
        playerPresenter = createPlayerPresenter(this, liveEngine, viewModel, this, playerView,
                kePrefix, bizId, bizType, episode);
        playerView.setPointConsumer(this::setVideoOffset);

        // The same mic presenter is given to the player view and the chat controller, so both act
        // on one mic state.
        MicPresenter micPresenter = new MicPresenter(this, liveEngine, this, playerView, episode);
        if (EpisodeTypeUtils.isScrambleMicEnabled(episode)) {
            micPresenter.setScrambleMicHelper(new ScrambleMicHelper(this, liveEngine, micPresenter));
        }
        playerView.setMicPresenter(micPresenter);
        observers.add(playerView);

        LiveMessagePresenter messagePresenter = new LiveMessagePresenter(this,
                liveEngine);
        chatAreaPresenter = new ChatTabController(messagePresenter, micPresenter,
                portBottomArea, landChatArea,
                new LiveChatHelper(this, messagePresenter, viewModel.getEpisode(), inputComponent),
                new ChatTabHelper(this));
        observers.add(chatAreaPresenter);

        QuestionView questionView = new QuestionView(this, questionContainer);
        questionView.setPresenter(
                new LiveQuestionPresenter(this, liveEngine, questionView));
        observers.add(questionView);

        MarkViewModel markViewModel = ViewModelProviders.ofActivityWithFactory(getSelf(),
                new MarkViewModel.MarkViewModelFactory(kePrefix, episodeId, bizId, bizType)).get(MarkViewModel.class);

        // Each mark action reads the current page index and class elapsed time; onQuestionClick
        // passes 2, onKeyClick 1 and onCustomClick 3 as the first argument to the mark view model.
        CenterBar.MarkActionListener markActionListener = new CenterBar.MarkActionListener() {
            @Override
            public void onQuestionClick() {
                int pageIndex = playerView.getPageIndex();
                long classTime = playerPresenter.getClassElapsedMillis();
                markViewModel.addMark(2, pageIndex, classTime);
            }

            @Override
            public void onKeyClick() {
                int pageIndex = playerView.getPageIndex();
                long classTime = playerPresenter.getClassElapsedMillis();
                markViewModel.addMark(1, pageIndex, classTime);
            }

            @Override
            public void onScreenshotClick() {
                ScreenshotUtils.captureAndSaveScreenshot(LiveActivity.this.getSelf());
            }

            @Override
            public void onCustomClick() {
                int pageIndex = playerView.getPageIndex();
                long classTime = playerPresenter.getClassElapsedMillis();
                // Page and time are captured at click time, so the remark is stored against the
                // moment of the click, not the moment it is submitted; too-frequent attempts only
                // show a toast.
                if (markViewModel.canAddMarkAt(classTime)) {
                    inputComponent.showInput(250,
                            remark -> markViewModel.addMarkWithRemark(3, pageIndex, classTime, remark));
                } else {
                    ViewStateHelper.toast("不要频繁标记");
                }
            }

            @Override
            public void onDismiss() {
                // barPresenter is read when the callback fires, so it is already assigned further
                // down by then.
                barPresenter.dismissBars();
            }
        };
        CenterBar centerBar = new CenterBar(true,
                findViewById(R.id.video_land_center_bar_container), markActionListener);
        observers.add(centerBar);

        TopBarMoreMenuView moreMenuView = new TopBarMoreMenuView(
                findViewById(R.id.video_more_menu_container));
        // Menu and mark list start hidden; the bar presenter receives both and shows them on
        // demand.
        moreMenuView.hideMenu();
        observers.add(moreMenuView);

        noteHelper = new NoteController(getSelf(), keTangNoteView);
        observers.add(noteHelper);

        MarkListView markListView = new MarkListView(this, findViewById(R.id.video_mark_list_container),
                true, kePrefix, episode, playerView, inputComponent, null,
                content -> noteHelper.openNote(kePrefix, episode, content));
        markListView.hide();
        observers.add(markListView);

        // Built only after every bar exists because it takes them all; the bars then get the
        // presenter back, and setupLiveBar runs before dismissBars so the screen starts with bars
        // hidden.
        barPresenter = new LiveBarPresenter(this, viewModel, liveEngine, this, topBar, bottomBar,
                centerBar, moreMenuView, markListView);
        topBar.setPresenter(barPresenter);
        topBar.bindListeners();
        bottomBar.withPresenter(barPresenter);
        moreMenuView.setPresenters(barPresenter, brightnessPresenter, volumePresenter);
        barPresenter.setupLiveBar();
        barPresenter.dismissBars();

        // Must follow topBar creation since the exercise presenter is given the top bar.
        initExercisePresenter(episode);

        LotteryEntranceController lotteryEntranceController = new LotteryEntranceController(rootContainer);
        LotteryPresenter lotteryPresenter = new LotteryPresenter(liveEngine, lotteryEntranceController, episodeId, bizId, bizType);

        LotteryWidget lotteryWidget = new LotteryWidget(liveEngine, rootContainer, episodeId, bizId, bizType);
        // The entrance controller is bound to its presenter and the episode; the widget uses the
        // engine and route ids separately.
        lotteryEntranceController.bind(lotteryPresenter, episode);

        observers.add(lotteryEntranceController);
        observers.add(lotteryWidget);
        // The external-function helper asks for a bar refresh through this callback, which always
        // reports true.
        observers.add(new ExternalFuncHelper(this, episode, topBar.externalFuncContainer, rootContainer, () -> {
            barPresenter.refreshBars();
            return true;
        }));

        // Applied after all orientation-dependent views are registered so each can lay itself out.
        applyOrientation(orientation);

        // Gestures on the video area: a single tap toggles the bars and logs a tracking event only
        // when they end up visible, long press is not consumed, vertical slides drive volume and
        // brightness, and horizontal drags are ignored.
        new VideoGestureHelper(videoArea, 
                new VideoGestureHelper.GestureCallback() {
                    @Override
                    public void onGestureStart() {
                        brightnessView.reset();
                        volumeView.reset();
                    }

                    @Override
                    public boolean onSingleTap() {
                        barPresenter.toggleBar();
                        if (barPresenter.isBarVisible()) {
                            StatisticsLogger.trackWithId(40011710L, "page", LiveActivity.this.getPageName());
                        }
                        return true;
                    }

                    @Override
                    public boolean onLongPress() {
                        return false;
                    }

                    @Override
                    public void onVolumeChanged(float rate) {
                        volumeView.onSlide(rate);
                    }

                    @Override
                    public void onBrightnessChanged(float rate) {
                        brightnessView.onSlide(rate);
                    }

                    @Override
                    public void onHorizontalDrag(float rate) {

                    }
                }).start();
        EpisodeRecordHelper.record(episode, kePrefix, bizType, bizId, true, getIntent());
        // The monitor is created without keeping a reference; it receives the dialog manager,
        // engine and bottom bar.
        new LiveStatusMonitor(this, getDialogManager(), liveEngine, bottomBar);
    }

    // Configured with the app version name, the log flag, 0 and the default media config
    // serialized to JSON.
    public void createLiveEngine() {
        liveEngine = EngineManager.getInstance().createLiveEngine(this,
                FbAppConfig.getInstance().getVersionName(),
                FbAppConfig.getInstance().isLogEnabled(),
                0, JsonUtils2.toJson(MediaConfigCreator.createDefaultMediaConfig()));
    }

    // Overridable so a subclass can supply a different player presenter with the same arguments.
    public LivePlayerPresenter createPlayerPresenter(FbActivity activity,
                                                     Live liveEngine, EpisodeViewModel viewModel,
                                                     PlayerPresenter.ViewCallback viewCallback, LivePlayerPresenter.NetworkListener networkListener,
                                                     String kePrefix, long bizId, int bizType, Episode episode) {
        return new LivePlayerPresenter(activity, liveEngine, viewModel, viewCallback, networkListener,
                kePrefix, bizId, bizType, episode);
    }

    @Override
    public boolean isActive() {
        // Reports whether the bottom bar's video switch has been clicked.
        return bottomBar.isVideoSwitchClicked();
    }

    // Engine creation must precede reloadEpisode, because initPresenters hands liveEngine to most
    // components.
    public void onEpisodeLoaded(@NonNull Episode episode, @NonNull Ticket ticket) {
        this.episode = episode;
        this.ticket = ticket;
        createLiveEngine();
        reloadEpisode();
    }

    @Override
    public void onReady() {
        // Bars are refreshed once the room is ready; 50 ms later the switch guide is shown only if
        // the chat controller has a message tab.
        hideLoading();
        barPresenter.refreshBars();
        videoArea.postDelayed(() -> {
            if (chatAreaPresenter.getMessageTab() == null) {
                return;
            }
            new VideoSwitchGuide(this, chatAreaPresenter.getMessageTab(),
                    bottomBar.findViewInBar(R.id.bottom_bar_video_switch),
                    bottomBar.findViewInBar(R.id.bottom_bar_orientation_switch),
                    bottomBar.findViewInBar(R.id.bottom_bar_full_screen_switch), null).show();
        }, 50);
    }

    @Override
    public void onMuteChanged(boolean isMute) {
        // When the video switch is enabled the bottom bar receives isMute as its video state;
        // otherwise isMute goes straight to setTeacherAudioEnabled.
        if (bottomBar != null && bottomBar.isVideoSwitchEnabled()) {
            bottomBar.setVideoOn(isMute);
        } else {
            setTeacherAudioEnabled(isMute);
        }
    }

    @Override
    public void onFinish() {
        hideLoading();
        showToast("进入教室失败，请稍后重试");
    }

    // Shows a non-cancelable "course ended" dialog; on dismiss it opens the comment editor, for
    // example kePrefix "gk" and episodeId 42 give "/gk/episode/comment/edit/42", with the episode,
    // its biz type and id, from=live and any redirect URL, then finishes this screen 300 ms later.
    @Override
    public void onRetry() {
        AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(this);
        builder.setManager(getDialogManager());
        builder.setTitle("课程已结束");
        builder.setPositiveText(R.string.ok);
        builder.setNegativeText("");
        builder.setCancelable(false);
        builder.setCallback(new AlertDialog.AlertButtonCallback() {
            @Override
            public void onDismiss() {
                RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                builder.setPath(String.format("/%s/episode/comment/edit/%s",
                        kePrefix, episodeId));
                builder.addParam("baseEpisode", episode);

                builder.addParam("bizType", episode.getBizType());
                builder.addParam("bizId", episode.getBizId());
                builder.addParam("from", "live");
                if (TextUtil.isNotEmpty(endClassRedirectUrl)) {
                    builder.addParam("redirectUrl", endClassRedirectUrl);
                }
                Router.getInstance().navigate(LiveActivity.this.getSelf(), builder.build());
                rootContainer.postDelayed(() -> LiveActivity.this.finish(), 300);
            }

        });
        builder.build().show();
    }

    public BaseEngine getEngine() {
        return liveEngine;
    }

    // initPresenters must run before applyTicket, because applyTicket uses playerPresenter.
    public void reloadEpisode() {
        initPresenters();
        applyTicket();
    }

    // Enters the classroom with the ticket stored by onEpisodeLoaded.
    public final void applyTicket() {
        playerPresenter.enterClassRoom(ticket);
    }

    // Sets the player's PPT mode, then finds the large-view speaker: the teacher speaker when the
    // large uid equals the teacher id, otherwise the speaker with that uid; its media is filtered
    // with the third argument !enabled, so enabled=true passes false.
    public void setTeacherAudioEnabled(boolean enabled) {
        playerView.setPptMode(enabled);
        if (liveEngine != null && liveEngine.getRoomInfo() != null) {
            RoomInfo roomInfo = liveEngine.getRoomInfo();
            Speaker teacherSpeaker = null;
            if (roomInfo.getLargeUid() == roomInfo.getTeacherId()) {
                teacherSpeaker = roomInfo.getTeacherSpeaker();
            } else {
                teacherSpeaker = roomInfo.getSpeakerByUid(roomInfo.getLargeUid());
            }
            if (teacherSpeaker != null) {
                liveEngine.filterMedia(teacherSpeaker.getId(), false, !enabled);
            }
        }
    }

    // Created only for exercise-enabled episodes, so exercisePresenter can stay null, which
    // onActivityResult checks.
    public void initExercisePresenter(@NonNull Episode episode) {
        if (EpisodeTypeUtils.isExerciseEnabled(episode)) {
            exercisePresenter = new KeTangExercisePresenter(getSelf(), topBar,
                    ViewUtils.isLandscapeOrientation(orientation),
                    findViewById(R.id.video_group_rank_container),
                    episodeId, bizId, bizType, true, liveEngine);
            observers.add(exercisePresenter);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The note controller sees touches first and consumes them when it handles them.
        if (noteHelper != null && noteHelper.handleTouchEvent(ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Code 201 returns from the nickname editor opened by checkStorageAvailable: a still-blank
        // nickname shows an error, otherwise loading restarts through initContent.
        switch (requestCode) {
            case 201:
                if (StringUtils.isBlank(UserManager.getInstance().getNickname2())) {
                    showErrorDialog("没有设置昵称", null);
                } else {
                    initContent();
                }
                break;
            case 526:
                // Reloads exercises only on RESULT_OK and only if an exercise presenter was
                // created.
                if (resultCode == Activity.RESULT_OK && exercisePresenter != null) {
                    exercisePresenter.reload();
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public boolean checkStorageAvailable() {
        // A blank nickname blocks the check and opens the nickname editor with request code 201,
        // which onActivityResult handles.
        if (StringUtils.isBlank(UserManager.getInstance().getNickname2())) {
            Router.getInstance().navigateByPathWithRequestCode(getSelf(), "/account/nick/edit?title=设置昵称",
                    201);
            return false;
        }

        return super.checkStorageAvailable();
    }

    @Override
    public void onBackPressed() {
        // In landscape, back asks for confirmation before finishing; in portrait it falls through
        // to the default handling.
        if (ViewUtils.isLandscapeOrientation(orientation)) {
            AlertDialog dialog = AlertDialog.AlertDialogFactory.create(this, getDialogManager(),
                    "", "当前教室正在直播，确定离开吗？", "确认", "返回",
                    true, new AlertDialog.AlertButtonCallback() {
                        @Override
                        public void onPositiveClick() {
                            LiveActivity.this.finish();
                        }
                    });
            dialog.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracks the page view and puts course and episode id into the log context for later log
        // lines.
        StatisticsLogger.trackWithId(40011712L, "page", getPageName());
        LogMdc.put("course", kePrefix);
        LogMdc.put("episode_id", episodeId);
    }

    @Override
    public void onLoading() {
        showLoading();
    }

    @Override
    public String getPageName() {
        // Page name used in tracking calls on create and on bar display.
        return "lecture.live";
    }
}

/*
 * Hosts a live class episode reached by the route in the annotation, with kePrefix and episodeId
 * from the path and bizId, bizType and endClassRedirectUrl from the query. startPlayback loads the
 * episode and its ticket. onEpisodeLoaded stores both, builds the live engine, then calls
 * reloadData, which wires the views and presenters in initPresenters and enters the classroom
 * through the player presenter. Engine callbacks send chat, ban, room and video events to
 * videoPresenter and the portrait message view. LiveViewModel state drives keep-screen-on, the
 * full-screen icon and the input state. An empty nickname sends the user to a nickname editor with
 * request code 201, and onActivityResult resumes playback once one is set.
 */
package com.vallenix.android.module.video.refact.webrtc.explore.live;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.components.InputComponent;
import com.vallenix.android.module.video.data.Message;
import com.vallenix.android.module.video.data.RoomInfo;
import com.vallenix.android.module.video.data.Ticket;
import com.vallenix.android.module.video.engine.EngineCallback;
import com.vallenix.android.module.video.engine.EngineManager;
import com.vallenix.android.module.video.engine.Live;
import com.vallenix.android.module.video.engine.MediaConfigCreator;
import com.vallenix.android.module.video.mark.CenterBar;
import com.vallenix.android.module.video.mark.MarkViewModel;
import com.vallenix.android.module.video.mark.list.MarkListView;
import com.vallenix.android.module.video.refact.common.EpisodeViewModel;
import com.vallenix.android.module.video.refact.common.TopBarMoreMenuView;
import com.vallenix.android.module.video.refact.webrtc.explore.common.BaseExploreActivity;
import com.vallenix.android.module.video.refact.webrtc.explore.view.message.ExploreMessageView;
import com.vallenix.android.module.video.refact.webrtc.explore.view.message.PortExploreMessageView;
import com.vallenix.android.module.video.refact.webrtc.live.LiveBarPresenter;
import com.vallenix.android.module.video.refact.webrtc.live.LivePlayerPresenter;
import com.vallenix.android.retrofit.exception.ApiRspContentException;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.Map;

import unnamed.Callback;
import unnamed.CollectionUtils2;
import unnamed.EpisodeApi;
import unnamed.GestureHelper;
import unnamed.JsonUtils2;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.ScreenshotUtils;
import unnamed.SpeakerStateModel;
import unnamed.StatisticsLogger;
import android.text.TextUtils;
import unnamed.EpisodeLoader;
import unnamed.ToastUtils;
import unnamed.ToastLogger;
import unnamed.UserManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import unnamed.ViewStateHelper;
import unnamed.ViewUtils;
import unnamed.LiveVideoPresenter;
import unnamed.LiveViewModel;
import unnamed.BrightnessGestureView;
import unnamed.VolumeGestureView;
import unnamed.ChatMessageHelper;

@Route({"/webrtc/live/explore/{kePrefix}/episode/{episodeId}"})
public class LiveActivity extends BaseExploreActivity {

    @PathVariable
    public String kePrefix;
    @PathVariable
    public long episodeId;
    @RequestParam
    public long bizId;
    @RequestParam
    public int bizType;
    @RequestParam
    public String endClassRedirectUrl;

    // Created in initPresenters from the activity-scoped ViewModel store and observed there; it
    // stays null until that first call.
    public LiveViewModel liveViewModel;
    // Assigned in initLiveEngine. Lambdas that read this field look it up when they run, while
    // presenters built in initPresenters get the value the field holds at that moment.
    public Live live;
    public LiveVideoPresenter videoPresenter;
    public LivePlayerPresenter livePlayerPresenter;
    public LiveBarPresenter liveBarPresenter;

    @Override
    public void initPresenters() {
        // The base class sets up first, so fields such as videoArea, portExploreMessageView,
        // orientationListeners and the gesture helpers are used below as already prepared.
        super.initPresenters();

        // ViewModelProviders keeps one instance per activity, so the factory and its arguments
        // only matter the first time; a later initPresenters call gets the existing instance back.
        EpisodeViewModel episodeViewModel = ViewModelProviders.of(this,
                new EpisodeViewModel.Factory(kePrefix, bizId, bizType, episode))
                .get(EpisodeViewModel.class);

        final Window window = getWindow();
        final ViewGroup inputContainer = findViewById(R.id.video_input_container);
        final InputComponent inputComponent = new InputComponent(this, window, inputContainer);
        // Each component added to orientationListeners is laid out again by the base class's
        // orientation handling, including the applyOrientation call near the end of this method.
        orientationListeners.add(inputComponent);

        final LiveTopBar bar = new LiveTopBar(this);
        bar.setFavoriteVisible(episode.isCanFavorite());
        // Favorite state is observed and loaded only when the episode allows favorites; otherwise
        // the bar just hides the favorite control.
        if (episode.isCanFavorite()) {
            episodeViewModel.favoriteState.observe(this, bar::setFavoriteState);
            episodeViewModel.loadFavoriteState();
        }

        final ViewGroup topBarContainet = findViewById(R.id.video_top_bar_container);
        {
            // The bar spans the full width of its container and takes only the height it needs.
            ViewUtils.addMatchWidthWrapHeightView(topBarContainet, bar);
        }
        orientationListeners.add(bar);

        final ViewGroup bottomBarContainer = findViewById(R.id.video_land_bottom_bar_container);
        // The bottom bar host overrides nothing and only uses the interface's default behavior.
        final LiveBottomBarView.BarHost bottomBarHost = new LiveBottomBarView.BarHost() {
        };
        final LiveBottomBarView bottomBar = new LiveBottomBarView(this, this, bottomBarContainer, bottomBarHost);
        orientationListeners.add(bottomBar);

        final ExploreMessageView.Delegate messageViewDelegate = new ExploreMessageView.Delegate() {
            @Override
            public void onInputClick() {
                // Typed text goes through ChatMessageHelper.toJsonMessage and is then sent through
                // the live field as it stands at submit time, not at setup time.
                inputComponent.showInput(
                        140,
                        (s) -> live.sendChatMessage(ChatMessageHelper.toJsonMessage(s)));
                StatisticsLogger.trackWithId(40011745L);
            }

            @Override
            public void onAtMeClick() {
                // Tapping the mention marker closes any open input and clears the marker in the
                // portrait message list.
                videoPresenter.hideInput();
                portExploreMessageView.clearAtMe();
            }

            @Override
            public void onStatusSwitch(boolean open) {
                liveViewModel.setStatusSwitch(open);
            }

            @Override
            public boolean isLiveCourse() {
                return true;
            }
        };
        // The chat sender lambda reads the live field when it is called, so it works as long as
        // initLiveEngine ran before the first message is sent.
        this.videoPresenter = new LiveVideoPresenter(
                getSelf(),
                videoArea,
                (TextView) findViewById(R.id.network_weak_tip),
                (s) -> live.sendChatMessage(s),
                messageViewDelegate);

        // This presenter gets the current live engine directly; on the onEpisodeLoaded path
        // initLiveEngine has already run, so the value is set.
        this.livePlayerPresenter = new LivePlayerPresenter(
                this,
                live,
                episodeViewModel,
                this,
                videoPresenter,
                kePrefix,
                bizId,
                bizType,
                episode);
        // The two presenters refer to each other, so the back-reference is set once both exist.
        // Controls start hidden until the bars are toggled.
        this.videoPresenter.setPlayerPresenter(this.livePlayerPresenter);
        this.videoPresenter.setControlsVisible(false);

        // The portrait message view shares the delegate with the video presenter, so input,
        // mention and status actions behave the same in both places.
        this.portExploreMessageView.setDelegate(messageViewDelegate);

        final ViewGroup moreMenuContainer = findViewById(R.id.video_more_menu_container);
        final TopBarMoreMenuView moreMenuView = new TopBarMoreMenuView(moreMenuContainer);
        moreMenuView.hideMenu();
        orientationListeners.add(moreMenuView);

        final ViewGroup markListContainer = findViewById(R.id.video_mark_list_container);
        // The mark list gets the video presenter and input component so it can use the current
        // page and the text input.
        final MarkListView markListView = new MarkListView(
                this,
                markListContainer,
                true,
                kePrefix,
                episode,
                videoPresenter,
                inputComponent,
                null,
                null
        );
        // Marks are kept per kePrefix, episodeId, bizId and bizType in an activity-scoped
        // ViewModel that the listener below writes to.
        MarkViewModel markViewModel = ViewModelProviders
                .of(getSelf(), new MarkViewModel.MarkViewModelFactory(kePrefix, episodeId, bizId, bizType))
                .get(MarkViewModel.class);
        markListView.show();
        orientationListeners.add(markListView);
        // Each mark action reads the slide page from the video presenter and the class time from
        // the player presenter. Key marks pass type 2, question marks pass type 1 and custom marks
        // pass type 3 with a remark.
        final CenterBar.MarkActionListener markActionListener = new CenterBar.MarkActionListener() {
            @Override
            public void onKeyClick() {
                int page = videoPresenter.getCurrentPage();
                long offset = livePlayerPresenter.getClassElapsedMillis();
                // For example, on page 3 at 125000 ms into the class, the call is addMark(2, 3,
                // 125000).
                markViewModel.addMark(2, page, offset);
            }

            @Override
            public void onDismiss() {
                // Dismissing the center bar hides every bar and gives the video controls back,
                // matching the single-tap logic below.
                liveBarPresenter.dismissBars();
                videoPresenter.setControlsVisible(true);
            }

            @Override
            public void onQuestionClick() {
                int page = videoPresenter.getCurrentPage();
                long offset = livePlayerPresenter.getClassElapsedMillis();
                markViewModel.addMark(1, page, offset);
            }

            @Override
            public void onScreenshotClick() {
                ScreenshotUtils.captureAndSaveScreenshot(getSelf());
            }

            @Override
            public void onCustomClick() {
                // Page and offset are taken when the button is tapped, so a custom mark saved
                // later from the input still points at the moment of the tap.
                videoPresenter.setControlsVisible(true);
                int page = videoPresenter.getCurrentPage();
                long offset = livePlayerPresenter.getClassElapsedMillis();
                // If canAddMarkAt refuses the offset, no input opens and a toast asks the user not
                // to mark too often.
                if (markViewModel.canAddMarkAt(offset)) {
                    inputComponent.showInput(250,
                            s -> markViewModel.addMarkWithRemark(3, page, offset, s));
                } else {
                    ViewStateHelper.toast("不要频繁标记");
                }
            }
        };
        final ViewGroup centerBarContainer = findViewById(R.id.video_land_center_bar_container);
        final CenterBar centerBar = new CenterBar(true, centerBarContainer, markActionListener);
        orientationListeners.add(centerBar);

        // The bar presenter owns the top, bottom and center bars, the more-menu and the mark list,
        // and it drives their visibility together.
        this.liveBarPresenter = new LiveBarPresenter(
                this,
                episodeViewModel,
                live,
                this,
                bar,
                bottomBar,
                centerBar,
                moreMenuView,
                markListView
        );
        // The presenter has to be set before bindListeners, because the bound listeners send their
        // events to it.
        bar.setPresenter(this.liveBarPresenter);
        bar.bindListeners();

        // The menu also gets the brightness and volume presenters set up by the base class.
        moreMenuView.setPresenters(liveBarPresenter, brightnessPresenter, volumePresenter);
        this.liveBarPresenter.setupLiveBar();
        // Applied after every component is registered, so all of them take on the current
        // orientation together.
        applyOrientation(screenOrientation);

        // Gestures are detected on the video area. Vertical drags change volume or brightness, and
        // the overlay views are hidden when the gesture ends.
        new GestureHelper(videoArea, new GestureHelper.Listener() {
            @Override
            public void onGestureEnd() {
                brightnessGestureHelper.hide();
                volumeGestureHelper.hide();
            }

            @Override
            public boolean onSingleTap() {
                liveBarPresenter.toggleBar();
                // Video controls are visible only while the bars are hidden, so the two never show
                // at once. The tracking event is logged only when the bars have just become
                // visible.
                videoPresenter.setControlsVisible(!liveBarPresenter.isBarVisible());
                if (liveBarPresenter.isBarVisible()) {
                    StatisticsLogger.trackWithId(40011741L,
                            "course", "直播课");
                }
                return true;
            }

            @Override
            public boolean onDoubleTap() {
                // Returning false leaves double taps unhandled here; horizontal drags are also
                // ignored, since a live class has no seek.
                return false;
            }

            @Override
            public void onVolumeDrag(float v) {
                volumeGestureHelper.onSlide(v);
            }

            @Override
            public void onHorizontalDrag(float v) {
            }

            @Override
            public void onBrightnessDrag(float v) {
                brightnessGestureHelper.onSlide(v);
            }
        }).attach();

        // No factory is given, so the default provider creates LiveViewModel. Each new state
        // updates the screen flag, the full-screen icon and the message view's input state.
        this.liveViewModel = ViewModelProviders.of(this).get(LiveViewModel.class);
        this.liveViewModel.getStateLiveData().observe(this, new Observer<LiveViewModel.LiveState>() {
            @Override
            public void onChanged(LiveViewModel.LiveState live) {
                if (live.isLive()) {
                    LiveActivity.this.onLiveStarted();
                } else {
                    LiveActivity.this.onLiveStopped();
                }
                bottomBar.setFullScreenIcon(live.isFullScreen());
                if (live.isInputOpen()) {
                    portExploreMessageView.applyOpenState();
                } else {
                    portExploreMessageView.applyClosedState();
                }
            }
        });
    }

    @Override
    public void onFinish() {
        // Called when entering the classroom fails: the spinner is removed and a retry-later toast
        // is shown.
        hideLoading();
        ToastUtils.show("进入教室失败，请稍后重试");
    }

    // The presenters are rebuilt before entering, because refreshPlayer needs livePlayerPresenter,
    // which initPresenters creates.
    public void reloadData() {
        initPresenters();
        refreshPlayer();
    }

    public void refreshPlayer() {
        // Before the first initPresenters call the presenter is null, and nothing happens.
        if (this.livePlayerPresenter != null) {
            this.livePlayerPresenter.enterClassRoom(this.ticket);
        }
    }

    public void initLiveEngine() {
        // The engine takes the app version name, the log flag, 0 and the default media config
        // serialized to JSON. Each call replaces the live field and registers a new callback on
        // the new engine.
        this.live = EngineManager.getInstance().createLiveEngine(this,
                FbAppConfig.getInstance().getVersionName(),
                FbAppConfig.getInstance().isLogEnabled(),
                0,
                JsonUtils2.toJson(MediaConfigCreator.createDefaultMediaConfig()));
        this.live.addEngineCallback(new EngineCallback() {

            @Override
            public void onFilterMedia(int videoSent, int videoRecv, boolean audioSent, boolean audioRecv) {

            }

            @Override
            public void onAllUserBanned() {
                videoPresenter.applyBanned();
                portExploreMessageView.applyBannedState();
            }

            @Override
            public void onAllUserUnBanned() {
                videoPresenter.applyUnbanned();
                portExploreMessageView.applyOpenState();
            }

            // Per-user bans only matter when they target the signed-in user, whose id comes from
            // getUserIdOrZero; bans on other users are ignored.
            @Override
            public void onUserBanned(int chatForbiddenUserId) {
                if (chatForbiddenUserId != UserManager.getInstance().getUserIdOrZero()) {
                    return;
                }
                videoPresenter.applyBanned();
                portExploreMessageView.applyBannedState();
            }

            @Override
            public void onUserUnBanned(int chatForbiddenUserId) {
                if (chatForbiddenUserId != UserManager.getInstance().getUserIdOrZero()) {
                    return;
                }
                videoPresenter.applyUnbanned();
                portExploreMessageView.applyOpenState();
            }

            @Override
            public void onChatMessagedReceived(Message chatMsg) {
                // Every message goes to both the video overlay and the portrait list. Only
                // messageType 1 is also shown as the pinned top message.
                videoPresenter.onMessage(chatMsg);
                portExploreMessageView.addMessage(chatMsg);
                if (1 == chatMsg.getMessageType()) {
                    // background of the top message depends on the sender's user type
                    switch (chatMsg.getUserType()) {
                        // User types 1, 4 and 14 each set their own background; any other type
                        // keeps the background left by the previous top message.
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
                            break;

                    }
                    // The portrait text is built as a span from the message, and the same message
                    // is handed to the video presenter so both layouts show it.
                    portTopMessageView.setText(ChatMessageHelper
                            .buildMessageSpan(false, portTopMessageView, chatMsg));
                    topMessageContainer.setVisibility(View.VISIBLE);
                    videoPresenter.showTopMessage(chatMsg);
                }
            }

            @Override
            public void onSystemMessage(Message msg) {
                // System messages go through the chat path, so a system message with messageType 1
                // also becomes the top message.
                onChatMessagedReceived(msg);
            }

            @Override
            public void onDeviceEvent(int status, boolean audioOrVideo, boolean haveMic) {
                // The haveMic flag from the device event is what sets whether the teacher video
                // counts as opened.
                videoPresenter.setTeacherVideoOpened(haveMic);
            }

            @Override
            public void onRoomInfo(RoomInfo roomInfo) {
                videoPresenter.setTeacherVideoOpened(roomInfo.isTeacherVideoOpened());
                // The user is treated as banned when all chat is banned or the current user is on
                // the room's ban list. This only changes the video presenter, not the portrait
                // message view.
                if (roomInfo.isBanAllMessage() || roomInfo.isUserChatBanned(UserManager.getInstance().getUserIdOrZero())) {
                    videoPresenter.applyBanned();
                } else {
                    videoPresenter.applyUnbanned();
                }
            }

            @Override
            public void onTopMessageCanceled() {
                topMessageContainer.setVisibility(View.GONE);
                // Passing null clears the top message in the video presenter to match the hidden
                // portrait container.
                videoPresenter.showTopMessage(null);
            }

            @Override
            public void onVideoYUV(int width, int height, SpeakerStateModel.SpeakerState speakerState) {
                videoPresenter.onVideoYuv(speakerState);
            }
        });
    }

    public void onEpisodeLoaded(@NonNull Episode episode, @NonNull Ticket ticket) {
        // The order matters: episode and ticket must be stored before the engine and presenters
        // are built, and the engine must exist before reloadData hands it to the presenters.
        this.episode = episode;
        this.ticket = ticket;
        initLiveEngine();
        reloadData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 201 is the request code used by checkStorageAvailable for the nickname editor. After
        // returning, the nickname is checked again and playback starts only if one is now set.
        if (201 == requestCode) {
            if (TextUtils.isEmpty(UserManager.getInstance().getNickname2())) {
                showErrorDialog("没有设置昵称", null);
            } else {
                startPlayback();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // In landscape, back asks for confirmation before finishing. Otherwise the press is taken
        // over and switches to full screen instead of leaving.
        if (ViewUtils.isLandscapeOrientation(screenOrientation)) {
            AlertDialog alertDialog = AlertDialog.AlertDialogFactory.create(this,
                    getDialogManager(),
                    "",
                    "当前教室正在直播，确定离开吗？",
                    "确认",
                    "返回",
                    true,
                    new AlertDialog.AlertButtonCallback() {
                        @Override
                        public void onPositiveClick() {
                            LiveActivity.this.finish();
                        }
                    });
            alertDialog.show();
        } else {
            liveViewModel.setFullScreen(true);
        }
    }

    @Override
    public String getPageName() {
        return "lecture.live";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs page entry with the same course attribute as the bar-visible event.
        StatisticsLogger.trackWithId(40011740L,
                "course", "直播课");
    }

    @Override
    public boolean checkStorageAvailable() {
        // A missing nickname stops the base check: the editor opens for result and false is
        // returned, so playback waits for onActivityResult.
        if (TextUtils.isEmpty(UserManager.getInstance().getNickname2())) {
            Router.getInstance().navigateForResult(getSelf(), "/account/nick/edit?title=设置昵称", 201);
            return false;
        } else {
            return super.checkStorageAvailable();
        }
    }

    @Override
    public void onPlayerReady() {
    }

    @Override
    public void onPlayerReleased() {
    }

    @Override
    public void onRetry() {
        // The dialog can't be cancelled, so leaving it always goes through onDismiss, which opens
        // the episode comment editor.
        AlertDialog.AlertBuilder alertBuilder = new AlertDialog.AlertBuilder(this);
        {
            alertBuilder.setManager(getDialogManager());
            alertBuilder.setTitle("课程已结束");
            alertBuilder.setPositiveText(R.string.ok);
            alertBuilder.setNegativeText("");
            alertBuilder.setCancelable(false);
            alertBuilder.setCallback(new AlertDialog.AlertButtonCallback() {
                @Override
                public void onDismiss() {
                    RouteRequest.RouteRequestBuilder routeBuilder = new RouteRequest.RouteRequestBuilder();
                    // With kePrefix "abc" and episodeId 42 the path is
                    // "/abc/episode/comment/edit/42".
                    routeBuilder.setPath(String.format("/%s/episode/comment/edit/%s", kePrefix, episodeId));
                    routeBuilder.putParam("baseEpisode", getEpisodeForBase(LiveActivity.this));
                    routeBuilder.putParam("bizType", getEpisodeForBizType(LiveActivity.this).getBizType());
                    routeBuilder.putParam("bizId", getEpisodeForBizId(LiveActivity.this).getBizId());
                    routeBuilder.putParam("from", "live");
                    // The redirect parameter is added only when endClassRedirectUrl is not empty.
                    if (CollectionUtils2.isNotEmpty(endClassRedirectUrl)) {
                        routeBuilder.putParam("redirectUrl", endClassRedirectUrl);
                    }
                    Router.getInstance().navigate(LiveActivity.prepareBaseActivity(LiveActivity.this), routeBuilder.build());
                    // The activity finishes 300 ms after navigating, posted on the root container
                    // rather than at once.
                    getRootContainer(LiveActivity.this).postDelayed(
                            LiveActivity.this::finish, 300);
                }
            });
            alertBuilder.build().show();
        }
    }

    @Override
    public void startPlayback() {
        showLoading();
        // The loader returns a map keyed by the simple class names of Episode and Ticket. Both are
        // cast out and passed to onEpisodeLoaded, which needs them to be non-null.
        EpisodeLoader.loadEpisodeWithTicket(this.kePrefix, this.episodeId, this.bizId, this.bizType)
                .subscribe(new ApiObserverNew<Map<String, Object>>() {
                    @Override
                    public void onData(Map<String, Object> map) {
                        hideLoading();
                        Episode newEpisode = (Episode) map.get(Episode.class.getSimpleName());
                        Ticket newTicket = (Ticket) map.get(Ticket.class.getSimpleName());
                        onEpisodeLoaded(newEpisode, newTicket);
                        ToastLogger.logLoadDataSuccess(true, episodeId);
                    }

                    @Override
                    public void handleError(Throwable throwable) {
                        super.handleError(throwable);
                        hideLoading();
                        // Only ApiRspContentException carries a server message; for any other
                        // error the dialog shows an empty detail.
                        String errMsg = "";
                        if (throwable instanceof ApiRspContentException) {
                            errMsg = ((ApiRspContentException) throwable).message;
                        }
                        showErrorDialog("数据加载失败", errMsg);
                        ToastLogger.logLoadDataFailed(true, episodeId, errMsg);
                    }
                });
    }

    /**
     * While the class is live the screen stays on.
     */
    public void onLiveStarted() {
        // Called from the LiveViewModel observer each time a state reports the class as live.
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Once the class is over the screen may turn off again.
     */
    public void onLiveStopped() {
        getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    // The static accessors below give outside code the activity's fields. Several differently
    // named accessors return the same object.
    public static LiveVideoPresenter getVideoPresenter(LiveActivity activity) {
        return activity.videoPresenter;
    }

    // The ban, unban, input, enabled, disabled, user-ban, user-unban and chat message view
    // accessors all return the one portExploreMessageView.
    public static PortExploreMessageView getBanMessageView(LiveActivity activity) {
        return activity.portExploreMessageView;
    }

    public static TextView getPortTopMessageView(LiveActivity activity) {
        return activity.portTopMessageView;
    }

    // The top-message container, scroll, normal, ban and VIP accessors all return the same
    // topMessageContainer.
    public static ScrollView getTopMessageContainer(LiveActivity activity) {
        return activity.topMessageContainer;
    }

    public static ScrollView getTopMessageScroll(LiveActivity activity) {
        return activity.topMessageContainer;
    }

    public static PortExploreMessageView getInputMessageView(LiveActivity activity) {
        return activity.portExploreMessageView;
    }

    public static Live getLive(LiveActivity activity) {
        return activity.live;
    }

    public static LiveBarPresenter getLiveBarPresenter(LiveActivity activity) {
        return activity.liveBarPresenter;
    }

    // getSelf is called and its result dropped; the activity itself is what gets returned.
    public static BaseActivity requireBaseActivity(LiveActivity activity) {
        activity.getSelf();
        return activity;
    }

    public static LivePlayerPresenter getLivePlayerPresenter(LiveActivity activity) {
        return activity.livePlayerPresenter;
    }

    // The reset and non-reset gesture accessors return the same brightness and volume helpers as
    // the base class.
    public static BrightnessGestureView getPinchController(LiveActivity activity) {
        return activity.brightnessGestureHelper;
    }

    public static VolumeGestureView getSwipeController(LiveActivity activity) {
        return activity.volumeGestureHelper;
    }

    public static PortExploreMessageView getUnbanMessageView(LiveActivity activity) {
        return activity.portExploreMessageView;
    }

    public static BrightnessGestureView getPinchControllerForReset(LiveActivity activity) {
        return activity.brightnessGestureHelper;
    }

    public static VolumeGestureView getSwipeControllerForReset(LiveActivity activity) {
        return activity.volumeGestureHelper;
    }

    public static PortExploreMessageView getEnabledMessageView(LiveActivity activity) {
        return activity.portExploreMessageView;
    }

    public static PortExploreMessageView getDisabledMessageView(LiveActivity activity) {
        return activity.portExploreMessageView;
    }

    // All three episode accessors return the current episode; onRetry reads bizType and bizId from
    // it.
    public static Episode getEpisodeForBizId(LiveActivity activity) {
        return activity.episode;
    }

    public static Episode getEpisodeForBizType(LiveActivity activity) {
        return activity.episode;
    }

    public static Episode getEpisodeForBase(LiveActivity activity) {
        return activity.episode;
    }

    // Behaves like requireBaseActivity and is used as the navigation source in onRetry.
    public static BaseActivity prepareBaseActivity(LiveActivity activity) {
        activity.getSelf();
        return activity;
    }

    // onRetry posts the delayed finish on this root container.
    public static ConstraintLayout getRootContainer(LiveActivity activity) {
        return activity.rootContainer;
    }

    public static PortExploreMessageView getUserBanMessageView(LiveActivity activity) {
        return activity.portExploreMessageView;
    }

    public static PortExploreMessageView getUserUnbanMessageView(LiveActivity activity) {
        return activity.portExploreMessageView;
    }

    public static PortExploreMessageView getChatMessageView(LiveActivity activity) {
        return activity.portExploreMessageView;
    }

    public static ScrollView getNormalTopMessageContainer(LiveActivity activity) {
        return activity.topMessageContainer;
    }

    public static ScrollView getBanTopMessageContainer(LiveActivity activity) {
        return activity.topMessageContainer;
    }

    public static ScrollView getVipTopMessageContainer(LiveActivity activity) {
        return activity.topMessageContainer;
    }

    public static TextView getPortTopMessageText(LiveActivity activity) {
        return activity.portTopMessageView;
    }
}

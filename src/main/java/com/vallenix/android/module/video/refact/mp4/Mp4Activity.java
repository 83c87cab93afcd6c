/*
 * Full-screen player screen that loads an episode's metadata and media variants, then builds and
 * wires the player controls around them. onCreate pauses any background audio and asks for storage
 * permission, and the answer decides between loading the episode and showing a dialog that closes
 * the screen. A successful load stores the episode and the media list, then runs initViews.
 * initViews creates the bars, gesture handling, brightness and volume presenters, mark tools and
 * the player presenter, after which reloadPlayer sets up playback. Orientation is kept in a field
 * and passed to every component registered in presenters, and multi-window mode is handled without
 * rotating the device. On finish and destroy, the player presenter sets the activity result and
 * saves the watch position.
 */
package com.vallenix.android.module.video.refact.mp4;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.MediaMeta;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.components.InputComponent;
import com.vallenix.android.module.video.mark.CenterBar;
import com.vallenix.android.module.video.mark.MarkViewModel;
import com.vallenix.android.module.video.mark.list.MarkListView;
import com.vallenix.android.module.video.refact.common.BrightnessPresenter;
import com.vallenix.android.module.video.refact.common.TopBarMoreMenuView;
import com.vallenix.android.module.video.refact.common.VolumePresenter;
import com.vallenix.android.retrofit.exception.ApiRspContentException;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.AudioPlaybackController;
import unnamed.BrightnessGestureView;
import unnamed.Consumer;
import unnamed.DownloadPresenter;
import unnamed.TopBarView;
import unnamed.EpisodeLoader;
import unnamed.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.MediaPlayerListener;
import unnamed.OrientationGuide;
import unnamed.PermissionRequest;
import unnamed.PlayerHelper;
import unnamed.PlayerView;
import unnamed.Router;
import io.reactivex.schedulers.Schedulers;
import unnamed.ScreenshotUtils;
import unnamed.SeekProgressView;
import unnamed.StatisticsLogger;
import unnamed.StringUtils;
import unnamed.TeacherAreaView;
import unnamed.ToastLogger;
import unnamed.VideoGestureDetector;
import unnamed.ViewModelProviders;
import unnamed.ViewStateHelper;
import unnamed.ViewUtils;
import unnamed.VolumeGestureView;
import unnamed.WatchProgressStore;

/**
 * Video player activity
 */
@Route({"/mp4/player/{keCourse}/episode/{episodeId}", "/{keCourse}/video/replay/{episodeId}"})
public class Mp4Activity extends BaseActivity implements Mp4PlayerPresenter.PlaybackViewCallback {

    @BindView(R.id.root_container)
    public ConstraintLayout rootContainer;
    @BindView(R.id.video_area)
    public ConstraintLayout videoArea;
    @BindView(R.id.teacher_area)
    public ViewGroup teacherArea;
    @BindView(R.id.video_top_bar_container)
    public ViewGroup videoTopBarContainer;
    @BindView(R.id.video_bottom_bar_container)
    public ViewGroup bottomBarContainer;
    @BindView(R.id.video_more_menu_container)
    public ViewGroup moreMenuContainer;
    @BindView(R.id.video_quality_switch_container)
    public ViewGroup qualitySwitchContainer;
    @BindView(R.id.loading_dialog_background)
    public View loadingDialogBackground;
    @BindView(R.id.loading_dialog_group)
    public Group loadingDialogGroup;

    @PathVariable
    public String keCourse;
    @PathVariable
    public long episodeId;
    @RequestParam
    public long bizId;
    @RequestParam
    public int bizType;
    // Starts true, and initViews uses it to show or hide the top bar's download button.
    @RequestParam
    public boolean downloadEnable = true;

    // Starting position handed in by the caller. resumeFromProgress replaces it with the locally
    // stored position when that is positive, then offers to seek there.
    @RequestParam
    public int watchedProgress;

    public Mp4TopBar topBar;
    public Mp4BottomBar bottomBar;
    public CenterBar centerBar;
    public InputComponent inputComponent;

    // Orientation the layout is built for. In multi-window mode the switch methods update it;
    // otherwise it comes from the configuration. applyOrientation then applies it.
    public int orientation = Configuration.ORIENTATION_LANDSCAPE;
    public Episode episode;
    // Components that applyOrientation notifies of orientation changes. They are added in
    // initViews, so the list stays empty until the episode has loaded.
    public List<LifecycleObserver> presenters = new ArrayList<>();
    // Null until initViews runs after a successful load, which is why lifecycle callbacks check it
    // before use.
    public Mp4PlayerPresenter playerPresenter;

    public PlayerHelper playerHelper;
    public BrightnessGestureView brightnessGesture;
    public VolumeGestureView volumeGesture;
    public PlayerView seekOverlay;
    public BrightnessPresenter brightnessPresenter;
    public VolumePresenter volumePresenter;
    public SeekProgressView progressPresenter;
    public List<MediaMeta> mediaMetas;

    public static BaseActivity getSelf(Mp4Activity activity) {
        activity.getSelf();
        return activity;
    }

    public static void requestPermissionFor(Mp4Activity activity) {
        activity.requestStoragePermission();
    }

    public final boolean isInMultiWindowCompat() {
        // isInMultiWindowMode exists only from API 24 (N), so older devices always report false.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInMultiWindowMode();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.video_mp4_activity;
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full screen plus a landscape request at start, matching the landscape default of the
        // orientation field.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 此处可避免锁屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        StatisticsLogger.trackWithId(40011712L, "page", getPageName());
        // Pauses the app's audio player so it does not play over the video.
        if (AudioPlaybackController.getInstance().isPlaying()) {
            AudioPlaybackController.getInstance().pause();
        }
        // Loading starts only from the permission callback, so nothing else is set up until the
        // user answers.
        requestStoragePermission();
    }

    @Override
    public void onResume() {
        super.onResume();
        // playerHelper is created at the end of initViews, so a resume before the episode loads
        // has nothing to refresh.
        if (playerHelper != null) {
            playerHelper.refresh();
        }
    }

    @Override
    public void finish() {
        if (playerPresenter != null) {
            // Lets the presenter set the activity result before super.finish delivers it to the
            // caller.
            playerPresenter.setResultForActivity(this);
        }
        super.finish();
    }

    @Override
    public void onDestroy() {
        if (playerPresenter != null) {
            // Saves the watch position before the base class tears the activity down.
            playerPresenter.saveProgress();
        }
        super.onDestroy();
    }

    @Override
    public int getScreenOrientation() {
        return this.orientation;
    }

    @Override
    public void switchToPortrait() {
        // In multi-window mode the device orientation is left alone: the field and layout are
        // switched directly and every presenter is told. Otherwise ViewUtils locks the screen to
        // the requested orientation.
        if (isInMultiWindowCompat()) {
            this.orientation = Configuration.ORIENTATION_PORTRAIT;
            applyOrientation(Configuration.ORIENTATION_PORTRAIT);
        } else {
            ViewUtils.lockPortrait(this);
        }
    }

    @Override
    public void switchToLandscape() {
        if (isInMultiWindowCompat()) {
            this.orientation = Configuration.ORIENTATION_LANDSCAPE;
            applyOrientation(Configuration.ORIENTATION_LANDSCAPE);
        } else {
            ViewUtils.lockLandscape(this);
        }
    }

    // isValid is the result of the storage permission request.
    public void checkDataAndLoad(boolean isValid) {
        if (isValid) {
            loadEpisodeData();
        } else {
            // Without the permission the screen cannot continue, and pressing the dialog's
            // positive button finishes the activity.
            AlertDialog dialog = AlertDialog.AlertDialogFactory.create(this, getDialogManager(),
                    "", "",
                    "", "",
                    false, new AlertDialog.AlertButtonCallback() {
                        @Override
                        public void onPositiveClick() {
                            finish();
                        }
                    });
            dialog.show();
        }
    }

    public void loadEpisodeData() {
        showLoading();
        // The request runs on the IO scheduler, and both callbacks run on the main thread, where
        // the views can be touched.
        EpisodeLoader.loadEpisodeMedia(keCourse, episodeId, bizId, bizType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserverNew<Map<String, Object>>() {
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        hideLoading();
                        // Only an ApiRspContentException carries a server message. Other errors
                        // show the dialog with no message, because showErrorDialog leaves out an
                        // empty one.
                        String message = "";
                        if (e instanceof ApiRspContentException) {
                            message = ((ApiRspContentException) e).message;
                        }
                        showErrorDialog("", message);
                        ToastLogger.logMp4LoadFailed(episodeId, message);
                    }

                    @Override
                    public void onData(Map<String, Object> data) {
                        hideLoading();
                        // The result map is keyed by simple class name: "Episode" holds the
                        // episode and "MediaMeta" holds the list of media variants.
                        Episode episode = (Episode) data.get(Episode.class.getSimpleName());
                        List<MediaMeta> mediaMetas = (List<MediaMeta>) data.get(MediaMeta.class.getSimpleName());
                        onEpisodeLoaded(episode, mediaMetas);
                        ToastLogger.logMp4LoadSuccess(episodeId);
                    }
                });
    }

    public void onEpisodeLoaded(@NonNull Episode episode,
                                @NonNull List<MediaMeta> mediaMetas) {
        this.episode = episode;
        this.mediaMetas = mediaMetas;
        // The views must exist before reloadPlayer, because initViews is what creates
        // playerPresenter.
        initViews();
        reloadPlayer();
    }

    public VideoGestureDetector createGestureDetector() {
        return new VideoGestureDetector(videoArea,
                new VideoGestureDetector.Callback() {

                    // Seek-bar progress when the current horizontal drag began. Every drag step is
                    // measured from this value, not from the previous step.
                    public long startProgress = 0;
                    // True from the first horizontal drag step until touch-up, so onSeekStart and
                    // onSeekEnd run once per drag.
                    public boolean dragging = false;

                    @Override
                    public boolean onSingleTap() {
                        // 单击切换显示状态
                        boolean visible = !bottomBar.isShowing();
                        setControlsVisible(visible);
                        if (visible) {
                            StatisticsLogger.trackWithId(40011710L, "page", getPageName());
                        }
                        return true;
                    }

                    @Override
                    public boolean onDoubleTap() {
                        // 切换播放状态
                        playerPresenter.togglePlayPause();
                        return true;
                    }

                    @Override
                    public void onHorizontalDrag(float deltaPercent) {
                        if (!dragging) {
                            dragging = true;
                            playerPresenter.onSeekStart();
                            startProgress = bottomBar.progressSeekBar.getProgress();
                        }
                        // The target is the start plus deltaPercent times 180, clamped to [0,
                        // max]. From 100 with deltaPercent 0.25 it is 145; from 100 with -1.0 it
                        // is -80, which is raised to 0.
                        int max = bottomBar.progressSeekBar.getMax();
                        // change to seconds
                        int progress = (int) (startProgress + deltaPercent * 180);
                        if (progress < 0) {
                            progress = 0;
                        }
                        if (progress > max) {
                            progress = max;
                        }
                        // The drag counts as forward when the target is at or after the start.
                        // Only the overlay and the bar move here; the actual seek waits for
                        // touch-up.
                        Mp4Activity.this.onSeekProgress(max, progress, progress - startProgress >= 0);
                        bottomBar.onProgressChanged(progress, max);
                    }

                    @Override
                    public void onBrightnessDrag(float deltaPercent) {
                        brightnessGesture.onSlide(deltaPercent);
                    }

                    @Override
                    public void onVolumeDrag(float deltaPercent) {
                        volumeGesture.onSlide(deltaPercent);
                    }

                    @Override
                    public void onTouchUp() {
                        // touch up
                        brightnessGesture.hide();
                        volumeGesture.hide();
                        // A seek is issued only at touch-up, to the seek bar's final position. The
                        // drag state is then reset for the next gesture.
                        if (dragging) {
                            dragging = false;
                            startProgress = 0;
                            Mp4Activity.this.onSeekFinished();
                            playerPresenter.seekTo(bottomBar.progressSeekBar.getProgress());
                            playerPresenter.onSeekEnd();
                        }
                    }
                });
    }

    // Small factories for the components that initViews builds; each passes its arguments straight
    // to the constructor.
    public Mp4BottomBar createBottomBar(Mp4PlayerPresenter.PlaybackViewCallback playbackViewCallback,
                                        ViewGroup container, Runnable onQualitySwitchClick) {
        return new Mp4BottomBar(playbackViewCallback, container, onQualitySwitchClick);
    }

    public Mp4TopBar createTopBar(ViewGroup container,
                                  Runnable leftCallback, Runnable rightCallback, Runnable castBtnClick) {
        return new Mp4TopBar(container, leftCallback, rightCallback, castBtnClick);
    }

    public DownloadPresenter createDownloadPresenter(FbActivity activity, LifecycleOwner lifecycle,
                                                     TopBarView downloadCallback, String keCourse,
                                                     long bizId, int bizType, Episode episode) {
        return new DownloadPresenter(activity, lifecycle, downloadCallback, keCourse, bizId, bizType, episode);
    }

    public Mp4PlayerPresenter createPlayerPresenter(FbActivity fbActivity, LifecycleOwner lifecycleOwner,
                                                    Mp4PlayerPresenter.PlaybackViewCallback playbackViewCallback,
                                                    Mp4PlayerPresenter.PlayerControl playerControl,
                                                    MediaPlayerListener mediaPlayerListener,
                                                    Episode episode, List<MediaMeta> mediaMetas) {
        return new Mp4PlayerPresenter(fbActivity, lifecycleOwner, playbackViewCallback,
                playerControl, mediaPlayerListener, episode, mediaMetas);
    }

    public TopBarMoreMenuView createMoreMenu(ViewGroup container) {
        return new TopBarMoreMenuView(container);
    }

    @Override
    public void onPlaybackStarted() {
        ToastLogger.logMp4Prepared(episodeId);
        // When the orientation guide is due, it is given resumeFromProgress as its callback and
        // shown 50 ms later through the root view. Otherwise the resume offer is made at once.
        if (OrientationGuide.shouldShow()) {
            OrientationGuide guide = new OrientationGuide(Mp4Activity.this, bottomBar.orientationView, this::resumeFromProgress);
            rootContainer.postDelayed(guide::show, 50);
        } else {
            resumeFromProgress();
        }
    }

    public final void resumeFromProgress() {
        // A positive stored position overrides the one passed in by the route. A value of 0 or
        // less keeps watchedProgress as it is.
        int recordedProgress = WatchProgressStore.getProgress(episodeId);
        if (recordedProgress > 0) {
            this.watchedProgress = recordedProgress;
        }
        // noinspection ConstantConditions
        if (playerPresenter.isSeekable(watchedProgress)) {
            // The prompt appears only when the presenter accepts the position as seekable, and
            // confirming it seeks there.
            AlertDialog confirmSeekDialog = AlertDialog.AlertDialogFactory.create(Mp4Activity.this, getDialogManager(),
                    "", "",
                    "", "",
                    true, new AlertDialog.AlertButtonCallback() {
                        @Override
                        public void onPositiveClick() {
                            playerPresenter.seekTo(watchedProgress);
                        }
                    });
            confirmSeekDialog.show();
        }
    }

    public final void reloadPlayer() {
        // Does nothing until initViews has created the presenter.
        if (playerPresenter != null) {
            playerPresenter.setupPlayback(keCourse, bizId, bizType);
        }
    }

    @Override
    public String getPageName() {
        return "video.mp4";
    }

    // The top, bottom and center bars are shown or hidden together. A single tap inverts the
    // bottom bar's current state.
    public void setControlsVisible(boolean visible) {
        topBar.setTopBarVisibility(visible ? View.VISIBLE : View.GONE);
        bottomBar.setVisible(visible);
        centerBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void applyOrientation(int newOrientation) {
        // The layout is resized first, then each registered component is told the new orientation
        // in the order it was added.
        updateVideoLayout(newOrientation);
        for (LifecycleObserver presenter : presenters) {
            presenter.onOrientationChanged(newOrientation);
        }
    }

    public final void requestStoragePermission() {
        PermissionRequest permission = PermissionRequest.with(this);
        permission.addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The callback receives the grant result as the isValid argument of checkDataAndLoad.
        permission.request(this::checkDataAndLoad);
    }

    public void showLoading() {
        loadingDialogGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        loadingDialogGroup.setVisibility(View.GONE);
    }

    public void showErrorDialog(@NonNull String title, String message) {
        AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(this);
        builder.setManager(getDialogManager());
        builder.setTitle(title);
        builder.setCancelable(false);
        builder.setNegativeText(null);
        builder.setPositiveText("");
        builder.setCallback(new AlertDialog.AlertButtonCallback() {
            @Override
            public void onPositiveClick() {
                finish();
            }
        });
        // A null or empty message is left off, so the dialog shows only its title.
        if (StringUtils.isNotEmpty(message)) {
            builder.setMessage(message);
        }
        AlertDialog dialog = builder.build();
        dialog.show();
    }

    @Override
    public void onSeekProgress(long duration, long currentProgress, boolean forward) {
        // progressPresenter exists only after initViews, which is also where the gesture callbacks
        // that call this are attached.
        progressPresenter.show(duration, currentProgress, forward);
    }

    @Override
    public void onSeekFinished() {
        progressPresenter.hide();
    }

    @Override
    public void onPlaybackCompleted() {
        final AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(this);
        builder.setManager(getDialogManager());
        builder.setTitle("");
        builder.setPositiveText(R.string.ok);
        builder.setNegativeText("");
        builder.setCancelable(false);
        // Dismissing the completion dialog finishes the activity.
        builder.setCallback(new AlertDialog.AlertButtonCallback() {
            @Override
            public void onDismiss() {
                finish();
            }
        });
        AlertDialog alertDialog = builder.build();
        alertDialog.show();
    }


    public void initViews() {
        // brightness
        brightnessGesture = new BrightnessGestureView(videoArea);
        brightnessPresenter = new BrightnessPresenter(this, brightnessGesture);
        brightnessGesture.setPresenter(brightnessPresenter);
        // volume
        volumeGesture = new VolumeGestureView(videoArea);
        // VolumePresenter registers a broadcast receiver and a lifecycle observer on this activity
        // while it is being constructed.
        volumePresenter = new VolumePresenter(this, volumeGesture);
        volumeGesture.setPresenter(volumePresenter);

        // Tapping the loading backdrop hides the loading indicator.
        loadingDialogBackground.setOnClickListener(v -> hideLoading());
        progressPresenter = new SeekProgressView(videoArea, videoArea);
        presenters.add(progressPresenter);
        seekOverlay = new PlayerView(videoArea);
        presenters.add(seekOverlay);

        Mp4QualitySwitchView qualitySwitchView = new Mp4QualitySwitchView(qualitySwitchContainer);
        // The quality selection and the bottom-bar button both use playerPresenter, which is
        // assigned later in this method, before the user can tap.
        qualitySwitchView.setListener(mediaMeta -> playerPresenter.selectQuality(mediaMeta));
        qualitySwitchView.hide();

        // The last argument opens the quality list: it hides the controls, fills the list with the
        // presenter's media variants and preferred format, and shows it.
        bottomBar = createBottomBar(this, bottomBarContainer, () -> {
            setControlsVisible(false);
            qualitySwitchView.populateQualities(playerPresenter.getMediaMetas(), playerPresenter.getPreferredFormat());
            qualitySwitchView.show();
        });
        presenters.add(bottomBar);
        inputComponent = new InputComponent(this, getWindow(),
                findViewById(R.id.video_input_container));
        presenters.add(inputComponent);
        ViewGroup markListContainer = findViewById(R.id.video_mark_list_container);
        Consumer<Long> markSeekListener = new Consumer<Long>() {
            @Override
            public void accept(Long seekTime) {
                // Mark times are in milliseconds while seekTo takes seconds, so 90500 becomes 90.
                if (playerPresenter != null) {
                    playerPresenter.seekTo((int) (seekTime / 1000));
                }
                markListContainer.setVisibility(View.GONE);
            }
        };

        // Built after seekOverlay and bottomBar because both are passed in, and before the mark
        // tools and bottom-bar controller that use it.
        playerPresenter = createPlayerPresenter(this, this, this, seekOverlay, bottomBar, episode, mediaMetas);
        MarkListView markListView = new MarkListView(this, markListContainer,
                false, keCourse, episode, null,
                inputComponent, markSeekListener, null);
        presenters.add(markListView);
        markListView.hide();
        getSelf();


        MarkViewModel markViewModel = ViewModelProviders.ofActivityWithFactory(this, new MarkViewModel.MarkViewModelFactory(keCourse, episodeId, bizId, bizType)).get(MarkViewModel.class);
        CenterBar.MarkActionListener markActionListener = new CenterBar.MarkActionListener() {
            @Override
            public void onKeyClick() {
                // Marks are stamped in milliseconds from the presenter's watched seconds, so 75
                // seconds gives 75000.
                long stamp = playerPresenter.getWatchedSeconds() * 1000;
                markViewModel.addMark(1, -1, stamp);
            }

            @Override
            public void onQuestionClick() {
                long stamp = playerPresenter.getWatchedSeconds() * 1000;
                markViewModel.addMark(2, -1, stamp);
            }

            @Override
            public void onCustomClick() {
                long stamp = playerPresenter.getWatchedSeconds() * 1000;
                // Custom marks must first pass canAddMarkAt. A refused attempt only shows a toast.
                if (markViewModel.canAddMarkAt(stamp)) {
                    inputComponent.showInput(250, text -> markViewModel.addMarkWithRemark(3, -1, stamp, text));
                } else {
                    ViewStateHelper.toast("不要频繁标记");
                }
            }

            @Override
            public void onScreenshotClick() {
                Mp4Activity.getSelf(Mp4Activity.this);
                ScreenshotUtils.captureAndSaveScreenshot(Mp4Activity.this);
            }

            @Override
            public void onDismiss() {
                setControlsVisible(false);
            }
        };
        centerBar = new CenterBar(true, findViewById(R.id.video_land_center_bar_container), markActionListener);
        presenters.add(centerBar);

        // The bottom bar was built before the presenter existed, so its controller is attached
        // afterwards.
        bottomBar.setController(playerPresenter);

        new TeacherAreaView(this, teacherArea, episode);
        TopBarMoreMenuView moreMenuView = createMoreMenu(moreMenuContainer);
        // The first argument opens the complaint page for this episode with request code 601. The
        // two presenters let the menu adjust brightness and volume.
        moreMenuView.setPresenters(() -> Router.getInstance().navigateByPathWithRequestCode(this, String.format("/ke/complain/video?type=%s&id=%s", 1, episodeId), 601),
                brightnessPresenter, volumePresenter);
        moreMenuView.hideMenu();

        topBar = createTopBar(videoTopBarContainer, () -> {
            getSelf();
            // The mark list opens only in landscape; in portrait the left button does nothing.
            if (!ViewUtils.isLandscape(getResources())) {
                return;
            }
            setControlsVisible(false);
            markListView.show();
        }, () -> {
            setControlsVisible(false);
            moreMenuView.showMenu();
        }, () -> {
            playerPresenter.startCasting();
        });
        presenters.add(topBar);
        topBar.setDownloadVisible(downloadEnable);
        // The download and favorite buttons follow the downloadEnable parameter and the loaded
        // episode.
        topBar.setFavoriteVisible(episode.isCanFavorite());
        DownloadPresenter downloadPresenter = createDownloadPresenter(this, this, topBar, keCourse, bizId, bizType, episode);
        topBar.setCallback(downloadPresenter);
        downloadPresenter.init();

        // The controls start hidden, and a single tap on the video area shows them.
        setControlsVisible(false);
        createGestureDetector().attach();
        // Runs after every component is in presenters, so each one receives the starting
        // orientation.
        applyOrientation(this.orientation);

        // The helper gets a callback that pauses playback. refresh runs now and again in onResume.
        playerHelper = new PlayerHelper(this, videoArea, () -> {
            if (playerPresenter != null) {
                playerPresenter.pausePlayback();
            }
        });
        playerHelper.refresh();
    }

    @Override
    public void onBackPressed() {
        // From landscape, back leaves the screen; from portrait, it returns to landscape first.
        if (ViewUtils.isLandscapeOrientation(this.orientation)) {
            finish();
        } else {
            this.orientation = Configuration.ORIENTATION_LANDSCAPE;
            switchToLandscape();
        }
    }

    public void updateVideoLayout(int orientation) {
        // In landscape the video area fills the parent height with no ratio. In portrait, height 0
        // (match constraints) with a "16:9" ratio makes ConstraintLayout derive the height from
        // the width.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) videoArea.getLayoutParams();
        if (ViewUtils.isLandscapeOrientation(orientation)) {
            layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
            layoutParams.dimensionRatio = "";
        } else {
            layoutParams.height = 0;
            layoutParams.dimensionRatio = "16:9";
        }
        videoArea.setLayoutParams(layoutParams);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // In multi-window mode the field set by the switch methods is kept; otherwise the
        // configuration's orientation is adopted. Either way, the layout and all presenters are
        // refreshed.
        if (!isInMultiWindowCompat()) {
            this.orientation = newConfig.orientation;
        }
        applyOrientation(this.orientation);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The player helper gets the first chance at the result, and if it handles it the base
        // class is skipped.
        if (playerHelper != null && playerHelper.handleActivityResult(requestCode, resultCode, data)) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (brightnessPresenter != null) {
            // brightnessPresenter is null until initViews. Once created, its brightness mode
            // follows window focus.
            brightnessPresenter.switchBrightnessMode(hasFocus);
        }
    }
}

/*
 * Shows one episode's video behind a membership gate and runs its playback controls.
 * checkMemberState asks VipMemberManager about the course: members get the play entry, a media
 * metadata fetch and a player callback, and everyone else gets a free-trial or purchase prompt
 * whose button calls the PlayerListener. Tapping play either opens a lecture video route or plays
 * the fetched URL inline under a PortControlView. Fullscreen moves this view between its original
 * parent and fullScreenContainer and swaps in a Port or Land controller, while orientationChanging
 * stops detach and visibility events from releasing or pausing the player. The VideoViewManager
 * singleton, keyed by VideoInfo.position, pauses the other registered panels when one starts.
 */
package com.vallenix.android.module.vip.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.MediaMeta;
import com.vallenix.android.business.vip.data.TrailMember;
import com.vallenix.android.business.vip.data.UserMemberState;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.vip.R;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.videoplayer.FbDefaultVideoView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivityUtils;
import com.google.android.exoplayer2.PlaybackParameters;
import unnamed.AudioPlayerCallback;
import unnamed.CollectionUtils2;
import unnamed.EpisodeApi;
import unnamed.LoadStateView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.MediaCacheConfig;
import unnamed.MediaMetaPicker;
import com.google.android.exoplayer2.Player;
import unnamed.PlaybackSpeeds;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StatLogger;
import unnamed.ToastUtils;
import unnamed.VipMemberManager;
import unnamed.ViewStateHelper;

@Deprecated
public class VipVideoView extends FbLinearLayout {

    @BindView(R.id.video_play_big)
    public View playBigView;
    @BindView(R.id.vip_part)
    public ViewGroup vipViewGroup;
    @BindView(R.id.vip_tip)
    public TextView vipTipView;
    @BindView(R.id.vip_info_btn)
    public TextView vipBuyView;
    @BindView(R.id.video_cover)
    public View coverView;
    @BindView(R.id.video_play)
    public View playContainer;
    @BindView(R.id.video_container)
    public ViewGroup videoContainer;
    @BindView(R.id.video_view)
    public FbDefaultVideoView videoView;

    @BindView(R.id.video_controller)
    public RelativeLayout controllerContainer;

    @BindView(R.id.video_loading)
    public View loadingView;

    /**
     * switchToLandscape and switchToPortrait add this view to this container and remove it again,
     * so it must be set before either is called.
     */
    public FrameLayout fullScreenContainer;
    /**
     * switchToLandscape records the parent and layout params this view had before fullscreen, and
     * switchToPortrait puts the view back with them, so a portrait switch depends on an earlier
     * landscape switch.
     */
    public ViewGroup portParent;
    public ViewGroup.LayoutParams portLayoutParams;
    public boolean fullScreen;
    public PortControlView portControl;
    public LandControlView landControl;
    /**
     * This is true from the start of a fullscreen switch until onConfigurationChanged. While it is
     * set, onDetachedFromWindow keeps the player and onVisibilityChanged does not pause it,
     * because reparenting detaches this view and attaches it again.
     */
    public boolean orientationChanging;

    public LocalBroadcastManager localBroadcastManager;
    public VideoInfo videoInfo;
    /**
     * Receives the play-start, free-trial and open-membership callbacks; every call site checks it
     * for null, so it may stay unset.
     */
    public PlayerListener playerListener;

    /**
     * Gives the order MediaMetaPicker.pick uses to choose one MediaMeta from the fetched list; the
     * list is static, so any change made through getPriorityTypes affects every instance.
     */
    public static List<Integer> priorityTypes = new ArrayList<>();

    static {
        priorityTypes.add(3);
        priorityTypes.add(0);
        priorityTypes.add(2);
        priorityTypes.add(1);
    }

    /**
     * The first onPlaying callback sets this so that the overlays are hidden only once.
     */
    public boolean playStarted;
    public MediaMeta mediaMeta;
    /**
     * Passed to VipMemberManager for both the membership lookup and the trial lookup, so it must
     * be set before checkMemberState.
     */
    public String courseId;

    public BroadcastReceiver memberStatusReceiver;

    public VipVideoView(Context context) {
        super(context);
    }

    public VipVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VipVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        inflater.inflate(R.layout.vip_video_view, this);
        // Binding has to follow the inflate so that the @BindView ids exist among this view's
        // children.
        ButterKnife.bind(this);
        playBigView.setOnClickListener(v -> {
            // Pauses every other panel registered in VideoViewManager before this one starts; the
            // next line dereferences videoInfo, so a tap requires it to be set.
            VideoViewManager.getInstance().pauseOthersExcept(this);
            // Media type 0 plays on another screen: with kePrefix "abc" and episode id 12 the uri
            // is "/abc/lecture/0/episode/12/video", opened with downloads disabled.
            if (videoInfo.episode.getMediaType() == 0) {
                Router.getInstance()
                        .open(getContext(), new RouteRequest.RouteRequestBuilder()
                                .uri(String.format("/%s/lecture/%s/episode/%s/video", videoInfo.kePrefix, 0, videoInfo.episode.getId()))
                                .param("downloadEnable", false)
                                .build());
            } else if (1 == videoInfo.episode.getMediaType()) {
                // Inline playback needs the URL that fetchMediaMeta stores, so until that request
                // succeeds a tap on a type 1 episode only pauses the other panels and is tracked.
                if (mediaMeta != null && !CollectionUtils2.isEmpty(mediaMeta.getUrl())) {
                    videoView.setVideoPath(mediaMeta.getUrl(), new MediaCacheConfig.Builder(getContext()).build());
                    videoView.play();
                    // Hides the play entry and attaches a new portrait controller that fills
                    // controllerContainer and also becomes the player's media controller.
                    playContainer.setVisibility(GONE);
                    portControl = new PortControlView(getContext());
                    portControl.bindVipVideoView(VipVideoView.this);
                    controllerContainer.addView(portControl, new ViewGroup.LayoutParams(-1, -1));
                    videoView.setMediaController(portControl);
                    if (VipVideoView.this.playerListener != null) {
                        VipVideoView.this.playerListener.onPlayStarted();
                    }
                }
            }
            // Reports the click for every branch, including media types other than 0 and 1.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
        // Runs checkMemberState again on each "sync.member.status" local broadcast, but only once
        // videoInfo is set, so a membership change made elsewhere refreshes the gate.
        memberStatusReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (getVideoInfo(VipVideoView.this) == null) {
                    return;
                }
                refreshMemberState(VipVideoView.this);
            }
        };
        // Because it uses LocalBroadcastManager, only broadcasts sent through that in-process bus
        // reach this receiver.
        localBroadcastManager.registerReceiver(memberStatusReceiver, new IntentFilter("sync.member.status"));
    }

    public Player getPlayer() {
        return videoView.getPlayer();
    }

    /**
     * Reads the current entry of PlaybackSpeeds.speeds; speedIndex starts at 0, so a new view
     * reports the first entry.
     */
    public float getSpeed() {
        return PlaybackSpeeds.speeds[speedIndex];
    }

    public int speedIndex = 0;

    /**
     * Cycles through the speeds: with a four-entry table, index 3 steps to 4, which equals the
     * length, and wraps to 0. Only the index changes here; callers must apply getSpeed() to the
     * player themselves, as the controllers' speed buttons do.
     */
    public void switchSpeed() {
        speedIndex++;
        if (speedIndex >= PlaybackSpeeds.speeds.length) {
            speedIndex = 0;
        }
    }

    public void switchToPortrait() {
        fullScreen = false;
        orientationChanging = true;
        // Undoes the MATCH_PARENT height that switchToLandscape set on the video container.
        videoContainer.getLayoutParams().height = 0;
        // Moving between parents detaches this view and attaches it again, which is why
        // orientationChanging is set above.
        fullScreenContainer.removeView(this);
        portParent.addView(this, portLayoutParams);
        Activity activity = getActivity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The landscape controller is dropped and a new portrait one is built, and
        // bindVipVideoView refreshes its speed label from speedIndex.
        if (landControl != null) {
            controllerContainer.removeView(landControl);
        }
        portControl = new PortControlView(getContext());
        portControl.bindVipVideoView(this);
        controllerContainer.addView(portControl, new ViewGroup.LayoutParams(-1, -1));
        videoView.setMediaController(portControl);

        // The manager records only a fullscreen panel as current, so leaving fullscreen clears it.
        VideoViewManager.getInstance().setCurrentView(null);
    }

    public void switchToLandscape() {
        fullScreen = true;
        orientationChanging = true;
        videoContainer.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        // The parent and params must be captured before removeView, because getParent returns null
        // after removal.
        portParent = (ViewGroup) getParent();
        portLayoutParams = getLayoutParams();
        portParent.removeView(this);
        fullScreenContainer.addView(this, new ViewGroup.LayoutParams(-1, -1));
        Activity activity = getActivity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        if (portControl != null) {
            controllerContainer.removeView(portControl);
        }
        // The new landscape controller shows the episode title and sends its back button to the
        // activity's onBackPressed.
        landControl = new LandControlView(getContext());
        landControl.bindVipVideoView(this);
        landControl.setTitle(videoInfo.episode.getTitle());
        landControl.setBackListener(() -> getActivity().onBackPressed());
        controllerContainer.addView(landControl, new ViewGroup.LayoutParams(-1, -1));
        videoView.setMediaController(landControl);

        VideoViewManager.getInstance().setCurrentView(this);
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /**
     * The portrait controller bar that sits in controllerContainer and is given to the player as
     * its media controller; its LoadStateView methods hand back the bar's own widgets for the
     * progress, empty, container, message and title slots.
     */
    public static class PortControlView extends FbLinearLayout implements LoadStateView {

        @BindView(R.id.video_port_play)
        public ImageView videoPortPlay;
        @BindView(R.id.video_port_time_curr)
        public TextView videoPortTimeCurr;
        @BindView(R.id.video_port_progress_bar)
        public SeekBar videoPortProgressBar;
        @BindView(R.id.video_port_time_total)
        public TextView videoPortTimeTotal;
        @BindView(R.id.video_full_screen)
        public ImageView videoFullScreen;
        @BindView(R.id.video_port_speed)
        public TextView speedView;

        /**
         * Set by bindVipVideoView; the speed button dereferences it, so binding must come before
         * any tap.
         */
        public VipVideoView owner;


        public PortControlView(Context context) {
            super(context);
        }

        public PortControlView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public PortControlView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        @Override
        public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
            super.initLayout(context, inflater, attrs);
            inflater.inflate(R.layout.vip_video_controller_port, this);
            ButterKnife.bind(this);

            // Each tap advances the owner's speed index, applies the new rate to the player and
            // relabels the button, so a speed of 1.5 shows as "1.5x".
            speedView.setOnClickListener(v -> {
                owner.switchSpeed();
                float speed = owner.getSpeed();
                owner.getPlayer().setPlaybackParameters(new PlaybackParameters(speed));
                speedView.setText(String.format("%.1fx", speed));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        /**
         * Stores the owner and shows its current speed, so a controller rebuilt during an
         * orientation switch starts with the speed already in use.
         */
        public void bindVipVideoView(VipVideoView videoView) {
            this.owner = videoView;
            speedView.setText(String.format("%.1fx", videoView.getSpeed()));
        }

        @Override
        public ProgressBar getProgressBar() {
            return videoPortProgressBar;
        }

        @Override
        public View getControllerView() {
            return this;
        }

        @Override
        public View getEmptyView() {
            return videoPortPlay;
        }

        @Override
        public View getContainerView() {
            return videoFullScreen;
        }

        @Override
        public TextView getMessageView() {
            return videoPortTimeCurr;
        }

        @Override
        public TextView getTitleView() {
            return videoPortTimeTotal;
        }

        @Override
        public int getStateCode() {
            return 0;
        }

        @Override
        public void setRetryEnabled(boolean retryEnabled) {
        }

        @Override
        public void setEmptyVisible(boolean visible) {

        }

        /**
         * A true flag pauses every other registered panel and shows the pause icon; false shows
         * the play icon.
         */
        @Override
        public void setLoading(boolean isLoading) {
            if (isLoading) {
                VideoViewManager.getInstance().pauseOthersExcept(owner);
            }
            videoPortPlay.setImageResource(isLoading ? R.drawable.vip_video_pause : R.drawable.vip_video_play);
        }

        @Override
        public void setErrorVisible(boolean visible) {
            if (owner.isFullScreen()) {
                owner.switchToPortrait();
            } else {
                owner.switchToLandscape();
            }
        }
    }

    /**
     * Landscape version of PortControlView with a title, a back button and an exit-fullscreen
     * icon; its LoadStateView methods return the landscape widgets for the same slots.
     */
    public static class LandControlView extends FbLinearLayout implements LoadStateView {

        @BindView(R.id.video_land_bar_top_bg)
        public ImageView videoLandBarTopBg;
        @BindView(R.id.video_land_bar_back)
        public ImageView videoLandBarBack;
        @BindView(R.id.video_land_bar_title)
        public TextView videoLandBarTitle;
        @BindView(R.id.video_land_bar_play)
        public ImageView videoLandBarPlay;
        @BindView(R.id.video_land_bar_time_curr)
        public TextView videoLandBarTimeCurr;
        @BindView(R.id.video_land_bar_progress)
        public SeekBar videoLandBarProgress;
        @BindView(R.id.video_land_bar_time_total)
        public TextView videoLandBarTimeTotal;
        @BindView(R.id.video_land_bar_dis_full_screen)
        public ImageView videoLandBarDisFullScreen;
        @BindView(R.id.video_land_speed)
        public TextView speedView;

        public interface BackListener {
            void onBack();
        }

        public VipVideoView owner;
        /**
         * Optional: with no listener, a back tap is only tracked.
         */
        public BackListener backListener;

        public LandControlView(Context context) {
            super(context);
        }

        public LandControlView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LandControlView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        @Override
        public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
            super.initLayout(context, inflater, attrs);
            super.initLayout(context, inflater, attrs);
            inflater.inflate(R.layout.vip_video_controller_land, this);
            ButterKnife.bind(this);

            videoLandBarBack.setOnClickListener(v -> {
                if (backListener != null) {
                    backListener.onBack();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            // Works like the portrait speed button: the index advances, the rate is applied and
            // the label is rewritten.
            speedView.setOnClickListener(v -> {
                owner.switchSpeed();
                float speed = owner.getSpeed();
                owner.getPlayer().setPlaybackParameters(new PlaybackParameters(speed));
                speedView.setText(String.format("%.1fx", speed));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        public void setBackListener(BackListener backListener) {
            this.backListener = backListener;
        }

        public void setTitle(String title) {
            videoLandBarTitle.setText(title);
        }

        public void bindVipVideoView(VipVideoView videoView) {
            this.owner = videoView;
            speedView.setText(String.format("%.1fx", videoView.getSpeed()));
        }

        @Override
        public ProgressBar getProgressBar() {
            return videoLandBarProgress;
        }

        @Override
        public View getControllerView() {
            return this;
        }

        @Override
        public View getEmptyView() {
            return videoLandBarPlay;
        }

        @Override
        public View getContainerView() {
            return videoLandBarDisFullScreen;
        }

        @Override
        public TextView getMessageView() {
            return videoLandBarTimeCurr;
        }

        @Override
        public TextView getTitleView() {
            return videoLandBarTimeTotal;
        }

        @Override
        public int getStateCode() {
            return 0;
        }

        @Override
        public void setRetryEnabled(boolean retryEnabled) {

        }

        @Override
        public void setEmptyVisible(boolean visible) {

        }

        /**
         * Does the same as PortControlView.setLoading, using the landscape play icon.
         */
        @Override
        public void setLoading(boolean isLoading) {
            if (isLoading) {
                VideoViewManager.getInstance().pauseOthersExcept(owner);
            }
            videoLandBarPlay.setImageResource(isLoading ? R.drawable.vip_video_pause : R.drawable.vip_video_play);
        }

        @Override
        public void setErrorVisible(boolean visible) {
            if (owner.isFullScreen()) {
                owner.switchToPortrait();
            } else {
                owner.switchToLandscape();
            }
        }
    }


    /**
     * Finds the hosting Activity from this view through ActivityUtils; the orientation switches
     * use it to change the orientation and the window flags.
     */
    private Activity getActivity() {
        return ActivityUtils.getActivityFromView(this);
    }

    /**
     * Returns at once and sets mediaMeta only when the request succeeds, so inline play works only
     * after that. Episodes whose media type is not 1 skip the request.
     */
    public final void fetchMediaMeta() {
        if (videoInfo.episode.getMediaType() != 1) {
            return;
        }
        EpisodeApi.create(videoInfo.kePrefix).getMediaMeta(videoInfo.episode.getId(), videoInfo.episode.getBizType(), videoInfo.episode.getBizId()).subscribe(new ApiObserver<BaseRsp<List<MediaMeta>>>() {
            @Override
            public void onApiException(ApiException e) {
                super.onApiException(e);
                // On failure mediaMeta keeps its previous value and a network-error toast is
                // shown.
                ToastUtils.show("视频信息加载失败，请检查网络");
            }

            @Override
            public void onData(BaseRsp<List<MediaMeta>> listBaseRsp) {
                List<MediaMeta> mediaMetaList = listBaseRsp.getData();
                // Picks one entry from the list using priorityTypes and replaces any previously
                // stored metadata with it.
                mediaMeta = MediaMetaPicker.pick(mediaMetaList, priorityTypes);
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Ends the period opened by a fullscreen switch, so detach and visibility changes after
        // this point release or pause playback again.
        orientationChanging = false;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only a real removal releases the player and removes this panel's entry from the manager;
        // a reparent during an orientation switch keeps both.
        if (!orientationChanging) {
            videoView.release();
            if (videoInfo != null) {
                VideoViewManager.getInstance().removeView(videoInfo.position);
            }
        }
        localBroadcastManager.unregisterReceiver(memberStatusReceiver);
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // A visibility change of this view or any ancestor pauses playback, except during a
        // fullscreen switch.
        if (!orientationChanging) {
            videoView.pause();
        }
    }

    public void pauseVideo() {
        videoView.pause();
    }

    /**
     * Identifies the episode a panel shows; position is the key VideoViewManager tracks the panel
     * under, and it stays NO_POSITION until assigned.
     */
    public static class VideoInfo extends BaseData {
        public static final int NO_POSITION = Integer.MIN_VALUE;
        public int position = Integer.MIN_VALUE;
        /**
         * The route prefix, used both in the lecture uri and to create the EpisodeApi.
         */
        public String kePrefix;
        public Episode episode;
        public Map<Integer, Episode> episodeMap;
        public Object extraData;

        public VideoInfo() {

        }

        public VideoInfo(String kePrefix, Episode episode) {
            this.kePrefix = kePrefix;
            this.episode = episode;
        }
    }

    /**
     * 视频播放监听
     */
    public interface PlayerListener {
        void onPlayStarted();

        void onFreeTrialClick(); // 点击免费领取

        void onOpenVipClick();
    }

    /**
     * A process-wide registry of panels keyed by VideoInfo.position, plus the panel that is
     * currently fullscreen.
     */
    @Deprecated
    public static class VideoViewManager {
        public static VideoViewManager instance;
        public Map<Integer, VipVideoView> viewsById = new HashMap<>();
        public VipVideoView currentView;

        /**
         * Creates the shared instance on the first call, and later calls return that same
         * instance.
         */
        public static VideoViewManager getInstance() {
            if (instance == null) {
                synchronized (VideoViewManager.class) {
                    if (instance == null) {
                        instance = new VideoViewManager();
                    }
                }
            }
            return instance;
        }

        /**
         * Forgets all panels and the current view without pausing or releasing any of them.
         */
        public void clear() {
            currentView = null;
            viewsById.clear();
        }

        public VipVideoView getCurrentView() {
            return currentView;
        }

        /**
         * Returns null for a position that is not registered.
         */
        public VipVideoView getViewById(int position) {
            if (viewsById.containsKey(position)) {
                return viewsById.get(position);
            }
            return null;
        }

        /**
         * Uses the panel's position, or NO_POSITION when it has no VideoInfo; in that case every
         * registered panel is paused except one registered at NO_POSITION.
         */
        public void pauseOthersExcept(VipVideoView videoView) {
            if (videoView == null) {
                return;
            }
            int position = getVideoInfo(videoView) != null ? getVideoInfo(videoView).position : VideoInfo.NO_POSITION;
            pauseOthers(position);
        }

        public void pauseOthers(int position) {
            for (Map.Entry<Integer, VipVideoView> entry : viewsById.entrySet()) {
                // The Integer key is unboxed for this comparison, so equal values match even
                // outside the Integer cache range.
                if (entry.getKey() != position) {
                    entry.getValue().pauseVideo();
                }
            }
        }

        /**
         * A position that is not registered is ignored.
         */
        public void removeView(int position) {
            if (viewsById.containsKey(position)) {
                viewsById.remove(position);
            }
        }

        public void setCurrentView(VipVideoView view) {
            currentView = view;
        }
    }

    /**
     * Resets to a cover-only state first and then decides asynchronously; the host Activity is
     * passed to each ApiObserverNew only if it is an FbActivity, and null is passed otherwise.
     */
    public final void checkMemberState() {
        vipViewGroup.setVisibility(GONE);
        playContainer.setVisibility(GONE);
        coverView.setVisibility(VISIBLE);
        Activity activity = ActivityUtils.getActivityFromView(VipVideoView.this);
        FbActivity view = null;
        if (activity instanceof FbActivity) {
            view = (FbActivity) activity;
        }

        // Copied to a final local so both anonymous observers can capture it.
        FbActivity finalView = view;
        VipMemberManager.getInstance().fetchMemberState(courseId).subscribe(new ApiObserverNew<UserMemberState>(finalView) {
            @Override
            public void onData(UserMemberState response) {
                if (VipMemberManager.getInstance().isMember(response)) {
                    // 会员：显示播放入口并加载视频信息
                    playContainer.setVisibility(VISIBLE);
                    // The metadata request starts after the play entry is already visible, so a
                    // tap before it completes does nothing for type 1 episodes.
                    fetchMediaMeta();
                    videoView.setResizeMode(0);
                    videoView.setMediaListener(new AudioPlayerCallback() {
                        @Override
                        public void onPlaying() {
                            super.onPlaying();
                            // Runs only on the first onPlaying since playStarted was last false;
                            // setPlayStarted can reset the flag.
                            if (!playStarted) {
                                vipViewGroup.setVisibility(GONE);
                                coverView.setVisibility(GONE);
                                playContainer.setVisibility(GONE);
                                playStarted = true;
                            }
                        }

                        @Override
                        public void onError(Throwable error) {
                            // Logs a videoError event with the chosen URL (empty if there is
                            // none), the current speed and the error's cause, then shows the text;
                            // a null error logs an empty message and shows "videoError:null".
                            HashMap<String, String> params = new HashMap<>();
                            params.put("videoUrl", mediaMeta != null && !CollectionUtils2.isEmpty(mediaMeta.getUrl()) ? mediaMeta.getUrl() : "");
                            params.put("speed", "" + getSpeed());

                            if (error != null) {
                                params.put("cause", "" + error.getCause());
                            }
                            StatLogger.getInstance().log("videoError", params,
                                    error != null ? error.toString() : "");
                            ViewStateHelper.toast("videoError:" + error);
                        }
                    });
                } else {
                    // 设置免费领取预览
                    VipMemberManager.getInstance().getTrailMemberByPrefix(courseId).subscribe(new ApiObserverNew<TrailMember>(finalView) {
                        @Override
                        public void onData(TrailMember trail) {
                            // A trial is offered only when the response exists, its period is
                            // positive and canDraw allows it: a period of 7 with canDraw true
                            // shows the seven-day trial text and a claim button, while a period of
                            // 0 falls through to the purchase prompt.
                            boolean canTrail = trail != null && trail.getPeriod() > 0 && trail.canDraw();
                            if (canTrail) {
                                // 领取预览
                                vipTipView.setText(trail != null ? String.format("会员专享，免费赠送你%s天会员体验", trail.getPeriod()) : "会员专享，免费体验");
                                vipBuyView.setText("免费领取");
                                // The claim button only forwards to the PlayerListener; this view
                                // does not claim the trial itself.
                                vipBuyView.setOnClickListener(v -> {
                                    if (playerListener != null) {
                                        playerListener.onFreeTrialClick();
                                    }
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                });
                                vipViewGroup.setVisibility(VISIBLE);
                            } else {
                                // 购买会员
                                vipTipView.setText("会员专享，观看解析视频请开通会员");
                                vipBuyView.setText("开通会员");
                                // The purchase button likewise only forwards to onOpenVipClick.
                                vipBuyView.setOnClickListener(v -> {
                                    if (playerListener != null) {
                                        playerListener.onOpenVipClick();
                                    }
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                });
                                vipViewGroup.setVisibility(VISIBLE);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Returns the shared static list itself, as a raw type.
     */
    public static List getPriorityTypes() {
        return priorityTypes;
    }

    /**
     * Static accessors over this instance's fields; the member-status receiver and
     * VideoViewManager reach the view through getVideoInfo and refreshMemberState.
     */
    public static String getCourseId(VipVideoView view) {
        return view.courseId;
    }

    public static VipVideoView.PlayerListener getPlayerListener(VipVideoView view) {
        return view.playerListener;
    }

    /**
     * Returns the value just assigned, as an assignment expression does.
     */
    public static MediaMeta setMediaMeta(VipVideoView view, MediaMeta meta) {
        return view.mediaMeta = meta;
    }

    public static MediaMeta getMediaMeta(VipVideoView view) {
        return view.mediaMeta;
    }

    public static boolean setPlayStarted(VipVideoView view, boolean flag) {
        return view.playStarted = flag;
    }

    public static boolean isPlayStarted(VipVideoView view) {
        return view.playStarted;
    }

    public static void loadMediaForPlayback(VipVideoView view) {
        view.fetchMediaMeta();
    }

    /**
     * Runs the whole membership gate again, which first resets the overlays to the cover-only
     * state.
     */
    public static void refreshMemberState(VipVideoView view) {
        view.checkMemberState();
    }

    public static VideoInfo getVideoInfo(VipVideoView view) {
        return view.videoInfo;
    }
}

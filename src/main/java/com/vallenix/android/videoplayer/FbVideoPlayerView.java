/*
 * Hosts a video view with a cover image, a big play button, a loading indicator and a replaceable
 * controller, and can move itself into the activity's content frame for full screen. setVideo
 * stores the source, sizes the video container from its width and height, wires a listener that
 * hides the cover on first start, and records the view in PlayerRegistry; play then loads the URL,
 * seeks once to the start position, starts playback and installs a portrait controller.
 * enterFullScreen and exitFullScreen swap this view with a placeholder, change orientation and
 * window flags and swap in a landscape or portrait controller. Both controllers call back into
 * this view for speed changes and full-screen toggling, and the prepareFullScreen flag keeps the
 * detach and visibility callbacks from releasing or pausing playback while the view is being
 * moved.
 */
package com.vallenix.android.videoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

import java.util.HashMap;
import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintSet;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;

import java.util.Locale;
import java.util.Map;

import androidx.activity.OnBackPressedDispatcherOwner;
import unnamed.CollectionUtils2;
import unnamed.DelegatingListener;
import unnamed.LoadStateView;
import unnamed.MediaCacheConfig;
import unnamed.AudioPlayerCallback;
import unnamed.PlaybackSpeeds;

public class FbVideoPlayerView extends LinearLayout {
    /**
     * Index into PlaybackSpeeds.speeds; it lives here rather than in a controller, so the chosen
     * speed survives the controller swap on entering or leaving full screen.
     */
    public int speedIndex = 0;
    /**
     * Set in initView to the activity's android.R.id.content frame; setFullScreenContainer can
     * replace it before full screen is entered.
     */
    public FrameLayout fullScreenContainer;
    // Stands in for this view inside its original parent while in full screen
    public View fakeVideoView;
    /**
     * Parent this view was removed from on entering full screen; exitFullScreen puts the view back
     * here, so it is only valid after enterFullScreen has run.
     */
    public ViewGroup fakeVideoContainer;
    /**
     * Original layout params, used both for the placeholder while in full screen and to restore
     * this view on exit.
     */
    public ViewGroup.LayoutParams fakeVideoLayoutParams;

    /**
     * False after each setVideo and true after the first onStart; play seeks to the start position
     * only while it is false.
     */
    public boolean started;
    public OnPlayStartListener playStartListener;
    public boolean isFullScreen;
    /**
     * When false, onDetachedFromWindow and onVisibilityChanged return at once, leaving release and
     * pausing to the caller.
     */
    public boolean stayAlive = true;
    /**
     * Enabled only while in full screen, so back presses outside full screen pass on to other
     * handlers.
     */
    public OnBackPressedCallback backCallback;
    public VideoSource videoSource;

    // Set while the view is moved between containers, so detaching or hiding it does not release or pause playback
    public boolean prepareFullScreen;

    public FbVideoPlayerView(Context context) {
        this(context, null);
    }

    public FbVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        initView(inflater);
    }

    public FbVideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        initView(inflater);
    }

    /**
     * ButterKnife.bind must follow the inflate call, since it looks up the fields among the views
     * the layout has just added.
     */
    public final void initView(LayoutInflater inflater) {
        fakeVideoView = new View(getContext());
        inflater.inflate(R.layout.media_player_view, this);
        ButterKnife.bind(this);
        playBigView.setOnClickListener(view -> {
            play();
            com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Resolved once at construction through getActivity, which unwraps context wrappers down
        // to the hosting Activity.
        fullScreenContainer = (FrameLayout) getActivity().findViewById(android.R.id.content);
        // Created enabled and disabled straight after; it is registered in onAttachedToWindow and
        // enabled by enterFullScreen.
        backCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (isFullScreen()) {
                    exitFullScreen();
                }
            }
        };
        backCallback.setEnabled(false);
    }

    public boolean isFullScreen() {
        return isFullScreen;
    }

    @BindView(R.id.video_view)
    public FbDefaultVideoView videoView;
    @BindView(R.id.video_container)
    public ViewGroup videoContainer;
    @BindView(R.id.video_controller)
    public RelativeLayout controllerContainer;

    @BindView(R.id.video_play_big)
    public ImageView playBigView;

    @BindView(R.id.video_cover)
    public ImageView coverView;

    @BindView(R.id.video_loading)
    public View loadingView;

    public Player getPlayer() {
        return videoView.getPlayer();
    }

    public float getSpeed() {
        return PlaybackSpeeds.speeds[speedIndex];
    }

    /**
     * Steps to the next speed and wraps to the first; with four entries, index 3 becomes 4 and is
     * reset to 0.
     */
    public void switchSpeed() {
        speedIndex++;
        if (speedIndex >= PlaybackSpeeds.speeds.length) {
            speedIndex = 0;
        }
    }

    /**
     * Sets the container's ConstraintLayout dimension ratio from the source size, e.g. 1920 by
     * 1080 gives "1920:1080". A width or height of zero or less, the default when setSize was
     * never called, leaves the current constraints untouched.
     */
    public final void applyAspectRatio(VideoSource videoSource) {
        if (VideoSource.widthOf(videoSource) <= 0 || VideoSource.heightOf(videoSource) <= 0) {
            return;
        }
        ConstraintLayout parentLayout = findViewById(R.id.content_container);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(parentLayout);
        constraintSet.setDimensionRatio(R.id.video_container, String.format(
                Locale.getDefault(),
                "%d:%d",
                VideoSource.widthOf(videoSource),
                VideoSource.heightOf(videoSource)));
        constraintSet.applyTo(parentLayout);
    }

    public void start() {
        videoView.start();
    }

    /**
     * Removing the old controller first keeps exactly one controller in the container; the same
     * object is also handed to the video view as its LoadStateView.
     */
    public final void setController(View view, LoadStateView loadStateView) {
        controllerContainer.removeAllViews();
        controllerContainer.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        videoView.setMediaController(loadStateView);
    }

    /**
     * Landscape controller shown in full screen. It maps the LoadStateView roles onto its widgets:
     * the play icon as empty view, the exit-full-screen button as container view, the total-time
     * label as title view, the current-time label as message view and the seek bar as progress
     * bar. bindPlayer must run before a speed click or setErrorVisible, because both dereference
     * player.
     */
    public static class LandControlView extends LinearLayout implements LoadStateView {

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
        public FbVideoPlayerView player;
        public OnBackListener backListener;

        public interface OnBackListener {
            void onBack();
        }

        public LandControlView(Context context) {
            super(context);
            LayoutInflater inflater = LayoutInflater.from(context);
            initView(inflater);
        }

        public final void initView(LayoutInflater inflater) {
            inflater.inflate(R.layout.video_controller_land, this);
            ButterKnife.bind(this, this);
            videoLandBarBack.setOnClickListener(view -> {
                if (backListener != null) {
                    backListener.onBack();
                }
                com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            // Cycles the speed on the host, applies it to the player and shows it with one
            // decimal, e.g. 1.5 becomes "1.5x".
            speedView.setOnClickListener(v -> {
                player.switchSpeed();
                float speed = player.getSpeed();
                player.getPlayer().setPlaybackParameters(new PlaybackParameters(speed));
                speedView.setText(String.format("%.1fx", speed));
                com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        public void setBackListener(OnBackListener backListener) {
            this.backListener = backListener;
        }

        public void setTitle(String title) {
            videoLandBarTitle.setText(title);
        }

        public void bindPlayer(FbVideoPlayerView player) {
            this.player = player;
            speedView.setText(String.format("%.1fx", player.getSpeed()));
        }

        @Override
        public View getEmptyView() {
            return videoLandBarPlay;
        }

        @Override
        public void setEmptyVisible(boolean visible) {
        }

        @Override
        public View getContainerView() {
            return videoLandBarDisFullScreen;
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
        public void setRetryEnabled(boolean enable) {
        }

        @Override
        public void setLoading(boolean isLoading) {
            // True shows the pause icon and false the play icon.
            videoLandBarPlay.setImageResource(isLoading ? R.drawable.video_pause : R.drawable.video_play);
        }

        @Override
        public ProgressBar getProgressBar() {
            return videoLandBarProgress;
        }

        @Override
        public View getControllerView() {
            return this;
        }

        /**
         * Toggles full screen on every call, whatever the argument.
         */
        @Override
        public void setErrorVisible(boolean visible) {
            if (player.isFullScreen()) {
                player.exitFullScreen();
            } else {
                player.enterFullScreen();
            }
        }

        @Override
        public TextView getMessageView() {
            return videoLandBarTimeCurr;
        }
    }

    /**
     * Portrait controller installed by play and exitFullScreen; it maps the LoadStateView roles
     * onto its widgets the same way as the landscape controller and likewise needs bindPlayer
     * before a speed click or setErrorVisible.
     */
    public static class PortControlView extends LinearLayout implements LoadStateView {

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
        public FbVideoPlayerView player;

        public PortControlView(Context context) {
            super(context);
            LayoutInflater inflater = LayoutInflater.from(context);
            initView(inflater);
        }

        public final void initView(LayoutInflater inflater) {
            inflater.inflate(R.layout.video_controller_port, this);
            ButterKnife.bind(this, this);
            speedView.setOnClickListener(view -> {
                player.switchSpeed();
                float speed = player.getSpeed();
                player.getPlayer().setPlaybackParameters(new PlaybackParameters(speed));
                speedView.setText(String.format("%.1fx", speed));
                com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }

        public void bindPlayer(FbVideoPlayerView player) {
            this.player = player;
            speedView.setText(String.format("%.1fx", player.getSpeed()));
        }

        @Override
        public View getEmptyView() {
            return videoPortPlay;
        }

        @Override
        public void setEmptyVisible(boolean visible) {
        }

        @Override
        public View getContainerView() {
            return videoFullScreen;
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
        public void setRetryEnabled(boolean enable) {
        }

        @Override
        public void setLoading(boolean isLoading) {
            videoPortPlay.setImageResource(isLoading ? R.drawable.video_pause : R.drawable.video_play);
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
        public void setErrorVisible(boolean visible) {
            if (player.isFullScreen()) {
                player.exitFullScreen();
            } else {
                player.enterFullScreen();
            }
        }

        @Override
        public TextView getMessageView() {
            return videoPortTimeCurr;
        }
    }

    /**
     * Title and URL are fixed at construction, while start position and size can change later.
     * Width and height start at 0, which makes applyAspectRatio skip and lets enterFullScreen
     * treat the video as landscape, since 0 >= 0.
     */
    public static class VideoSource {
        public int startPosition;
        public final String title;
        public final String url;
        public int width;
        public int height;

        public VideoSource(String title, String url) {
            this.title = title;
            this.url = url;
        }

        public int getStartPosition() {
            return startPosition;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        /**
         * Besides seeking, the start position is the key under which PlayerRegistry stores and
         * removes this view.
         */
        public static int startPositionOf(VideoSource videoInfo) {
            return videoInfo.startPosition;
        }

        public static int widthOf(VideoSource videoInfo) {
            return videoInfo.width;
        }

        public static int heightOf(VideoSource videoInfo) {
            return videoInfo.height;
        }

        public void setStartPosition(int startPosition) {
            this.startPosition = startPosition;
        }

        public void setSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public interface OnPlayStartListener {
        void onPlayStart();
    }

    /**
     * Does nothing without a source or with an empty URL. Each call passes the URL to the video
     * view again with a fresh cache config, seeks only before the first start and only for a
     * positive start position, and replaces the current controller with a new portrait one before
     * notifying the start listener.
     */
    public void play() {
        if (videoSource != null && !CollectionUtils2.isEmpty(videoSource.getUrl())) {
            videoView.setVideoPath(videoSource.getUrl(),
                    new MediaCacheConfig.Builder(getContext())
                            .build());
            if (!started && videoSource.getStartPosition() > 0) {
                videoView.seekTo(videoSource.getStartPosition());
            }
            videoView.play();
            playBigView.setVisibility(View.GONE);
            PortControlView controller = new PortControlView(getContext());
            controller.bindPlayer(this);
            setController(controller, controller);
            if (playStartListener != null) {
                playStartListener.onPlayStart();
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The back callback is registered only when the context itself owns a back dispatcher;
        // otherwise back presses in full screen are not intercepted here.
        if (getContext() instanceof OnBackPressedDispatcherOwner) {
            ((OnBackPressedDispatcherOwner) getContext()).getOnBackPressedDispatcher().addCallback(backCallback);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Clears the move flag after an orientation or other configuration change, so a later
        // detach is treated as a real removal.
        prepareFullScreen = false;
    }

    /**
     * removeView in enterFullScreen and exitFullScreen detaches this view while prepareFullScreen
     * is true, so playback is kept then. A real detach releases the player, removes the registry
     * entry for the source's start position and disables the back callback; with stayAlive false
     * none of this happens.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!stayAlive) {
            return;
        }
        if (!prepareFullScreen) {
            videoView.release();
            if (videoSource != null) {
                PlayerRegistry.getInstance().unregister(VideoSource.startPositionOf(videoSource));
            }
        }
        if (backCallback != null && !prepareFullScreen) {
            backCallback.setEnabled(false);
        }
    }

    /**
     * Pauses on any visibility change of this view or an ancestor, including becoming visible,
     * unless the view is being moved or stayAlive is false.
     */
    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (!stayAlive) {
            return;
        }
        if (videoView != null && !prepareFullScreen) {
            videoView.pause();
        }
    }

    /**
     * Lazily created shared registry. Views are keyed by start position, so two sources that both
     * start at 0 share one slot and the later register replaces the earlier view. currentView is
     * set by enterFullScreen and cleared by exitFullScreen.
     */
    public static class PlayerRegistry {
        public Map<Integer, FbVideoPlayerView> views = new HashMap<>();
        public static PlayerRegistry instance;

        public static PlayerRegistry getInstance() {
            if (instance == null) {
                synchronized (PlayerRegistry.class) {
                    if (instance == null) {
                        instance = new PlayerRegistry();
                    }
                }
            }
            return instance;
        }

        public void register(int startPosition, FbVideoPlayerView videoPlayerView) {
            views.put(startPosition, videoPlayerView);
        }

        public FbVideoPlayerView currentView;

        public void clear() {
            currentView = null;
            views.clear();
        }

        public FbVideoPlayerView getCurrent() {
            return currentView;
        }

        /**
         * Removes whichever view is stored under that key, even when it is not the view making the
         * call.
         */
        public void unregister(int startPosition) {
            if (views.containsKey(startPosition)) {
                views.remove(startPosition);
            }
        }

        public void setCurrent(FbVideoPlayerView videoPlayerView) {
            currentView = videoPlayerView;
        }
    }

    @Deprecated
    public void setVideo(VideoSource videoInfo, OnPlayStartListener playStartListener) {
        setVideo(videoInfo, null, playStartListener);
    }

    /**
     * Resets started before the listener is installed, and applyAspectRatio needs the source size
     * set beforehand to have any effect. Playback does not begin here; play does that, normally
     * from the big play button.
     */
    public void setVideo(VideoSource videoInfo, AudioPlayerCallback mediaListener, OnPlayStartListener playStartListener) {
        videoSource = videoInfo;
        this.playStartListener = playStartListener;
        this.started = false;
        applyAspectRatio(videoInfo);
        setVideo(mediaListener);
        PlayerRegistry.getInstance().register(VideoSource.startPositionOf(videoInfo), this);
    }

    /**
     * The source built here has no size, so the aspect ratio is left as it was.
     */
    public void setVideo(String title, String url, int startPosition, AudioPlayerCallback mediaListener) {
        VideoSource videoInfo = new VideoSource(title, url);
        videoInfo.setStartPosition(startPosition);
        setVideo(videoInfo, mediaListener, null);
    }

    public void setVideo(String title, String url, AudioPlayerCallback mediaListener) {
        setVideo(title, url, 0, mediaListener);
    }

    /**
     * Shows the cover and big play button again and wraps the caller's listener; each override
     * calls the superclass handler first. onStart hides the cover once per setVideo, onBuffering
     * shows or hides the loading view, and onComplete brings back the big play button so playback
     * can be started again.
     */
    private void setVideo(AudioPlayerCallback mediaListener) {
        coverView.setVisibility(VISIBLE);
        playBigView.setVisibility(VISIBLE);
        videoView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
        videoView.setMediaListener(new DelegatingListener(mediaListener) {

            @Override
            public void onStart() {
                super.onStart();
                if (!started) {
                    coverView.setVisibility(GONE);
                    playBigView.setVisibility(GONE);
                    started = true;
                }
            }

            @Override
            public void onBuffering(boolean loading) {
                super.onBuffering(loading);
                loadingView.setVisibility(loading ? VISIBLE : GONE);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                playBigView.setVisibility(VISIBLE);
            }
        });
    }

    public void pause() {
        videoView.pause();
    }

    public void release() {
        videoView.release();
    }

    public void setScaleType(int scaleType) {
        videoView.setScaleType(scaleType);
    }

    public ImageView getCoverView() {
        return coverView;
    }

    public ImageView getPlayBigView() {
        return playBigView;
    }

    public void setCover(int drawableId) {
        coverView.setImageResource(drawableId);
    }

    public void setTrackViewLife(boolean stayAlive) {
        this.stayAlive = stayAlive;
    }

    /**
     * Walks the wrapper chain until an Activity appears, e.g. a theme wrapper around an Activity
     * takes one getBaseContext step; returns null when the chain ends at a context that is not a
     * wrapper.
     */
    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void setFullScreenContainer(FrameLayout fullScreenContainer) {
        this.fullScreenContainer = fullScreenContainer;
    }

    /**
     * Needs a source set and a parent to leave. prepareFullScreen is raised before removeView so
     * the detach does not release the player, and it is lowered again at the end.
     */
    public void enterFullScreen() {
        isFullScreen = true;
        prepareFullScreen = true;
        backCallback.setEnabled(true);
        // MATCH_PARENT lets the video container fill the screen instead of following its dimension
        // ratio.
        videoContainer.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        fakeVideoContainer = (ViewGroup) getParent();
        fakeVideoLayoutParams = getLayoutParams();
        fakeVideoContainer.removeView(this);
        // The placeholder takes the same layout params, so the original parent keeps the space
        // this view used.
        fakeVideoContainer.addView(fakeVideoView, fakeVideoLayoutParams);
        fullScreenContainer.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Activity activity = getActivity();
        // Landscape is requested only when width is at least height; taller videos keep the
        // current orientation.
        if (VideoSource.widthOf(videoSource) >= VideoSource.heightOf(videoSource)) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        LandControlView controller = new LandControlView(getContext());
        controller.bindPlayer(this);
        controller.setTitle(videoSource.getTitle());
        controller.setBackListener(() -> getActivity().onBackPressed());
        setController(controller, controller);
        PlayerRegistry.getInstance().setCurrent(this);
        prepareFullScreen = false;
    }

    /**
     * Works only after enterFullScreen, which sets fakeVideoContainer. It reverses each step of
     * entering and always requests portrait.
     */
    public void exitFullScreen() {
        isFullScreen = false;
        prepareFullScreen = true;
        backCallback.setEnabled(false);
        // In a ConstraintLayout a size of 0 means match-constraint, so the container follows its
        // dimension ratio again.
        videoContainer.getLayoutParams().height = 0;
        fullScreenContainer.removeView(this);
        fakeVideoContainer.removeView(fakeVideoView);
        fakeVideoContainer.addView(this, fakeVideoLayoutParams);
        Activity activity = getActivity();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        PortControlView controller = new PortControlView(getContext());
        controller.bindPlayer(this);
        setController(controller, controller);
        PlayerRegistry.getInstance().setCurrent(null);
        prepareFullScreen = false;
    }
}

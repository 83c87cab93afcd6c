/*
 * Builds the player area of the session screen: inflates its layout into the given container,
 * binds the views and drives them from PlayerViewModel state. Each state the view model emits is
 * mapped to an index, and applyState picks one of the layout methods, which rewrite the courseware
 * container and message view layout params in place. Presenter callbacks update the online count,
 * the top chat message, the episode cover and the courseware, whose KeynotePresenter exists only
 * after onEpisodeLoaded. currentMessage is shared between onChatMessage and the layout methods so
 * the top message keeps its visibility across layout changes.
 */
package com.vallenix.android.module.video.refact.webrtc.explore.common;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.data.Message;
import com.vallenix.android.module.video.engine.BaseEngine;
import com.vallenix.android.module.video.refact.webrtc.common.PlayerPresenter;
import com.vallenix.android.module.video.refact.webrtc.explore.view.message.ExploreMessageView;
import com.vallenix.android.module.video.view.keynote.KeynotePresenter;
import com.vallenix.android.module.video.view.keynote.VideoKeynoteView;
import com.vallenix.android.module.video.view.player.yuv.YUVVideoView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Objects;

import unnamed.Dimension;
import unnamed.ActivityUtils;
import com.vallenix.android.module.video.refact.webrtc.common.PlayerPresenter.PlayerHost;
import unnamed.TimeUtils2;
import unnamed.DensityUtils2;
import androidx.lifecycle.ViewModelProviders;
import unnamed.SpeakerStateModel;
import unnamed.DimenUtils;
import unnamed.PlayerUtils;
import unnamed.ViewHelper2;
import unnamed.PlayerViewModel;
import androidx.lifecycle.LifecycleOwner;
import unnamed.ViewStateHelper;

public class BasePlayerView implements PlayerPresenter.PlayerView, PlayerHost {
    public PlayerPresenter playerPresenter;


    @BindView(R.id.video_bg)
    public View videoBgView;
    @BindView(R.id.player_yuv_video)
    public YUVVideoView yuvVideoView;
    @BindView(R.id.player_ppt_container)
    public ViewGroup pptContainer;
    @BindView(R.id.card_view)
    public CardView cardView;
    @BindView(R.id.keynote)
    public VideoKeynoteView keynoteView;
    @BindView(R.id.player_cover_container)
    public ViewGroup coverContainer;

    @BindView(R.id.message_view)
    public ExploreMessageView messageView;
    @BindView(R.id.land_top_message_area)
    public ViewGroup landTopMessageArea;
    @BindView(R.id.land_top_message)
    public TextView landTopMessageView;
    @BindView(R.id.player_online_count_area)
    public ViewGroup onlineCountArea;
    @BindView(R.id.video_switch)
    public ImageView videoSwitch;
    @BindView(R.id.player_online_divider)
    public View playerOnlineDivider;
    @BindView(R.id.player_online_user_count)
    public TextView onlineUserCountView;

    /**
     * Top and bottom margin of the courseware container in the default layout, chosen by
     * updateVideoMargin from the screen's aspect ratio.
     */
    public int videoMargin;

    public PlayerViewModel viewModel;
    public KeynotePresenter keynotePresenter;
    public LifecycleOwner lifecycleOwner;
    /**
     * Last top message, or null once cancelled; the layout methods show landTopMessageArea only
     * while it is non-null.
     */
    public Message currentMessage;


    public BasePlayerView(LifecycleOwner lifecycleOwner, ViewGroup container) {
        LayoutInflater.from(container.getContext())
                .inflate(R.layout.video_webrtc_explore_player_view, container);
        // ButterKnife finds BasePlayerView_ViewBinding for this class, which fills the @BindView
        // fields from container.
        ButterKnife.bind(this, container);
        this.lifecycleOwner = lifecycleOwner;
        yuvVideoView.setReplaceGreen(true);

        // Runs before viewModel is assigned, so applyDefaultLayout below skips its divider update,
        // which needs a view model state.
        updateVideoMargin(getScreenRatio());
        videoSwitch.setActivated(true);
        applyDefaultLayout();
        videoSwitch.setOnClickListener(v -> {
            // The new value is the negation of the current isVideoOn; the icon changes at once and
            // the view model receives the value through setVideoSwitchOn.
            boolean videoOn = !viewModel.getStateLiveData().getValue().isVideoOn();
            videoSwitch.setActivated(videoOn);
            setVideoSwitchOn(videoOn);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The view model is scoped to the hosting activity, so the views' context must be an
        // FbActivity or the cast throws.
        viewModel = ViewModelProviders.of((FbActivity) videoSwitch.getContext()).get(PlayerViewModel.class);
        viewModel.getStateLiveData().observe((FbActivity) videoSwitch.getContext(), state -> {
            int stateIndex = viewModel.getStateIndex(state);
            applyState(stateIndex);
            // Both hooks return false here and their results are not used; a subclass can override
            // them to react to the live, video-on, not-closed state or to any other state.
            if (state.isVideoOn() && state.isLive() && !state.isClosed()) {
                canShowKeynote();
            } else {
                shouldShowVideo();
            }
            videoSwitch.setVisibility(state.isOnlineVisible() ? View.VISIBLE : View.GONE);
            playerOnlineDivider.setVisibility(state.isOnlineVisible() ? View.VISIBLE : View.GONE);
        });
    }

    public boolean shouldShowVideo() { return false; }

    public boolean canShowKeynote() { return false; }

    /**
     * Only toggles rendering inside yuvVideoView; setVideoVisible also hides the view itself and
     * updates the switch icon.
     */
    public void setVideoRendering(boolean show) {
        yuvVideoView.setVideoVisible(show);
    }

    public final void setVideoVisible(boolean visible) {
        yuvVideoView.setVisibility(visible ? View.VISIBLE : View.GONE);
        videoSwitch.setActivated(visible);
    }

    public void setVideoScaleType(SpeakerStateModel.SpeakerState speakerState) {
        yuvVideoView.enqueueFrame(speakerState);
    }

    public void setPlayerPresenter(PlayerPresenter playerPresenter) {
        this.playerPresenter = playerPresenter;
    }

    public void setVideoSwitchOn(boolean enable) {
        viewModel.setVideoEnabled(enable);
    }

    public void showLatestMessages() {
        // Re-opens the message list only when the current state marks messages as open.
        if (viewModel.getStateLiveData().getValue().isMessageOpen()) {
            messageView.applyOpenState();
        }
    }

    public void showMessage(Message message) {
        messageView.addMessage(message);
    }

    @Override
    public void onTopMessageCanceled() {
        // Goes through onChatMessage(null), which clears currentMessage and hides the top message
        // area.
        onChatMessage(null);
    }

    @Override
    public String getDocumentPath() {
        // Requires onEpisodeLoaded to have run, since keynotePresenter is created there.
        return keynotePresenter.getDocumentPath();
    }

    public final void updateVideoMargin(float ratio) {
        // Exact float comparison matches screens whose sides are in these exact ratios: 1920x1080
        // gives 1920f/1080f, the same float as 16f/9, so the margin is DimenUtils.toPx(15); a
        // 2400x1080 screen (about 2.22) or the 19f/9 fallback of getScreenRatio gets 13.
        if (ratio == 4f / 3) {
            videoMargin = DimenUtils.toPx(49);
        } else if (ratio == 16f / 10) {
            videoMargin = DimenUtils.toPx(19);
        } else if (ratio == 16f / 9) {
            videoMargin = DimenUtils.toPx(15);
        } else {
            videoMargin = DimenUtils.toPx(13);
        }
    }

    @Override
    public void onUserCountChanged(int count) {
        // The count is drawn in its own foreground color, followed by the text "人在线".
        onlineUserCountView.setText(
                SpanUtils.with(onlineUserCountView)
                        .append(count + "")
                        .setForegroundColor(0xFFFFBE6D)
                        .append("人在线")
                        .create());
    }

    @Override
    public void onChatMessage(Message message) {
        this.currentMessage = message;
        if (message == null) {
            landTopMessageArea.setVisibility(View.GONE);
        } else {
            landTopMessageView.setText(PlayerUtils.formatMessage(message));
            PlayerViewModel.PlayerState state = viewModel.getStateLiveData().getValue();
            // Shown only while the state is live; requireNonNull throws if the view model has no
            // state yet.
            landTopMessageArea.setVisibility(Objects.requireNonNull(state).isLive() ? View.VISIBLE : View.GONE);
        }
    }

    public int getCurrentPage() {
        // Same precondition as getDocumentPath: keynotePresenter exists only after
        // onEpisodeLoaded.
        return keynotePresenter.getCurrentPageIndex();
    }

    public final float getScreenRatio() {
        // Without an activity for the view, 19/9 is returned, which updateVideoMargin treats as an
        // unmatched ratio.
        Activity activity = ActivityUtils.getActivityFromView(pptContainer);
        if (activity == null) {
            return 19f / 9;
        }
        Dimension screenSize = PlayerUtils.getWindowSize(activity.getWindowManager());
        int width = screenSize.getWidth();
        int height = screenSize.getHeight();
        // Long side over short side, so orientation does not matter: 1080x2340 and 2340x1080 both
        // give about 2.17.
        return Math.max(width, height) / (float) Math.min(width, height);
    }

    public void stopMessageScroll() {
        messageView.clearAtMe();
    }



    public void resetMessageView() {
        messageView.clearMessages();
    }

    @Override
    public void onEpisodeLoaded(String baseUrl, Episode episode, BaseEngine engine) {
        // Each call builds a new KeynotePresenter that replaces the previous one; getDocumentPath
        // and getCurrentPage read from it.
        keynotePresenter = new KeynotePresenter(keynoteView.getContext(), lifecycleOwner, baseUrl,
                episode, engine, keynoteView, new KeynotePresenter.KeynoteLoadListener() {
            @Override
            public void onLoadSuccess() {
                // Once the courseware loads, the cover is hidden and the keynote view shown in its
                // place.
                coverContainer.setVisibility(View.GONE);
                keynoteView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadFailed() {
                ViewStateHelper.toast("课件下载失败");
            }

            @Override
            public void onLoadStart() {

            }

            @Override
            public void onPageSizeChanged(PointF pageSize) {

            }
        });
    }

    @Override
    public void onEpisodeChanged(Episode episode) {
        // The time line is the start date followed by start and end as hour-minute; the episode's
        // teacher must be non-null.
        ViewHelper2 viewHelper2 = new ViewHelper2(coverContainer);
        viewHelper2.setText(R.id.player_view_cover_title, episode.getTitle());
        viewHelper2.setText(R.id.player_view_cover_teacher, episode.getTeacher().getName());
        viewHelper2.setText(R.id.player_view_cover_time,
                String.format("上课时间: %s %s-%s", TimeUtils2.formatDateDots(episode.getStartTime()),
                        TimeUtils2.formatHourMinute(episode.getStartTime()),
                        TimeUtils2.formatHourMinute(episode.getEndTime())));
        coverContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTeacherChanged(Teacher teacher) {
        // A null teacher hides the online count; when not live the current visibility is left as
        // it is; when live it is shown.
        if (teacher == null) {
            onlineCountArea.setVisibility(View.GONE);
        } else if (!viewModel.getStateLiveData().getValue().isLive()) {
            return;
        } else {
            onlineCountArea.setVisibility(View.VISIBLE);
        }
    }

    public void clearMessages() {
        messageView.applyBannedState();
    }

    public void applyState(int state) {
        // The index comes from viewModel.getStateIndex; 0 and 1 hide the player, 2 to 5 pick a
        // layout, and any other index leaves the layout unchanged.
        switch (state) {
            case 0:
            case 1:
                hidePlayer();
                break;
            case 2:
                applyDefaultLayout();
                break;
            case 3:
                layoutMessagesBelowPpt();
                break;
            case 4:
                layoutWithMessagesHidden();
                break;
            case 5:
                layoutFullscreenPpt();
                break;
        }
    }

    public void setMessageInputVisible(boolean b) {
        messageView.setInputBarVisible(b);
    }

    /**
     * The courseware fills the player with no margins and square corners, the video is hidden and
     * the message list switched to its closed state.
     */
    public final void layoutFullscreenPpt() {
        // Without a view model state the online count area keeps its current visibility.
        if (viewModel != null && viewModel.getStateLiveData().getValue() != null) {
            onlineCountArea.setVisibility(viewModel.getStateLiveData().getValue().isOnlineVisible() ? View.VISIBLE : View.GONE);
        }
        playerOnlineDivider.setVisibility(View.GONE);
        onlineUserCountView.setVisibility(View.GONE);
        landTopMessageArea.setVisibility(currentMessage != null ? View.VISIBLE : View.GONE);

        // 课件布局
        cardView.setRadius(0);
        // The layout methods edit the same LayoutParams objects in place, so a field set by one
        // method and not touched by another carries over when the state changes.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) pptContainer.getLayoutParams();
        layoutParams.topMargin = 0;
        layoutParams.bottomMargin = 0;
        layoutParams.rightMargin = 0;
        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        pptContainer.setLayoutParams(layoutParams);
        videoBgView.setBackgroundColor(Color.parseColor("#DFEFE8"));

        // 不显示视频
        setVideoVisible(false);
        setMessageAutoScroll(false);
    }

    /**
     * Insets the courseware by videoMargin top and bottom and 10 on the right with rounded
     * corners, places a 137-high message list to its left, shows the video and opens the messages;
     * layoutWithMessagesHidden and layoutMessagesBelowPpt start from here and override parts.
     */
    public final void applyDefaultLayout() {
        onlineCountArea.setVisibility(View.VISIBLE);
        if (viewModel != null && viewModel.getStateLiveData().getValue() != null) {
            playerOnlineDivider.setVisibility(viewModel.getStateLiveData().getValue().isOnlineVisible() ? View.VISIBLE : View.GONE);
        }
        onlineUserCountView.setVisibility(View.VISIBLE);
        landTopMessageArea.setVisibility(currentMessage != null ? View.VISIBLE : View.GONE);

        // 课件
        cardView.setRadius(DimenUtils.toPx(10));
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) pptContainer
                .getLayoutParams();
        layoutParams.bottomMargin = layoutParams.topMargin = videoMargin;
        layoutParams.rightMargin = DimenUtils.toPx(10);
        layoutParams.startToStart = ConstraintLayout.LayoutParams.MATCH_PARENT;
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        pptContainer.setLayoutParams(layoutParams);
        videoBgView.setBackgroundResource(R.drawable.video_bg);

        // 消息
        ConstraintLayout.LayoutParams messageLP = (ConstraintLayout.LayoutParams) messageView.getLayoutParams();
        messageLP.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        // Ending the message view at the courseware's start keeps it to the left of the
        // courseware.
        messageLP.endToStart = pptContainer.getId();

        messageLP.topToTop = ConstraintLayout.LayoutParams.MATCH_PARENT;
        messageLP.topMargin = 0;
        messageLP.height = DensityUtils2.toPx(137f);
        // -1 is ConstraintLayout's unset weight, undoing the weight of 1 set by
        // layoutMessagesBelowPpt.
        messageLP.horizontalWeight = -1f;
        messageView.setLayoutParams(messageLP);
        messageView.setVisibility(View.VISIBLE);

        // 显示视频
        setVideoVisible(true);
        setMessageAutoScroll(true);
        //启用焦渐变
        messageView.setFadingEdgeEnabled(true);
    }

    /**
     * True puts messageView in its open state, false in its closed state.
     */
    public final void setMessageAutoScroll(boolean autoScroll) {
        if (autoScroll) {
            messageView.applyOpenState();
        } else {
            messageView.applyClosedState();
        }
    }

    public final void layoutWithMessagesHidden() {
        applyDefaultLayout();
        setMessageAutoScroll(false);
    }

    /**
     * Starts from the default layout, then hides the video and anchors the message view 94 below
     * the courseware's top with height 0, so its constraints decide its size, and weight 1.
     */
    public final void layoutMessagesBelowPpt() {
        applyDefaultLayout();
        setVideoVisible(false);
        //不启用焦渐变
        messageView.setFadingEdgeEnabled(false);
        ConstraintLayout.LayoutParams messageLP = (ConstraintLayout.LayoutParams) messageView.getLayoutParams();
        messageLP.topToTop = pptContainer.getId();
        messageLP.topMargin = DensityUtils2.toPx(94f);
        messageLP.height = 0;
        messageLP.horizontalWeight = 1f;
        messageView.setLayoutParams(messageLP);
    }

    /**
     * Hides video, messages, online count and top message and pins the courseware to the parent's
     * top with no margins; unlike the other layouts it leaves the background and message state
     * untouched.
     */
    public final void hidePlayer() {
        yuvVideoView.setVisibility(View.GONE);
        messageView.setVisibility(View.GONE);
        onlineCountArea.setVisibility(View.GONE);
        landTopMessageArea.setVisibility(View.GONE);

        // 课件布局
        cardView.setRadius(0);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) pptContainer.getLayoutParams();
        layoutParams.topMargin = 0;
        layoutParams.bottomMargin = 0;
        layoutParams.rightMargin = 0;
        layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.MATCH_PARENT;
        pptContainer.setLayoutParams(layoutParams);
    }
}

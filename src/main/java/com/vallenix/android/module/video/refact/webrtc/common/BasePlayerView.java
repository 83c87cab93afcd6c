package com.vallenix.android.module.video.refact.webrtc.common;

import android.graphics.PointF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.data.Message;
import com.vallenix.android.module.video.data.Speaker;
import com.vallenix.android.module.video.databinding.VideoPlayerViewBinding;
import com.vallenix.android.module.video.engine.BaseEngine;
import com.vallenix.android.module.video.view.keynote.KeynotePresenter;

import unnamed.Consumer;
import unnamed.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import unnamed.PlayerUtils;
import unnamed.PlayerViewCallback;
import unnamed.RoomCallback;
import unnamed.SpeakerStateModel;
import unnamed.TimeUtils2;
import unnamed.UserManager;
import unnamed.ViewHelper2;
import unnamed.ViewStateHelper;
import unnamed.ViewUtils;

/**
 * Shared player view: switches between keynote and big speaker video, keeps the cover over the
 * content until media and keynote are ready, and shows the landscape chat banner.
 */
public abstract class BasePlayerView implements
        PlayerPresenter.RoomListener,
        RoomCallback, androidx.lifecycle.LifecycleObserver, LifecycleObserver, PlayerViewCallback {

    public Message currentMessage;
    public Speaker currentSpeaker;
    public KeynotePresenter keynote;
    public Consumer<PointF> pointConsumer;
    public LifecycleOwner lifecycleOwner;
    public VideoPlayerViewBinding binding;
    public View container;
    public boolean mediaReady = false;
    public boolean keynoteLoaded = false;
    public int speakerState = 0;
    public boolean pptMode = false;
    public boolean landscape = false;

    /**
     * Any state above NORMAL means a speaker or mic speaker is present; see isSpeakerActive.
     */
    protected static final int SPEAKER_STATE_NORMAL = 0;
    protected static final int SPEAKER_STATE_SPEAKING = 1;
    protected static final int SPEAKER_STATE_ENCOUNTERED = 2;

    public BasePlayerView(LifecycleOwner lifecycleOwner, ViewGroup parent) {
        this.binding = VideoPlayerViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        this.container = parent;
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * The cover stays hidden while a speaker is active; otherwise it shows until both the class
     * has started and the keynote has loaded.
     */
    public final void updateContentVisibility() {
        if (isSpeakerActive()) {
            binding.coverContainer.setVisibility(View.GONE);
        }
        else {
            binding.coverContainer.setVisibility(mediaReady && keynoteLoaded ? View.GONE : View.VISIBLE);
        }
    }

    public void setLandscape(boolean land) {
        this.landscape = land;
        onLayoutModeChanged(isLandscapeMode());
    }

    public void setPointConsumer(Consumer<PointF> consumer) {
        this.pointConsumer = consumer;
    }

    /**
     * pptMode stores the opposite of the argument: passing true shows the big video and sets
     * pptMode false, so the click handler passing pptMode toggles between video and keynote.
     */
    public void setPptMode(boolean ppt) {
        this.pptMode = !ppt;

        binding.bigVideo.setVisibility(ppt ? View.VISIBLE : View.GONE);
        binding.keynote.setVisibility(ppt ? View.GONE : View.VISIBLE);
        // The switch icon is only updated while the switch is shown.
        if (binding.micPptVideoSwitch.getVisibility() == View.VISIBLE) {
            binding.micPptVideoSwitch.setImageResource(ppt ? R.drawable.video_mic_switch_video_mode : R.drawable.video_mic_switch_ppt_mode);
        }
        updateContentVisibility();
    }

    @Override
    public void onOrientationChanged(int orientation) {
        onLayoutModeChanged(isLandscapeMode());

        // The banner is shown only in landscape and only while a message is held.
        binding.landTopMessageArea.setVisibility(
            currentMessage == null  || !ViewUtils.isLandscapeOrientation(orientation) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void clearMessage() {
        currentMessage = null;
        binding.landTopMessage.setText("");
        binding.landTopMessageArea.setVisibility(View.GONE);
    }

    @Override
    public void onChatMessage(Message message) {
        currentMessage = message;
        binding.landTopMessage.setText(PlayerUtils.formatMessage(message));

        // Visibility follows the current resources' orientation, not the last orientation
        // callback.
        binding.landTopMessageArea.setVisibility(
                ViewUtils.isLandscape(binding.landTopMessageArea.getResources()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSpeakerStateChanged(int speakerId, SpeakerStateModel.State state) {
        // Only state changes for the speaker currently on screen reach the big video.
        if (currentSpeaker != null && speakerId == currentSpeaker.getId()) {
            binding.bigVideo.updateSpeakerState(state);
        }
    }

    @Override
    public void reset(int pageIndex) {
        binding.keynote.clearStrokes();
        clearMessage();
    }

    @Override
    public String getDocumentPath() {
        // Throws if called before onEpisodeLoaded has created the keynote presenter.
        return keynote.getDocumentPath();
    }

    @Override
    public void resetSpeaker() {
        speakerState = SPEAKER_STATE_NORMAL;
        pptMode = false;
        binding.bigVideo.setVideoVisible(false);
        binding.micPptVideoSwitch.setVisibility(View.GONE);
        binding.bigVideo.setVisibility(View.GONE);
        binding.keynote.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSpeaking(Speaker speaker) {
        currentSpeaker = speaker;
        speakerState = SPEAKER_STATE_SPEAKING;

        boolean videoOpen = speaker != null && speaker.isVideoOpen();
        binding.bigVideo.setVideoVisible(videoOpen);
        // Video takes over only if the speaker's video is open and the user has not already chosen
        // the keynote.
        setPptMode(videoOpen && !pptMode);

        binding.micPptVideoSwitch.setVisibility(View.VISIBLE);
        binding.micPptVideoSwitch.setOnClickListener(v -> {
            setPptMode(pptMode);
        });
    }

    @Override
    public void updateMicSpeaker(int nextMicSpeakerMode, boolean micCameraOpen, Speaker micNextSpeaker) {
        if (micNextSpeaker == null) {
            binding.micCurrSpeakerContainer.setVisibility(View.GONE);
            return;
        }
        ViewHelper2 helper = null;
        // Mode 1 shows the mic icon with a one-based seat number; mode 0 shows the camera icon,
        // which is "on" only when both the camera flag and the speaker's video are open; any other
        // mode hides the panel.
        if (nextMicSpeakerMode == 1) {
            helper = new ViewHelper2(binding.micCurrSpeakerContainer);
            helper.setVisibility(R.id.player_mic_curr_speaker_mic_status, View.VISIBLE);
            helper.setVisibility(R.id.player_mic_curr_speaker_camera_status, View.GONE);
            helper.setText(R.id.player_mic_curr_speaker_name, String.format("%s. %s 发言中...",
                    micNextSpeaker.getMicId() + 1,
                    UserManager.isCurrentUser(micNextSpeaker.getId()) ? "我" : micNextSpeaker.getName()));
            binding.micCurrSpeakerContainer.setVisibility(View.VISIBLE);
        }
        else if (nextMicSpeakerMode == 0) {
            helper = new ViewHelper2(binding.micCurrSpeakerContainer);
            helper.setVisibility(R.id.player_mic_curr_speaker_mic_status, View.GONE);
            helper.setVisibility(R.id.player_mic_curr_speaker_camera_status, View.VISIBLE);
            helper.setImageResource(R.id.player_mic_curr_speaker_camera_status,
                    micCameraOpen && micNextSpeaker.isVideoOpen() ?
                            R.drawable.video_player_curr_mic_video_on :
                            R.drawable.video_player_curr_mic_video_off);
            helper.setText(R.id.player_mic_curr_speaker_name,
                    UserManager.isCurrentUser(micNextSpeaker.getId()) ? "我的发言" : micNextSpeaker.getName());
            binding.micCurrSpeakerContainer.setVisibility(View.VISIBLE);
        }
        else {
            binding.micCurrSpeakerContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void renderLargeFrame(int userId, SpeakerStateModel.SpeakerState frame) {
        binding.bigVideo.enqueueFrame(frame);
    }

    @Override
    public void onClassStart() {
        mediaReady = true;
        updateContentVisibility();
    }

    @Override
    public void onMicSpeakerChanged(Speaker micSpeaker) {
        currentSpeaker = micSpeaker;
        speakerState = SPEAKER_STATE_ENCOUNTERED;

        boolean videoOpen = micSpeaker != null && micSpeaker.isVideoOpen();
        binding.bigVideo.setVideoVisible(videoOpen);
        setPptMode(videoOpen && !pptMode);
    }

    @Override
    public void onEpisodeLoaded(String keynotePath, Episode episode, BaseEngine engine) {
        // The keynote callback sets keynoteLoaded, one of the two conditions for hiding the cover.
        keynote = new KeynotePresenter(binding.keynote.getContext(), lifecycleOwner, keynotePath, episode, engine, binding.keynote, new KeynotePresenter.KeynoteLoadListener() {
            @Override
            public void onLoaded() {
                keynoteLoaded = true;
                updateContentVisibility();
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
                if (pointConsumer != null) {
                    pointConsumer.accept(pageSize);
                }
            }
        });
    }

    @Override
    public void onEpisodeChanged(Episode episode) {
        binding.coverTitle.setText(episode.getTitle());
        // Assumes the episode always has a teacher.
        binding.coverTeacherName.setText(episode.getTeacher().getName());
        binding.coverTime.setText(String.format(
                "上课时间: %s %s-%s",
                TimeUtils2.formatDateShort(episode.getStartTime()),
                TimeUtils2.formatHourMinute(episode.getStartTime()),
                TimeUtils2.formatHourMinute(episode.getEndTime())));
        updateContentVisibility();
    }

    public final boolean isSpeakerActive() {
        return speakerState > SPEAKER_STATE_NORMAL && !pptMode;
    }

    public int getPageIndex() {
        return keynote.getCurrentPageIndex();
    }

    public View getKeynoteImageView() {
        return binding.keynote.getImageView();
    }

    public boolean isLandscapeMode() {
        // True only when the device is in landscape and landscape mode was also requested through
        // setLandscape.
        return ViewUtils.isLandscape(container.getResources()) && landscape;
    }

    public void attachMicPresenter(MicBasePresenter micPresenter) {
        // 可被子类重写
    }

    public void onLayoutModeChanged(boolean isLandscape) {

    }
}

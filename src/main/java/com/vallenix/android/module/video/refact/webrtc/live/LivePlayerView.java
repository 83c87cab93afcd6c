/*
 * Shows the current user's mic and camera controls over a fullscreen live player, along with the
 * poor-network indicator. The icons appear only in landscape and only when the user is among the
 * room's speakers. The user's status code picks each icon's image and the MicPresenter action that
 * a tap sends, and audioMicStatuses lists the codes that can show the mic icon. setMicPresenter
 * must be called before buttons are bound, because the tap handlers and the layout refresh read
 * micPresenter.
 */
package com.vallenix.android.module.video.refact.webrtc.live;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.data.RoomInfo;
import com.vallenix.android.module.video.data.Speaker;
import com.vallenix.android.module.video.refact.webrtc.common.BasePlayerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.UserManager;
import unnamed.ViewHelper2;
import androidx.lifecycle.LifecycleOwner;
import unnamed.ViewUtils;

public class LivePlayerView extends BasePlayerView implements LivePlayerPresenter.NetworkListener {
    /**
     * Status codes for which the mic icon may appear, provided the speaker also has audio
     * permission; the list is filled once in the static block.
     */
    public static List<Integer> audioMicStatuses = new ArrayList<>();

    static {
        audioMicStatuses.add(10);
        audioMicStatuses.add(11);
        audioMicStatuses.add(12);
        audioMicStatuses.add(21);
        audioMicStatuses.add(20);
    }

    public MicPresenter micPresenter;
    public View audioView;

    public LivePlayerView(LifecycleOwner viewOwner, ViewGroup bindingViewGroup, View audioView) {
        super(viewOwner, bindingViewGroup);
        this.audioView = audioView;
    }

    @Override
    public void onLayoutModeChanged(boolean isLandscape) {
        super.onLayoutModeChanged(isLandscape);

        // Re-checks the icons on rotation so they hide in portrait and come back in landscape;
        // this is skipped until a presenter is set.
        if (micPresenter != null) {
            updateMicIcons(micPresenter.getRoomInfo());
        }
    }

    public final void updateMicIcons(RoomInfo roomInfo) {
        // Both icons are hidden when there is no room info, when the view is not in landscape, or
        // when the user's id matches no speaker.
        if (roomInfo == null || !isLandscapeMode()) {
            binding.micFullscreenMineCameraStatus.setVisibility(View.GONE);
            binding.micFullscreenMineMicStatus.setVisibility(View.GONE);
            return;
        }

        Speaker speaker = roomInfo.getSpeakerByUid(UserManager.getInstance().getUserIdOrZero());
        if (speaker == null) {
            binding.micFullscreenMineCameraStatus.setVisibility(View.GONE);
            binding.micFullscreenMineMicStatus.setVisibility(View.GONE);
            return;
        }

        int speakerStatus = roomInfo.getSpeakerMicStatus(UserManager.getInstance().getUserIdOrZero());
        // The camera icon needs all three at once: status 12, the room's video mic open and the
        // speaker's video permission.
        ViewUtils.setVisible(binding.micFullscreenMineCameraStatus,
                12 == speakerStatus && roomInfo.isVideoMicOpen() && speaker.hasVideoPermission());

        boolean hasAudioIcon = audioMicStatuses.contains(speakerStatus);
        ViewUtils.setVisible(binding.micFullscreenMineMicStatus, hasAudioIcon && speaker.hasAudioPermission());
    }

    public void bindMicButtons(@NonNull RoomInfo roomInfo) {
        // 视频设置
        boolean isVideoOn = false;
        Speaker speaker = roomInfo.getSpeakerByUid(UserManager.getInstance().getUserIdOrZero());
        if (speaker != null) {
            isVideoOn = speaker.isVideoOpen();
        }

        // The image shows what a tap will do, so the "off" image appears while video is on.
        binding.micFullscreenMineCameraStatus.setImageResource(isVideoOn ? R.drawable.video_player_mic_camera_off : R.drawable.video_player_mic_camera_on);
        // The value is copied into an effectively final local for the lambda, and a tap requests
        // the opposite of the state seen when the button was bound.
        boolean finalIsVideoOn = isVideoOn;
        binding.micFullscreenMineCameraStatus.setOnClickListener(v -> micPresenter.toggleVideoCapture(!finalIsVideoOn));

        // 音频设置
        int status = roomInfo.getSpeakerMicStatus(UserManager.getInstance().getUserIdOrZero());
        // Each known status sets both the image and the tap action; any other status keeps
        // whatever image and listener were bound before.
        switch (status) {
            case 10:
                binding.micFullscreenMineMicStatus.setImageResource(R.drawable.video_player_mic_audio_on);
                binding.micFullscreenMineMicStatus.setOnClickListener(v -> micPresenter.requestMicPermission());
                break;
            case 11:
            case 12:
                binding.micFullscreenMineMicStatus.setImageResource(R.drawable.video_player_mic_audio_off);
                binding.micFullscreenMineMicStatus.setOnClickListener(v -> micPresenter.cancelMicOrQueue());
                break;
            case 20:
                binding.micFullscreenMineMicStatus.setImageResource(R.drawable.video_player_mic_audio_on);
                binding.micFullscreenMineMicStatus.setOnClickListener(v -> micPresenter.toggleSelfAudio(false));
                break;
            case 21:
                binding.micFullscreenMineMicStatus.setImageResource(R.drawable.video_player_mic_audio_off);
                binding.micFullscreenMineMicStatus.setOnClickListener(v -> micPresenter.toggleSelfAudio(true));
                break;
            default:
                break;
        }

    }

    public void setMicPresenter(MicPresenter micPresenter) {
        // Registers with the base view first, then keeps its own reference for the tap handlers
        // and the layout refresh.
        super.attachMicPresenter(micPresenter);

        this.micPresenter = micPresenter;
    }

    @Override
    public void onMicStatusUpdated(RoomInfo roomInfo) {
        // updateMicIcons handles null room info by itself, but bindMicButtons needs a non-null
        // one.
        updateMicIcons(roomInfo);

        if (roomInfo != null) {
            bindMicButtons(roomInfo);
        }
    }

    @Override
    public void showMicCountdown(RoomInfo roomInfo) {
        // The countdown is hidden in portrait, without room info, or when no time remains.
        if (!isLandscapeMode() || roomInfo == null || roomInfo.getMicTimeRemain() == 0) {
            binding.micFullscreenCountdownContainer.setVisibility(View.GONE);
            return;
        }

        int time = roomInfo.getMicTimeRemain();
        ViewHelper2 viewHelper2 = new ViewHelper2(binding.micFullscreenCountdownContainer);
        // The remaining seconds are split into the four digits of MM:SS; for example, 754 gives
        // minutes 12 (digits 1 and 2) and seconds 34 (digits 3 and 4). time % 10 equals the last
        // digit of the seconds because 60 is a multiple of 10.
        viewHelper2.setText(R.id.player_countdown_minute_decimal, time / 60 / 10 + "");
        viewHelper2.setText(R.id.player_countdown_minute, time / 60 % 10 + "");
        viewHelper2.setText(R.id.player_countdown_second_decimal, time % 60 / 10 + "");
        viewHelper2.setText(R.id.player_countdown_second, time % 10 + "");
        binding.micFullscreenCountdownContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void setNetworkPoor(boolean poor) {
        // Shown while the presenter reports a poor network and hidden otherwise.
        audioView.setVisibility(poor ? View.VISIBLE : View.GONE);
    }
}

/*
 * Displays one speaker's tile: a YUV video player, a placeholder image when video is off, a
 * loading view, a volume indicator, a name and a speak-time label. Two flags drive playback:
 * videoOpen records whether the speaker's video is on, and playing records whether the player
 * thread was started. setVideoOpen and setVideoState start or stop the thread, while
 * onVisibilityChanged pauses it when the tile is hidden and resumes it only when both flags are
 * set. bindSpeaker with null clears the tile.
 */
package com.vallenix.android.module.interview_jams.leader_less.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.interview_jams.R;
import com.vallenix.android.module.video.data.Speaker;
import com.vallenix.android.module.video.view.AudioVolumeView;
import com.vallenix.android.module.video.view.player.yuv.YUVPlayer;

import unnamed.SpeakerStateModel;
import unnamed.TimeUtils2;
import unnamed.ViewUtils;

public class SpeakerVideoView extends FbLinearLayout {
    @BindView(R.id.yuv_player)
    public YUVPlayer yuvPlayer;
    @BindView(R.id.loading)
    public View loadingView;
    @BindView(R.id.not_open)
    public ImageView notOpenView;
    @BindView(R.id.volume)
    public AudioVolumeView volumeView;
    @BindView(R.id.name)
    public TextView nameView;
    @BindView(R.id.speak_time)
    public TextView speakTime;
    @BindView(R.id.speak_time_container)
    public ViewGroup speakTimeContainer;
    /**
     * Null means an empty tile; getSpeakerUid then reports 0.
     */
    public Speaker speaker;

    public boolean videoOpen;
    public boolean playing;

    public SpeakerVideoView(Context context) {
        super(context);
    }

    public SpeakerVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpeakerVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        inflater.inflate(R.layout.leader_less_video_view, this);
        ButterKnife.bind(this);
        // The player reports loading changes to updateLoading.
        yuvPlayer.setupPlayback(1, false, this::updateLoading);
    }

    /**
     * Clearing playing lets a later setVideoOpen(true) or setVideoState start the thread again.
     */
    public void stopVideo() {
        yuvPlayer.stopThread();
        playing = false;
    }

    public void setAudioOpen(boolean open) {
        volumeView.setVisibility(View.VISIBLE);
        if (open) {
            volumeView.setState(AudioVolumeView.State.OPEN);
        } else {
            volumeView.setState(AudioVolumeView.State.CLOSE);
        }
    }

    public void setName(String name) {
        nameView.setVisibility(View.VISIBLE);
        nameView.setText(name);
    }

    /**
     * Integer division by 1000 happens before formatting, so 125300 becomes 125.
     */
    public void setSpeakTime(long time) {
        speakTimeContainer.setVisibility(View.VISIBLE);
        speakTime.setText(TimeUtils2.formatMinuteSecond(time / 1000));
    }

    public void setSpeaker(Speaker speaker) {
        String name = speaker != null ? speaker.getName() : "";
        bindSpeaker(speaker, name);
    }

    /**
     * The null branch stops video and hides the volume indicator, name and time. The non-null
     * branch shows volume state and name but leaves the time label to setSpeakTime.
     */
    public void bindSpeaker(Speaker speaker, String name) {
        this.speaker = speaker;
        if (speaker == null) {
            setVideoOpen(false);
            volumeView.setVisibility(GONE);
            nameView.setVisibility(GONE);
            speakTimeContainer.setVisibility(GONE);
        } else {
            setAudioOpen(speaker.isAudioOpen());
            setVideoOpen(speaker.isVideoOpen());
            setName(name);
        }
    }

    public void setVideoOpen(boolean open) {
        videoOpen = open;
        if (open) {
            notOpenView.setVisibility(View.GONE);
            yuvPlayer.setVisibility(View.VISIBLE);
            // The playing flag keeps a repeated open from starting the thread twice, and a
            // repeated close from stopping it twice.
            if (!playing) {
                startVideo();
            }
        } else {
            notOpenView.setVisibility(View.VISIBLE);
            yuvPlayer.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
            if (playing) {
                stopVideo();
            }
        }
    }

    public void setVolume(float volume) {
        volumeView.setVisibility(View.VISIBLE);
        volumeView.setVolume(volume);
    }

    public Speaker getSpeaker() {
        return speaker;
    }

    public int getSpeakerUid() {
        return speaker != null ? speaker.getId() : 0;
    }

    /**
     * Starts the player if it is not playing, whatever videoOpen holds, then queues the frame.
     */
    public void setVideoState(SpeakerStateModel.SpeakerState state) {
        if (!playing) {
            startVideo();
        }
        yuvPlayer.enqueueFrame(state);
    }

    public void updateLoading(boolean loading) {
        // Loading shows only while video is open, the thread is started and the player reports
        // loading.
        ViewUtils.setVisible(loadingView, videoOpen && playing && loading);
    }

    /**
     * setVideoOpen and setVideoState check playing before calling this.
     */
    public void startVideo() {
        yuvPlayer.startThread();
        playing = true;
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // yuvPlayer is null until initLayout binds it, so earlier visibility callbacks are
        // ignored.
        if (yuvPlayer == null) {
            return;
        }
        if (visibility == VISIBLE) {
            if (videoOpen && playing) {
                yuvPlayer.startThread();
            }
        } else {
            // Hiding stops the thread but leaves playing true, which lets the VISIBLE branch
            // restart it when the tile shows again.
            yuvPlayer.stopThread();
        }
    }
}

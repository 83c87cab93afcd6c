/*
 * A tile for one student in the live room: a YUV video surface fed frame by frame, an image shown
 * when video is off, a volume indicator, a number label and a timer group. After initLayout
 * inflates and binds the views, callers push frames, toggle video and volume state, and update the
 * time text; every method touches the bound views, so none may run before binding.
 */
package com.vallenix.android.module.interview_jams.interview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbFrameLayout;
import com.vallenix.android.module.interview_jams.R;
import com.vallenix.android.module.video.view.AudioVolumeView;
import com.vallenix.android.module.video.view.player.yuv.YUVVideoView;

import unnamed.SpeakerStateModel;
import unnamed.TimeUtils2;

public class StudentVideoView extends FbFrameLayout {

    @BindView(R.id.student_video)
    public YUVVideoView videoView;
    @BindView(R.id.student_video_close_image)
    public View videoCloseView;
    @BindView(R.id.student_volume)
    public AudioVolumeView volumeView;

    @BindView(R.id.student_number)
    public TextView numberView;

    @BindView(R.id.student_time_group)
    public Group timeArea;
    @BindView(R.id.student_time)
    public TextView timeView;

    public StudentVideoView(Context context) {
        super(context);
    }

    public StudentVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StudentVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        inflater.inflate(R.layout.interview_jams_live_student_video, this);
        ButterKnife.bind(this);
    }

    public void setNumber(String number) {
        numberView.setText(number);
    }

    /**
     * The text is whatever TimeUtils2.formatMinuteSecond produces for the given value.
     */
    public void setTime(long time) {
        timeView.setText(TimeUtils2.formatMinuteSecond(time));
    }

    /**
     * Each call queues one frame onto the YUV view, so it is meant to be called once per incoming
     * frame.
     */
    public void setVideoCallback(SpeakerStateModel.SpeakerState bytes) {
        videoView.enqueueFrame(bytes);
    }

    /**
     * Shows the close image and stops showing video on the surface; showVideo reverses both steps.
     */
    public void hideVideo() {
        videoCloseView.setVisibility(VISIBLE);
        videoView.setVideoVisible(false);
    }

    public void showVideo() {
        videoCloseView.setVisibility(GONE);
        videoView.setVideoVisible(true);
    }

    public void closeVolume() {
        volumeView.setState(AudioVolumeView.State.CLOSE);
    }

    /**
     * Gives callers the indicator itself, beyond the open and close setters.
     */
    public AudioVolumeView getVolumeView() {
        return volumeView;
    }

    public void openVolume() {
        volumeView.setState(AudioVolumeView.State.OPEN);
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden area takes no space; the constraint-layout
     * Group applies the visibility to each of its member views.
     */
    public void setTimeVisible(boolean visible) {
        timeArea.setVisibility(visible ? VISIBLE : GONE);
    }
}

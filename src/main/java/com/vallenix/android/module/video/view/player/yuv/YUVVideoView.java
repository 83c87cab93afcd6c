/*
 * Switches between a YUV player and a closed placeholder, starting and stopping playback with
 * visibility. setVideoVisible is the main control: showing the video starts the player if needed,
 * and hiding it stops the player. startPlayer runs setupPlayer lazily the first time, using the
 * stored scale type and green flag. Frames are forwarded only while the view is visible, started
 * and initialized.
 */
package com.vallenix.android.module.video.view.player.yuv;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.video.databinding.VideoYuvVideoViewBinding;

import unnamed.SpeakerStateModel;
import unnamed.ViewUtils;

public class YUVVideoView extends FbLinearLayout {

    public VideoYuvVideoViewBinding binding;

    public boolean videoVisible;
    public boolean started;
    public boolean initialized;

    public boolean replaceGreen;
    public int scaleType = 0;

    public YUVVideoView(Context context) {
        super(context);
    }

    public YUVVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YUVVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);

        binding = VideoYuvVideoViewBinding.inflate(inflater, this, true);
    }

    public void setupPlayer(int scaleType, boolean replaceGreen) {
        setScaleType(scaleType);
        setReplaceGreen(replaceGreen);
        // The loading spinner shows only when the player reports loading and the view is both
        // visible and started, so a stall reported after hiding leaves it hidden.
        binding.yuvPlayer.setupPlayback(scaleType, replaceGreen,
                (loading) -> ViewUtils.setVisible(binding.yuvLoading, videoVisible && started && loading));
        initialized = true;
    }

    public void stopPlayer() {
        binding.yuvPlayer.stopThread();
        started = false;
    }

    public void setVideoVisible(boolean visible) {
        this.videoVisible = visible;
        if (visible) {
            binding.yuvClose.setVisibility(GONE);
            binding.yuvPlayer.setVisibility(VISIBLE);
            if (!started) {
                startPlayer();
            }
        } else {
            binding.yuvClose.setVisibility(VISIBLE);
            binding.yuvPlayer.setVisibility(GONE);
            // Hides the spinner directly, because the player thread is stopped and sends no
            // further loading changes.
            binding.yuvLoading.setVisibility(GONE);

            if (started) {
                stopPlayer();
            }
        }
    }

    public void enqueueFrame(SpeakerStateModel.SpeakerState speakerState) {
        if (videoVisible && started && initialized) {
            binding.yuvPlayer.enqueueFrame(speakerState);
        }
    }

    /**
     * Does nothing while hidden. A scale type or green setting made before this call takes effect
     * only if setupPlayer has not yet run.
     */
    public void startPlayer() {
        if (!videoVisible) {
            return;
        }
        if (!initialized) {
            setupPlayer(scaleType, replaceGreen);
        }

        binding.yuvPlayer.startThread();
        started = true;
    }

    public Bitmap getBitmap() {
        return binding.yuvPlayer.getBitmap();
    }

    /**
     * Only stores the value; it reaches the renderer through setupPlayer, which startPlayer calls
     * only once.
     */
    public void setReplaceGreen(boolean replaceGreen) {
        this.replaceGreen = replaceGreen;
    }

    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
    }

}

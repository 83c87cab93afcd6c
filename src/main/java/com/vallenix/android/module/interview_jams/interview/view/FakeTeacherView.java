/*
 * A framed view that plays a muted, looping video from a URL, starting from a random point, or
 * shows a placeholder when the URL is empty, alongside a number label. initLayout inflates the
 * layout and binds the child views, and it must run before any other method touches them.
 * loadVideo sets up the player, stopVideo and startVideo pause and resume it, and detaching from
 * the window releases it.
 */
package com.vallenix.android.module.interview_jams.interview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbFrameLayout;
import com.vallenix.android.module.interview_jams.R;
import com.vallenix.android.videoplayer.FbVideoView;

import unnamed.AudioPlayerCallback;
import unnamed.CollectionUtils2;
import unnamed.LogTags;
import unnamed.LogInitializer;
import com.google.android.exoplayer2.ExoPlayer;

public class FakeTeacherView extends FbFrameLayout {

    @BindView(R.id.fake_teacher_video)
    public FbVideoView videoView;

    @BindView(R.id.fake_teacher_number)
    public TextView numberView;

    @BindView(R.id.fake_teacher_video_empty)
    public View videoEmptyView;

    public FakeTeacherView(Context context) {
        super(context);
    }

    public FakeTeacherView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FakeTeacherView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        inflater.inflate(R.layout.interview_jams_live_fake_teacher, this);
        ButterKnife.bind(this);

        videoView.setScaleType(4);
    }


    public void stopVideo() {
        videoView.pause();
    }

    public void loadVideo(String url) {
        // An empty URL logs an error and shows the placeholder, leaving the player untouched; a
        // non-empty URL hides the placeholder first.
        if (CollectionUtils2.isEmpty(url)) {
            LogInitializer.cloudLogger.error(LogTags.TAG, String.format("live page, empty fake teacher video"));
            videoEmptyView.setVisibility(VISIBLE);
            return;
        } else {
            videoEmptyView.setVisibility(GONE);
        }
        // Once the source is prepared, jumps to a random offset in [0, duration): e.g.
        // Math.random() giving 0.25 on a duration of 40000 seeks to 10000.
        videoView.setMediaListener(new AudioPlayerCallback() {
            @Override
            public void onPrepared() {
                int position = (int) (Math.random() * videoView.getDuration()); // 0~duration
                videoView.seekTo(position);
            }
        });
        videoView.setVideoPath(url, true);
        // Repeat mode is applied to the player after the path is set, giving the looping playback
        // the mute below refers to.
        videoView.getPlayer().setRepeatMode(2);

        // mute the looping video
        if (videoView.getPlayer() instanceof ExoPlayer) {
            ((ExoPlayer) videoView.getPlayer()).setVolume(0f);
        }

        // Playback starts only after the listener, source, repeat mode and volume are in place.
        videoView.play();
    }

    public void startVideo() {
        videoView.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // The null check covers a view whose bindings were never assigned.
        if (videoView != null) {
            videoView.release();
        }
    }

    // 设置展示的编号
    public void setNumber(int i) {
        numberView.setText(String.format("", i));
    }
}

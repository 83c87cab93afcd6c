/*
 * Shows a teacher's description and, when an audition episode exists, a cover area that starts the
 * video player when tapped. newInstance stores the teacher as a Parcelable argument, and
 * onActivityCreated reads it and keeps the player in videoPlayer so that onPause, onDestroy and
 * stopVideoIfPlaying can act on it. Player callbacks switch visibility between the player view and
 * the decorative cover views.
 */
package com.vallenix.android.ke.teacher;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.ke.R;
import com.vallenix.android.videoplayer.FbVideoPlayerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.AudioPlayerCallback;
import unnamed.TeacherIntroTracker;
import unnamed.ViewHelper2;

/**
 * 老师简介.
 *
 */

public class TeacherDescFragment extends FbFragment {
    public FbVideoPlayerView videoPlayer;

    public static TeacherDescFragment newInstance(TeacherWithAuditionVideo teacher) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("teacher", teacher);
        TeacherDescFragment fragment = new TeacherDescFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * This only leaves full screen and does not stop playback. It returns true when it did leave
     * full screen, and false when there is no player or the player is not full screen.
     */
    public boolean stopVideoIfPlaying() {
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
            return true;
        }
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() == null) {
            return;
        }
        TeacherWithAuditionVideo teacher = getArguments().getParcelable("teacher");
        if (teacher == null) {
            return;
        }
        ViewHelper2 viewHelper = new ViewHelper2(getView());
        viewHelper.setText(R.id.teacher_desc, teacher.getDesc());
        // Without an audition episode the whole video area is hidden and videoPlayer stays null,
        // which the null checks in the lifecycle methods allow for.
        if (teacher.getAuditionEpisode() == null) {
            viewHelper.setVisible(R.id.audition_video_container, false);
        } else {
            TeacherWithAuditionVideo.TeacherAuditionVideo episode = teacher.getAuditionEpisode();
            videoPlayer = (FbVideoPlayerView) viewHelper.findView(R.id.video_player_view);
            viewHelper.setVisible(R.id.audition_video_container, true);
            // The player starts hidden behind the cover views until playback begins.
            viewHelper.setVisible(R.id.video_player_view, false);
            viewHelper.setVisible(R.id.video_deco_views, true);
            // A tap logs the click, calls play, then reports the click to the analytics helper.
            viewHelper.setOnClick(R.id.audition_video_container, v -> {
                TeacherIntroTracker.logElementClick("视频播放");
                videoPlayer.play();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            viewHelper.setText(R.id.episode_name, episode.getEpisodeTitle());
            viewHelper.setText(R.id.episode_teacher_name, "老师：" + teacher.getName());
            // onStart and every onProgress tick show the player and hide the cover. onComplete
            // shows the cover again and hides the player.
            videoPlayer.setVideo(episode.getEpisodeTitle(), episode.getEpisodeVideoUrl(), new AudioPlayerCallback() {
                @Override
                public void onStart() {
                    super.onStart();
                    viewHelper.setVisible(R.id.video_player_view, true);
                    viewHelper.setVisible(R.id.video_deco_views, false);
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    viewHelper.setVisible(R.id.video_player_view, false);
                    viewHelper.setVisible(R.id.video_deco_views, true);
                }

                @Override
                public void onProgress(int currentPosInMillis, int durationInMillis) {
                    super.onProgress(currentPosInMillis, durationInMillis);
                    viewHelper.setVisible(R.id.video_player_view, true);
                    viewHelper.setVisible(R.id.video_deco_views, false);
                }
            });
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container's context is used here, so the container must not be null.
        return LayoutInflater.from(container.getContext())
                .inflate(R.layout.ke_teacher_desc_fragment, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // videoPlayer is null when there were no arguments, no teacher or no audition episode.
        if (videoPlayer != null) {
            videoPlayer.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback pauses whenever the fragment is paused; the player is released only in
        // onDestroy.
        if (videoPlayer != null) {
            videoPlayer.pause();
        }
    }
}
